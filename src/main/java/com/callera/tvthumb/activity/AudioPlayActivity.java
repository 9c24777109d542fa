/*
 * Player screen for an audio album: it binds to AudioPlayService with the album id and flags from
 * its own intent, forwards the control buttons to the service's binder, and toggles the album's
 * favourite state over the network. startPlaybackOf and stopPlaybackOf keep the play button's
 * selected state and a 20-second disk timer in step with playback, and onDestroy calls
 * stopPlaybackOf before unbinding. The static launch methods open it only for a logged-in user.
 */
package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.callera.tvthumb.service.AudioPlayService;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseActivity;

import api.SchedulerTransformers;
import app.dialog.LoginChecker;
import app.listeners.AudioPlayProgressTask;
import app.listeners.AudioPlaySeekBarListener;
import app.listeners.AudioPlayServiceConnection;
import app.net.api.VideoApi;
import app.util.FocusScaleHelper;

import java.util.Timer;

/**
 * Audio album player. Playback runs in AudioPlayService; this screen mirrors its state through
 * AudioPlayServiceConnection and spins the disk while a track plays.
 */
public class AudioPlayActivity extends MBaseActivity {
    public ImageView ivBack;
    public ImageView ivDisk;
    public TextView tvTitle;
    public ImageView ivCollect;
    public TextView tvCurrentTime;
    public TextView tvTotalTime;
    public SeekBar seekBar;
    public ImageView ivActionMode;
    public ImageView ivActionPrev;
    public ImageView ivActionPlay;
    public ImageView ivActionNext;
    public ImageView ivActionList;

    public String albumId;
    public boolean exitAppOnFinish;
    public boolean collected;
    /**
     * Stays null until it is assigned, so control clicks before then are ignored.
     */
    public AudioPlayService.PlayerBinder playService;
    public AudioPlayServiceConnection serviceConnection;
    public AlbumGuide albumGuide;
    public ViewPropertyAnimator diskAnimator;
    /**
     * Non-null only while the disk timer runs; startPlaybackOf and stopPlaybackOf keep that rule.
     */
    public Timer diskTimer;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_audio_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        albumId = getIntent().getStringExtra("album_id");
        exitAppOnFinish = getIntent().getBooleanExtra("is_exit_app", false);
        // The service gets the same album id and the same unlock and exit flags this screen was
        // started with; BIND_AUTO_CREATE creates it if it is not running.
        Intent intent = new Intent(fragmentActivity, AudioPlayService.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("is_need_vip_unlock", getIntent().getBooleanExtra("is_need_vip_unlock", false));
        intent.putExtra("is_exit_app", exitAppOnFinish);
        serviceConnection = new AudioPlayServiceConnection(this);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        FocusScaleHelper.createFocusHelper(ivBack, ivCollect, ivActionMode, ivActionPrev, ivActionPlay, ivActionNext, ivActionList);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        seekBar.setOnSeekBarChangeListener(new AudioPlaySeekBarListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivActionPlay.requestFocus();
    }

    public void onIvBackClicked() {
        if (isFastClick()) return;
        onBackPressed();
    }

    public void onIvActionModeClicked() {
        if (playService != null) playService.toggleLoop();
    }

    public void onIvActionPrevClicked() {
        if (playService != null) playService.previous();
    }

    /**
     * Play and pause share one button: its selected state shows that a track is playing.
     */
    public void onIvActionPlayClicked() {
        if (playService == null) return;
        // startPlaybackOf selects the button and stopPlaybackOf clears it, so selected means
        // playing and a click pauses.
        if (ivActionPlay.isSelected()) {
            playService.pause2();
        } else {
            playService.play();
        }
    }

    public void onIvActionNextClicked() {
        if (playService != null) playService.next();
    }

    public void onIvActionListClicked() {
        if (isFastClick()) return;
        AudioListActivity.launch(this, albumId, getIntent().getBooleanExtra("is_need_vip_unlock", false), false);
    }

    /**
     * Collects the album, or removes it from the favourites when it is already collected.
     */
    public void onIvCollectClicked() {
        if (isFastClick()) return;
        AccessTokenResp accessTokenResp = AccessTokenResp.getAccessTokenResp();
        // With no stored token there is no user id, so the click does nothing.
        if (accessTokenResp == null) return;
        String userId = String.valueOf(accessTokenResp.getUser_id());
        // A non-numeric album id throws NumberFormatException here. A collected album goes to
        // toggleCollect, otherwise to updateCollect; both get type 2.
        int id = Integer.parseInt(albumId);
        (collected ? VideoApi.getInstance().toggleCollect(id, userId, 2) : VideoApi.getInstance().updateCollect(id, userId, 2))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<Boolean>(fragmentActivity, false) {
                    @Override
                    public void onSuccess(Boolean success) {
                        // Only a true result flips the flag and the icon, so a failed or refused
                        // call leaves the state as it was.
                        if (success) {
                            collected = !collected;
                            ivCollect.setSelected(collected);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen finishes first; the whole app then exits when it was opened with is_exit_app.
        if (exitAppOnFinish) {
            AppUtils.exitApp();
        }
    }

    @Override
    public void onDestroy() {
        // The disk timer is cancelled before unbinding, so its task stops with the screen.
        stopPlaybackOf(this);
        unbindService(serviceConnection);
        super.onDestroy();
    }

    public static void launch(Activity activity, String albumId, boolean fromHomepage, boolean needVipUnlock) {
        // Plain launches never exit the app on back.
        launchWithExit(activity, albumId, fromHomepage, needVipUnlock, false);
    }

    public static void start(Context context, String albumId, boolean fromHomepage, boolean needVipUnlock) {
        // The context must be an Activity, or the cast throws ClassCastException.
        launch((Activity) context, albumId, fromHomepage, needVipUnlock);
    }

    /**
     * The player opens only after LoginChecker reports a logged-in user.
     */
    public static void launchWithExit(Activity activity, String albumId, boolean fromHomepage, boolean needVipUnlock, boolean exitApp) {
        // The intent is built inside the callback; when the check reports no login, nothing opens.
        LoginChecker.checkLogin(activity, true, (isLogin, user) -> {
            if (isLogin) {
                Intent intent = new Intent(activity, AudioPlayActivity.class);
                intent.putExtra("album_id", albumId);
                intent.putExtra("is_from_homepage", fromHomepage);
                intent.putExtra("is_need_vip_unlock", needVipUnlock);
                intent.putExtra("is_exit_app", exitApp);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * A playing track shows the pause state and turns the disk once every 20 seconds.
     */
    public static void startPlaybackOf(AudioPlayActivity activity) {
        activity.ivActionPlay.setSelected(true);
        // The null check keeps repeated calls from stacking timers; the first run is immediate
        // (delay 0).
        if (activity.diskTimer == null) {
            activity.diskTimer = new Timer();
            activity.diskTimer.schedule(new AudioPlayProgressTask(activity), 0L, 20000L);
        }
    }

    public static void stopPlaybackOf(AudioPlayActivity activity) {
        activity.ivActionPlay.setSelected(false);
        if (activity.diskTimer != null) {
            activity.diskTimer.cancel();
            // A cancelled Timer cannot schedule again, so clearing the field lets the next
            // startPlaybackOf build a new one.
            activity.diskTimer = null;
        }
        if (activity.diskAnimator != null) {
            // Stops a running disk rotation; the field itself is left set.
            activity.diskAnimator.cancel();
        }
    }
}
