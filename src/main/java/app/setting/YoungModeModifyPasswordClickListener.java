/*
 * Butter Knife click listener that calls YoungModeFragment.onBtnModifyPasswordClicked when its
 * bound view is pressed. The view is not passed on, and clicks repeated before
 * DebouncingOnClickListener re-enables are ignored.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.YoungModeFragment;
import com.callera.tvthumb.fragment.setting.YoungModeFragment_ViewBinding;

public class YoungModeModifyPasswordClickListener extends DebouncingOnClickListener {

    public final YoungModeFragment_ViewBinding binding;
    public final YoungModeFragment fragment;

    public YoungModeModifyPasswordClickListener(YoungModeFragment_ViewBinding binding, YoungModeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onBtnModifyPasswordClicked();
    }
}
