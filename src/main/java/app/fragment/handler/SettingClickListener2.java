/*
 * Settings screen click listener built on Butter Knife's debouncing base. Every click it accepts
 * is passed to SettingFragment.onViewClicked, which tells views apart.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener2 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener2(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class invokes this only after its debounce check lets a click through.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
