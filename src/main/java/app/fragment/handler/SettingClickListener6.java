/*
 * Butter Knife debounced listener that routes accepted clicks on a settings view to
 * SettingFragment.onViewClicked. The fragment chooses the action based on the view.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener6 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener6(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base invokes this only for clicks it does not drop.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
