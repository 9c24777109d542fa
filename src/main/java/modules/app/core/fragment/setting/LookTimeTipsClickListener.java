/*
 * ButterKnife's DebouncingOnClickListener calls doClick only while its shared enabled flag is set,
 * and sets it again after the current frame. A second tap in the same frame, on this or any other
 * such listener, is dropped.
 */
package modules.app.core.fragment.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.ParentSettingFragment;
import com.callera.tvthumb.fragment.setting.ParentSettingFragment_ViewBinding;

/**
 * Forwards the debounced click to ParentSettingFragment.onViewClicked, which tells the views apart.
 */
public class LookTimeTipsClickListener extends DebouncingOnClickListener {
    public final ParentSettingFragment_ViewBinding binding;
    public final ParentSettingFragment fragment;

    public LookTimeTipsClickListener(ParentSettingFragment_ViewBinding binding, ParentSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on, so one fragment method serves every listener of the page.
        fragment.onViewClicked(view);
    }
}
