/*
 * Runs as the launcher. initData stores a pending deep link, then sends a first-run user to
 * GuideActivity with the same intent. Otherwise it shows the privacy dialog or starts loading
 * straight away. loadDataFrom picks one of three request chains by device and login state and
 * subscribes an observer matching that case, passing it the activity and the retry flag.
 * onLoadFailed shows the retry state and can wait for the network to return. enterMainFrom leaves
 * for TVMainActivity. The network listener is the only state held across calls and is released in
 * onDestroy.
 */
package com.callera.tvthumb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.application.MyApplication;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.domoko.thumb.R;
import com.selnovel.common.base.MBaseActivity;

import api.SchedulerTransformers;
import app.dialog.ChangHongLogin;
import app.dialog.IntentActionHandler;
import app.dialog.UserSession;
import app.dialog.VipDialog;
import app.listeners.InitSubscriberNormalUser;
import app.listeners.InitSubscriberThirdPartyLogin;
import app.listeners.InitSubscriberUnloggedUser;
import app.listeners.NetworkChangeListener;
import app.listeners.PrivacyInitCallback;
import app.net.api.GameService;
import app.net.api.UserService;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Launcher: first-run guide, privacy dialog, then the init chain (access token, auth, user info,
 * VIP info, app configs) before the main screen.
 */
public class PrepareLoadingActivity extends MBaseActivity {

    public ProgressBar progressBar;
    public View loadFailedView;
    /**
     * At most one listener is registered at a time. onLoadFailed replaces it, and onDestroy
     * unregisters it.
     */
    public NetworkChangeListener networkListener;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_prepare_loading;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        progressBar = findViewById(R.id.progressBar);
        loadFailedView = findViewById(R.id.ll_load_failed);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        Button retry = findViewById(R.id.btn_retry);
        // A manual retry runs the whole chain again with retry allowed.
        retry.setOnClickListener(v -> loadDataFrom(this, true));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A deep link (action_type, content_id, exit_type) is handled once the main screen is up.
        if (getIntent().hasExtra("action_type")) {
            // The deep link is stored before the guide check. The guide passes the same intent
            // back, so the link is stored again when this screen returns.
            IntentActionHandler.setPendingIntent(getIntent());
        }
        if (!SPStaticUtils.getBoolean(GuideActivity.KEY_GUIDE_SHOWN, false)) {
            // A copy of the launch intent keeps its extras while only the target class changes.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, GuideActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The privacy flag defaults to true, so a first run shows the dialog and
        // PrivacyInitCallback takes over. Otherwise loading and the third-party SDK setup start
        // here.
        if (SPStaticUtils.getBoolean("is_show_privacy", true)) {
            VipDialog.showPrivacyPolicyDialog(this, new PrivacyInitCallback(this));
        } else {
            loadDataFrom(this, true);
            MyApplication.getInstance().initThirdPartySdk();
        }
    }

    /**
     * A logged-in user keeps the token; a guest first gets a device token and a guest login.
     */
    public static void loadDataFrom(PrepareLoadingActivity activity, boolean isRetryAllowed) {
        // Every attempt, including a retry, resets the screen to the loading state.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadFailedView.setVisibility(View.GONE);
        // concatArray subscribes each request only after the previous one completes, and an error
        // ends the chain. This user-info part is shared by all three chains.
        Observable<Object> userInfo = Observable.concatArray(UserService.getInstance().getThumbUserInfo(),
                GameService.getInstance().getUserVipInfo(), GameService.getInstance().getAppConfigs(),
                GameService.getInstance().getDialogGames());
        Observable<Object> guest = Observable.concatArray(UserService.getInstance().getAccessToken(),
                UserService.getInstance().guestLogin(), userInfo);
        Observer<Object> observer;
        Observable<Object> chain;
        // A supported device logged in to its vendor account runs the vendor login and then user
        // info. A supported device that is not logged in runs the guest chain. Any other device
        // runs user info alone when a real session exists, else the guest chain.
        if (ChangHongLogin.isSupportedDevice()) {
            if (ChangHongLogin.isLoggedInAsMain()) {
                chain = Observable.concatArray(ChangHongLoginBridgeActivity.loginChanghong(), userInfo);
                observer = new InitSubscriberThirdPartyLogin(activity, isRetryAllowed);
            } else {
                chain = guest;
                observer = new InitSubscriberUnloggedUser(activity, isRetryAllowed);
            }
        } else {
            AccessTokenResp token = AccessTokenResp.getAccessTokenResp();
            // Example: isLoggedIn true but a stored token with user_id 0 still takes the guest
            // chain.
            chain = UserSession.isLoggedIn() && token != null && token.getUser_id() != 0 ? userInfo : guest;
            observer = new InitSubscriberNormalUser(activity, isRetryAllowed);
        }
        // Nothing is requested until this subscribe.
        chain.compose(SchedulerTransformers.ioToMain()).subscribe(observer);
    }

    /**
     * Shows the load-failed state with a retry button; when the network is down the load starts
     * again by itself once it comes back.
     */
    public static void onLoadFailed(PrepareLoadingActivity activity, boolean isRetryAllowed, Throwable e) {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.loadFailedView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btn_retry).requestFocus();
        // A listener is added only when retries are allowed and the device is offline. The old one
        // is unregistered first, so repeated failures leave a single listener.
        if (isRetryAllowed && !NetworkUtils.isConnected()) {
            if (activity.networkListener != null) {
                NetworkUtils.unregisterNetworkStatusChangedListener(activity.networkListener);
            }
            activity.networkListener = new NetworkChangeListener(activity, true);
            NetworkUtils.registerNetworkStatusChangedListener(activity.networkListener);
        }
    }

    public static void enterMainFrom(PrepareLoadingActivity activity) {
        // Finishing here keeps back from returning to the loading screen.
        activity.startActivity(new Intent(activity, TVMainActivity.class));
        activity.finish();
    }

    @Override
    public void onDestroy() {
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
        super.onDestroy();
    }
}
