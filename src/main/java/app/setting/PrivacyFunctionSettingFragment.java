/*
 * Privacy permission settings screen that only supplies its layout. initView, onDataReady and
 * setListeners are left empty, so the screen has no behaviour beyond what the layout itself
 * provides.
 */
package app.setting;

import android.os.Bundle;
import android.view.View;

import com.domoko.thumb.R;

import fragment.LazyFragment;

/**
 * "隐私权限设置"界面
 */

public class PrivacyFunctionSettingFragment extends LazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_function_setting;
    }

    @Override
    public void initView(View root) {

    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {

    }
}
