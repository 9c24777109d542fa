// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// SDK entry point. init keeps the configuration (and starts the Countly reporter when a Countly
// URL is given, in the Bundle or by the thumb.countly.url setting) and answers on the main thread;
// there is no cloud server to register with.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.utils.CountlyUtil;
import com.privilin.hmcp.utils.LogUtils;

public class HmcpManager {
    public static final String TAG = "HmcpManager";

    /** Bundle keys of init. */
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";
    public static final String COUNTLY_URL = "countlyUrl";
    public static final String COUNTLY_APP_KEY = "countlyAppKey";

    public static volatile HmcpManager instance;

    public Context context;
    public Bundle config = new Bundle();
    public volatile boolean initialized = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HmcpManager getInstance() {
        if (instance == null) {
            synchronized (HmcpManager.class) {
                if (instance == null) {
                    instance = new HmcpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps config and the application context, then calls listener.success() on the main
     * looper; fail(msg) when no context is given.
     */
    public void init(Bundle config, Context context, final OnInitCallBackListener listener) {
        if (context == null) {
            post(listener, false, "context is null");
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config != null ? new Bundle(config) : new Bundle();
        initialized = true;
        CountlyUtil.init(this.context, getCountlyUrl(), this.config.getString(COUNTLY_APP_KEY, ""));
        LogUtils.i(TAG, "init channelId=" + getChannelId());
        post(listener, true, null);
    }

    public void post(final OnInitCallBackListener listener, final boolean success, final String msg) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.success();
                } else {
                    listener.fail(msg);
                }
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getConfig() {
        return config;
    }

    public String getAccessKeyId() {
        return config.getString(ACCESS_KEY_ID, "");
    }

    public String getChannelId() {
        return config.getString(CHANNEL_ID, "");
    }

    /**
     * The Countly server given to init, else the thumb.countly.url setting, or "" when neither is.
     */
    public String getCountlyUrl() {
        String url = config.getString(COUNTLY_URL, System.getProperty("thumb.countly.url"));
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
