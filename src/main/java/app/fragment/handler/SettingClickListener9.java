/*
 * Forwards debounced clicks on a settings view to SettingFragment.onViewClicked. The fragment uses
 * the clicked view to pick what happens.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.SettingFragment;
import com.callera.tvthumb.fragment.SettingFragment_ViewBinding;

public class SettingClickListener9 extends DebouncingOnClickListener {
    public final SettingFragment_ViewBinding binding;
    public final SettingFragment fragment;

    public SettingClickListener9(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Invoked by the debouncing base only for non-repeated clicks.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
