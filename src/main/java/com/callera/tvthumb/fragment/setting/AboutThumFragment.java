/*
 * Shows the app's about screen. initView reports an analytics event and gives the back arrow a
 * focus-scaling effect, and setListeners writes the version label. onViewClicked routes taps on
 * the back arrow and the share, about-us and update rows, and ignores every tap while
 * isStatusBarOpen() reports true.
 */
package com.callera.tvthumb.fragment.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.activity.H5Activity;
import com.domoko.thumb.R;

import fragment.LazyFragment;
import app.util.FocusScaleHelper;
import app.dialog.Analytics;
import app.dialog.AppUpdater;
import app.dialog.VipDialog;

import java.text.MessageFormat;

/**
 * 关于本应用
 */
public class AboutThumFragment extends LazyFragment {

    /**
     * AboutThumFragment_ViewBinding fills this field and tvVersion; its unbind sets both back to
     * null.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public void initView(View root) {
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_09);
        FocusScaleHelper.createFocusHelper(ivBack);
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {
        // Strips any "v" or "V" so the label carries exactly one prefix. "1.1.20" has none and
        // stays as it is, which gives "当前版本v1.1.20".
        String versionName = "1.1.20".replace("v","").replace("V","");
        tvVersion.setText(MessageFormat.format("当前版本v{0}", versionName));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_thumb;
    }

    @OnClick({R.id.iv_back, R.id.ll_share, R.id.ll_about_us, R.id.ll_update})
    public void onViewClicked(View view) {
        if(isStatusBarOpen()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_about_us:
                H5Activity.openUrl(activity,"https://www.portal.example/about");
                break;
            case R.id.ll_share:
                VipDialog.showShareDialog(activity);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_update:
                // The update check is started and its analytics event reported in the same tap,
                // without waiting for the check's result.
                AppUpdater.getInstance().checkUpdate(activity,true);
                Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_12);
                break;
        }
    }

}
