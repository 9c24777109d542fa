/*
 * Lists the privacy and legal documents. Each agreement row opens SimpleWebViewActivity with a
 * title and an address and reports its own analytics event. The privacy-setting row starts
 * PrivacyFunctionSettingFragment through ActivityStarter, and the back arrow closes the activity.
 * Opening the screen reports two events, and taps do nothing while isStatusBarOpen() reports true.
 */
package com.callera.tvthumb.fragment.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.callera.tvthumb.activity.SimpleWebViewActivity;
import com.domoko.thumb.R;

import app.setting.PrivacyFunctionSettingFragment;
import app.dialog.Analytics;
import fragment.LazyFragment;
import app.util.ActivityStarter;
import app.util.FocusScaleHelper;

/**
 * 隐私与安全
 */
public class PrivacySecurityFragment extends LazyFragment {
    @Override
    public void initView(View root) {
        Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_08);
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_13);
        // With no bound field here, the back arrow is looked up directly from root to get the
        // focus effect.
        FocusScaleHelper.createFocusHelper(root.findViewById(R.id.iv_back));
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_security;
    }

    @OnClick({R.id.iv_back, R.id.ll_thumb_service_agreement, R.id.ll_thumb_bao_vip_agreement, R.id.ll_thumb_privacy_protection_tips,R.id.ll_privacy_setting})
    public void onViewClicked(View view) {
        if(isStatusBarOpen()){
            return;
        }
        // Each row has its own case; a tap on an id outside the switch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_thumb_service_agreement:
                SimpleWebViewActivity.start(activity, "示例应用会员服务协议", "https://www.portal.example/vip/rules");
                Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_16);
                break;
            case R.id.ll_thumb_bao_vip_agreement:
                SimpleWebViewActivity.start(activity, "示例应用会员连续包月服务协议", "https://www.portal.example/month/rules");
                Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_15);
                break;
            case R.id.ll_thumb_privacy_protection_tips:
                SimpleWebViewActivity.start(activity, "示例应用用户隐私政策", "https://www.portal.example/privacy");
                Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_14);
                break;
            case R.id.ll_privacy_setting:
                // Unlike the agreement rows, this row reports no analytics event.
                ActivityStarter.startGroupActivity(activity, PrivacyFunctionSettingFragment.class);
                break;
        }
    }
}
