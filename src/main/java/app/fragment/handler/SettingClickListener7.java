/*
 * Settings click listener on Butter Knife's debouncing base. Each accepted click is forwarded to
 * SettingFragment.onViewClicked, which identifies the view and acts on it.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener7 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener7(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called only for clicks the debounce lets through.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
