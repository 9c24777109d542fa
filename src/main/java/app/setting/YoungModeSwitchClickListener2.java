/*
 * Debounced click handler that forwards each accepted click to the fragment's
 * onBtnSwitchDisableClicked.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.YoungModeFragment;
import com.callera.tvthumb.fragment.setting.YoungModeFragment_ViewBinding;

public class YoungModeSwitchClickListener2 extends DebouncingOnClickListener {

    public final YoungModeFragment_ViewBinding binding;
    public final YoungModeFragment fragment;

    public YoungModeSwitchClickListener2(YoungModeFragment_ViewBinding binding, YoungModeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener only calls doClick for the first click until it re-enables on
        // the next frame, so fast repeat presses reach the fragment once.
        fragment.onBtnSwitchDisableClicked();
    }
}
