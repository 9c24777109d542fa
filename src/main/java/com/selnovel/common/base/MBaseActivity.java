/*
 * Extends the base activity with screen adaptation, immersive bars, a main-thread delay helper and
 * lifecycle logging. Every getResources call on the main thread recomputes density from the real
 * screen size through AutoSize, unless the activity implements CancelAdapt. Older-style subclasses
 * can override setListeners and loadData, which the default initListener and initData forward to.
 * Delayed work shares one lazily created Handler, and its pending callbacks are removed on
 * destroy.
 */
package com.selnovel.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.contract.EventListener;
import app.util.ClickUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CancelAdapt;

public abstract class MBaseActivity<P extends EventListener> extends BaseActivity<P> {

    public Handler handler;
    public FragmentActivity fragmentActivity;
    public FragmentActivity mActivity;
    public Context mContext;
    public FragmentActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.dTag(TAG, "onCreate....");
        // These aliases are set before super.onCreate because that call runs the init hooks, which
        // may read them.
        this.fragmentActivity = this;
        this.mActivity = this;
        this.mContext = this;
        this.context = this;
        super.onCreate(savedInstanceState);

        // Runs after the content view and the init hooks, making both bars transparent and hidden.
        ImmersionBar.with(this).barAlpha(0.0F)
                .barColorInt(0)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

    }

    public void runDelayed(Runnable runnable, long delayed) {
        // Created on first use on the main looper, so posted runnables run on the UI thread even
        // when posted from another thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // delayed is in milliseconds; work still pending when the activity is destroyed is dropped
        // in onDestroy.
        handler.postDelayed(runnable, delayed);
    }

    /**
     * Same as runDelayed, under the name screens written against the older base class call.
     */
    public void postDelayed(Runnable runnable, long delayed) {
        runDelayed(runnable, delayed);
    }

    /**
     * True while the activity is neither finishing nor destroyed, so delayed work may still touch
     * its views.
     */
    public boolean isReady() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Screens written against the older base class override setListeners and loadData instead of
     * initListener and initData; these defaults forward to them.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        setListeners(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData(savedInstanceState);
    }

    public void setListeners(Bundle savedInstanceState) {
    }

    public void loadData(Bundle savedInstanceState) {
    }


    //可以在需要取消适配的 Activity 中返回 false
    public boolean shouldAdaptScreen() {
        return !(this instanceof CancelAdapt);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Returns (-1, -1) when no WindowManager is available; on API 17 and later it uses the real
     * size, which includes the system bar areas.
     */
    public static Point getScreenSize() {

        Point point = new Point(-1, -1);
        Context context = Utils.getApp();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return point;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    /**
     * Delegates to ClickUtils and returns its result unchanged.
     */
    public boolean isFastClick() {
        if (ClickUtils.isFastClick()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.dTag(TAG, "onDestroy....");
        // Pending runDelayed and postDelayed work is removed before teardown so it cannot run
        // against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * These lifecycle overrides only log the event under the class's simple name, then defer to
     * the platform.
     */
    @Override
    public void onRestart() {
        LogUtils.dTag(TAG, "onRestart....");
        super.onRestart();

    }

    @Override
    public void onResume() {
        LogUtils.dTag(TAG, "onResume....");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtils.dTag(TAG, "onPause....");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.dTag(TAG, "onStop....");
        super.onStop();
    }

    @Override
    public void onStart() {
        LogUtils.dTag(TAG, "onStart....");
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtils.dTag(TAG, "onSaveInstanceState....");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtils.dTag(TAG, "onRestoreInstanceState....");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Resources getResources() {
        if (shouldAdaptScreen()) {
            // Off the main thread the density is left as it is.
            if (ThreadUtils.isMainThread()) {
                Point point = getScreenSize();
                int screenWidth = point.x;
                int screenHeight = point.y;
                AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
                // 960 dp is spread along the longer side. Landscape 1920x1080 is based on width
                // and portrait 1080x1920 on height, and both give a density of 1920 / 960 = 2.
                AutoSizeCompat.autoConvertDensity(super.getResources(), 960.0F, screenWidth > screenHeight);
            }
        }
        return super.getResources();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs the new density, orientation and screen size; density is recomputed in
        // getResources, not here.
        LogUtils.dTag(TAG, "onConfigurationChanged....densityDpi:" + newConfig.densityDpi + " orientation: " + newConfig.orientation + " width:"
                + ScreenUtils.getScreenWidth() + " height:" + ScreenUtils.getScreenHeight());
        super.onConfigurationChanged(newConfig);
    }


}
