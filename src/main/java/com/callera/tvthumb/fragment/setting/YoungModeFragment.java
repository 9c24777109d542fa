/*
 * Shows the youth-mode screen. setListeners reads the cached app configs and shows the enable
 * button when youth mode is off, or the disable and change-password buttons when it is on. The
 * button handlers, depending on isPasswordVerified, open VipDialog password dialogs with listener
 * objects holding this fragment. The back arrow closes the activity.
 */
package com.callera.tvthumb.fragment.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.domoko.thumb.R;

import com.blankj.utilcode.util.ObjectUtils;
import app.setting.YoungModeSuccessListener;
import app.setting.YoungModeResultListener;
import app.dialog.VipDialog;
import app.dialog.AppDataCache;
import fragment.LazyFragment;
import app.util.ViewHelper;

/**
 * 青少年模式
 */
public class YoungModeFragment extends LazyFragment {

    @Override
    public void initView(View root) {
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {
    }

    @Override
    public void setListeners(View root) {
        ViewHelper.setVisibilityForIds(root, isYouthModeEnabled() ? View.GONE : View.VISIBLE, R.id.btn_switch_enable);
        ViewHelper.setVisibilityForIds(root, isYouthModeEnabled() ? View.VISIBLE : View.GONE, R.id.btn_switch_disable, R.id.btn_modify_password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_young_mode;
    }

    /**
     * Unlike the other handlers, back is not blocked by isStatusBarOpen.
     */
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finishActivity();
    }

    @OnClick(R.id.btn_switch_enable)
    public void onBtnSwitchEnableClicked() {
        if(isStatusBarOpen()){
            return;
        }
        if (!isPasswordVerified()) {
            VipDialog.showSetPasswordDialog(activity, new YoungModeSuccessListener(this));
        }
    }

    @OnClick(R.id.btn_modify_password)
    public void onBtnModifyPasswordClicked() {
        if(isStatusBarOpen()){
            return;
        }
        if (isPasswordVerified()) {
            VipDialog.showModifyPasswordDialog(activity, new YoungModeResultListener(this));
        }
    }

    @OnClick(R.id.btn_switch_disable)
    public void onBtnSwitchDisableClicked() {
        if(isStatusBarOpen()){
            return;
        }
        isPasswordVerified();
    }

    /**
     * Any failure while reading the nested config, such as a null configs or a null tp_youth_mode,
     * is caught and treated as disabled. Only a switchState equal to the string "1" counts as
     * enabled.
     */
    public final boolean isYouthModeEnabled() {
        AppConfigs configs = AppDataCache.getAppConfigs();
        try {
            return ObjectUtils.equals(configs.tp_youth_mode.switchState, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean isPasswordVerified() {
        return false;
    }
}
