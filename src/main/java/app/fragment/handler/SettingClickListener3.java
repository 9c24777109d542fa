/*
 * Forwards debounced clicks on one settings view to SettingFragment.onViewClicked. The fragment
 * branches on the view to choose the action.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener3 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener3(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Reached only for clicks the debouncing base does not filter out as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
