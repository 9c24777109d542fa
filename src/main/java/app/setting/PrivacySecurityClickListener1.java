/*
 * Butter Knife click listener that hands a click to PrivacySecurityFragment.onViewClicked with the
 * clicked view, letting one fragment method serve several controls. DebouncingOnClickListener
 * ignores clicks that come before its main-thread re-enable step.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.PrivacySecurityFragment;
import com.callera.tvthumb.fragment.setting.PrivacySecurityFragment_ViewBinding;

public class PrivacySecurityClickListener1 extends DebouncingOnClickListener {

    public final PrivacySecurityFragment_ViewBinding binding;
    public final PrivacySecurityFragment fragment;

    public PrivacySecurityClickListener1(PrivacySecurityFragment_ViewBinding binding, PrivacySecurityFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
