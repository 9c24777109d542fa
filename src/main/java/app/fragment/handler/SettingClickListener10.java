/*
 * Debounced Butter Knife listener for another settings view. Accepted clicks go to
 * SettingFragment.onViewClicked, which decides what to do based on the view passed in.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener10 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener10(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Only clicks that get through the base class's debounce reach this method.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
