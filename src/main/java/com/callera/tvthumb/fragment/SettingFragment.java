/*
 * Drives the settings screen: it shows the session user's avatar, name and membership state, and
 * routes clicks either to account, help, privacy, about and youth-mode screens or to web pages.
 * Views are injected by the generated SettingFragment_ViewBinding, and initView and setListeners
 * then wire the event-bus observer, the BusUtils registration and the version label.
 * refreshUserInfo reads UserSession again on every onResume, on the sticky refresh event and from
 * both onUserInfoUpdate overloads. The isVip field it sets is read later by onViewClicked to pick
 * the analytics event that follows a tap on the membership button.
 */
package com.callera.tvthumb.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.fragment.setting.AboutThumFragment;
import com.callera.tvthumb.fragment.setting.HelpCenterFragment;
import com.callera.tvthumb.fragment.setting.PrivacySecurityFragment;
import com.callera.tvthumb.fragment.setting.YoungModeFragment;
import com.domoko.thumb.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import app.fragment.handler.SettingVersionClickListener;
import app.dialog.Analytics;
import app.dialog.ImageUrls;
import app.dialog.UserSession;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import app.util.FocusScaleHelper;
import app.util.ActivityStarter;
import fragment.LazyFragment;

import java.text.MessageFormat;

/**
 * The view fields below are public so the generated binding class in this package can assign and
 * clear them. They are null until binding runs and null again after unbind.
 */
public class SettingFragment extends LazyFragment {

    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;
    @BindView(R.id.iv_vip_flag)
    public ImageView ivVipFlag;
    @BindView(R.id.tv_nickName)
    public TextView tvNickName;
    @BindView(R.id.tv_vip_state)
    public TextView tvVipState;
    @BindView(R.id.btn_open_vip)
    public Button btnOpenVip;
    @BindView(R.id.iv_banner_1)
    public ImageView ivBanner1;
    @BindView(R.id.iv_banner_2)
    public ImageView ivBanner2;
    @BindView(R.id.item_setting_young)
    public TextView itemSettingYoung;
    @BindView(R.id.item_setting_help)
    public TextView itemSettingHelp;
    @BindView(R.id.item_setting_account)
    public TextView itemSettingAccount;
    @BindView(R.id.item_setting_about)
    public TextView itemSettingAbout;
    @BindView(R.id.item_setting_privacy_security)
    public TextView itemSettingPrivacySecurity;

    @BindView(R.id.iv_qrCode)
    public ImageView ivQrCode;
    @BindView(R.id.tv_customer)
    public TextView tvCustomer;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    /**
     * No arguments are passed, and onDataReady ignores its Bundle.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onDataReady(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        // Any exception while subscribing is printed and swallowed, so the version click listener
        // below is still attached.
        try {
            // A sticky observer also receives an event posted before it subscribed, and it is tied
            // to this fragment's lifecycle. Each event calls onResume, which runs super.onResume
            // and then refreshUserInfo.
            LiveEventBusCore.get().with("refresh_main_activity_data", String.class).observeSticky(this, s -> {
                // passed as an array so the text is logged as content, not as a tag
                LogUtils.d("刷新家长中心页面。。。");
                onResume();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is given this fragment itself.
        tvVersion.setOnClickListener(new SettingVersionClickListener(this));

    }

    @Override
    public void setListeners(View view) {
        FocusScaleHelper.bindFocusAnimation(view);
        BusUtils.register(this); //注册
        // Every 'v' or 'V' is stripped before a single lowercase 'v' is prepended, so a value
        // written as "V2.0" would still show as "v2.0(版本号)" with no doubled prefix.
        tvVersion.setText(MessageFormat.format("v{0}(版本号)", "1.1.20".replace("v", "").replace("V", "")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is paired with BusUtils.register(this) in setListeners. Keep both calls tied to the
        // view's lifetime.
        BusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session user is read again each time the fragment resumes, so changes made while
        // another screen was open appear on return.
        refreshUserInfo();
    }

    /**
     * Logs the session user as JSON, then refreshes in the same way as onResume.
     */
    public void onUserInfoUpdate() {
        LogUtils.dTag("Morgan", "刷新设置界面用户信息。" + GsonUtils.toJson(UserSession.getUserInfo()));
        refreshUserInfo();
    }

    /**
     * This requires the views to be bound and UserSession.getUserInfo() to return a non-null
     * object, because both are dereferenced without checks. Glide shows icon_me_head while the
     * avatar loads and also when the load fails.
     */
    public final void refreshUserInfo() {
        ThumbUserInfo userInfo = UserSession.getUserInfo();

        Glide.with(this).load(ImageUrls.buildImageUrl(userInfo.getHead_url()))
                .placeholder(R.drawable.icon_me_head)
                .error(R.drawable.icon_me_head)
                .into(ivAvatar);

        tvNickName.setText(userInfo.getDisplayName());
        tvVipState.setText(userInfo.getVipDescription());

        // The flag needs both isVip() and isVipValid(), while the button background and the isVip
        // field below use isVip() alone. A member whose membership is not valid gets a hidden
        // flag, the button_xufei background and isVip set to true.
        boolean isShowVip = userInfo.isVip() && userInfo.isVipValid();

        ivVipFlag.setVisibility(isShowVip ? View.VISIBLE : View.GONE);
        if (userInfo.isVip()) {

            if (userInfo.isBaoYue()) {
                btnOpenVip.setBackgroundResource(R.drawable.button_xufei);
            } else {
                btnOpenVip.setBackgroundResource(R.drawable.button_xufei);
            }
            isVip = true;
        } else {
            btnOpenVip.setBackgroundResource(R.drawable.button_kaitong);
            isVip = false;
        }
    }

    /**
     * Holds the result of the last refreshUserInfo and is false until the first refresh.
     * onViewClicked reads it to choose TYPE_PARENT_03 for members or TYPE_PARENT_04 for
     * non-members.
     */
    public boolean isVip;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports TYPE_PARENT_01 when the fragment becomes visible to the user and TYPE_PARENT_02
        // when it is hidden.
        Analytics.reportEventType(isVisibleToUser ? Analytics.EventType.TYPE_PARENT_01 : Analytics.EventType.TYPE_PARENT_02);
    }

    /**
     * The flag is not used, so this behaves like the no-argument overload without its log line.
     */
    public void onUserInfoUpdate(boolean isShow) {
        refreshUserInfo();
    }

    @OnClick({R.id.iv_avatar, R.id.btn_open_vip, R.id.item_setting_young, R.id.item_setting_help,
            R.id.item_setting_account, R.id.item_setting_about, R.id.item_setting_vip_exchange, R.id.iv_banner_1,
            R.id.iv_banner_2, R.id.item_setting_privacy_security})
    public void onViewClicked(View view) {
        // Clicks are ignored while isStatusBarOpen() reports true.
        if (isStatusBarOpen())
            return;
        switch (view.getId()) {
            // Both the avatar and the account item open AccountCenterFragment.
            case R.id.iv_avatar:

                //跳转到账号中心
                ActivityStarter.startGroupActivity(activity, AccountCenterFragment.class);
                break;
            case R.id.btn_open_vip:
                // The payment page opens first, and the analytics call then uses isVip as set by
                // the last refreshUserInfo, not a fresh read of the session.
                H5Activity.openUrl(activity, "https://www.portal.example/pay#/?scenes=0&form=dmg");
                if (isVip) {
                    Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_03);
                } else {
                    Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_04);
                }
                break;

            case R.id.item_setting_young:
                //青少年模式
                ActivityStarter.startGroupActivity(activity, YoungModeFragment.class);

                break;
            case R.id.item_setting_help:
                //帮助中心
                ActivityStarter.startGroupActivity(activity, HelpCenterFragment.class);
                break;

            case R.id.item_setting_account:
                //账号中心
                ActivityStarter.startGroupActivity(activity, AccountCenterFragment.class);
                break;

            case R.id.item_setting_about:
                //关于洞目
                ActivityStarter.startGroupActivity(activity, AboutThumFragment.class);
                break;
            case R.id.item_setting_privacy_security:
                //隐私安全
                ActivityStarter.startGroupActivity(activity, PrivacySecurityFragment.class);
                break;
            // This id has no field on the fragment; it is bound only for its click listener.
            case R.id.item_setting_vip_exchange:
                //会员卡兑换
                H5Activity.openUrl(activity, "https://portal.example/embedded_pages/card_exchange?from=thumb&channel_code=92000037&version_code=1000");
                break;
        }
    }
}
