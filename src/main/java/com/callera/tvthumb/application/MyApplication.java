package com.callera.tvthumb.application;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusRegistrations;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.privilin.hmcp.HmcpManager;

import app.PictureApplication;
import cloud.belvonia.SdkInitListener;
import modules.app.core.helper.ScreenHelper;

/**
 * The application named in the manifest. Third-party SDKs start only after the privacy dialog is
 * accepted (PrepareLoadingCallback calls initThirdPartySdk).
 */
public class MyApplication extends PictureApplication {

    public static MyApplication getInstance() {
        return (MyApplication) instance;
    }

    @Override
    public void onCreate() {
        // utilcode first: PictureApplication.onCreate already asks it whether this is the main process.
        Utils.init(this);
        BusRegistrations.register();
        // Log lines also go to files, which ten logo clicks export (LogExporter).
        LogUtils.getConfig().setLog2FileSwitch(true);
        // Each screen gets the eye-protection overlay (or loses it) as it resumes.
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                ScreenHelper.update(activity);
            }
        });
        super.onCreate();
    }

    /**
     * Starts the cloud-game SDK with its own defaults; the result comes back to SdkInitListener.
     */
    public void initThirdPartySdk() {
        HmcpManager.getInstance().init(new Bundle(), this, new SdkInitListener(this));
    }

    /**
     * Saves the eye-protection switch; ScreenHelper.update() applies it to the screens.
     */
    public void setEyeProtection(boolean enabled) {
        SPStaticUtils.put("eye_protection", enabled);
    }

    public boolean isEyeProtection() {
        return SPStaticUtils.getBoolean("eye_protection", false);
    }
}
