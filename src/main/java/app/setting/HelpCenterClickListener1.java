/*
 * Butter Knife click listener for HelpCenterFragment. It forwards the clicked view to
 * onViewClicked, where the fragment picks the action by view. DebouncingOnClickListener blocks a
 * second click until its re-enable posts to the main thread.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.HelpCenterFragment;
import com.callera.tvthumb.fragment.setting.HelpCenterFragment_ViewBinding;

public class HelpCenterClickListener1 extends DebouncingOnClickListener {

    public final HelpCenterFragment_ViewBinding binding;
    public final HelpCenterFragment fragment;

    public HelpCenterClickListener1(HelpCenterFragment_ViewBinding binding, HelpCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
