/*
 * Butter Knife debounced click listener for a view on the settings screen. It forwards each
 * accepted click to SettingFragment.onViewClicked, which picks the action from the clicked view.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener1 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener1(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the debouncing base only for clicks that pass its repeat filter.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
