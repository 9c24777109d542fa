/*
 * Butter Knife debounced listener for a settings view. Each accepted click is delivered to
 * SettingFragment.onViewClicked, which reads the view to pick the action.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener4 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener4(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base calls this only for clicks it accepts.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
