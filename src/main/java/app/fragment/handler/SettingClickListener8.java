/*
 * Debounced Butter Knife listener for one more settings view. Accepted clicks are passed to
 * SettingFragment.onViewClicked, which branches on the view.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener8 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener8(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class reaches this only for clicks it accepts after debouncing.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
