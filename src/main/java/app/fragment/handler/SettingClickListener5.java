/*
 * Debounced click listener for a settings view. Clicks it lets through are sent to
 * SettingFragment.onViewClicked, where the clicked view selects the action.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener5 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener5(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Runs only for clicks that pass the base class's repeat filter.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
