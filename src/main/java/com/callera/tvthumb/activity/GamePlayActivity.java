/*
 * Runs a cloud game. start() lets a game open only after a login check and passes the game and an
 * exit flag as extras. initView reads them and locks portrait for portrait games. initData builds
 * the SDK bundle (package, title, orientation, time limit, user id, token), records the game in
 * the local history table, then starts playback. Statuses come back through GamePlayUiListener
 * into the static handleStatus, which opens the queue dialog, posts LiveEventBus messages, or
 * shows VIP and error dialogs. The lifecycle calls are forwarded to the video view.
 */
package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.greendao.GameEntityDao;
import com.domoko.thumb.R;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.privilin.hmcp.widgets.TelevisionVideoView;
import com.selnovel.common.base.MBaseActivity;

import app.db.DaoManager;
import app.dialog.LoginChecker;
import app.dialog.UserSession;
import app.dialog.VipDialog;
import app.listeners.GamePlayExitCallback;
import app.listeners.GamePlayFinishCallback;
import app.listeners.GamePlayFinishCallback2;
import app.listeners.GamePlayUiListener;
import per.goweii.anylayer.Layer;

import org.json.JSONObject;

/**
 * Cloud game play screen: the game streams into a TelevisionVideoView; queue, playing and stopped
 * statuses come back through GamePlayUiListener into handleStatus.
 */
public class GamePlayActivity extends MBaseActivity {

    public TelevisionVideoView videoView;
    public GameEntity gameEntity;
    /**
     * Read from the is_exit_app extra in initView, false when the extra is absent.
     */
    public boolean exitAppOnFinish;
    public JSONObject configJson;
    public int unusedInt;
    public String unusedString;
    /**
     * Built on the first queue status and kept. Later queue statuses see it non-null and only post
     * the message, so just one queue dialog is opened.
     */
    public Layer queueDialog;

    /**
     * A game opens only for a logged-in user, as the album players do.
     */
    public static void start(Activity activity, GameEntity gameEntity) {
        // Opens the game with the exit flag false.
        start(activity, gameEntity, false);
    }

    public static void start(Activity activity, GameEntity gameEntity, boolean exitApp) {
        // The activity is started only when the callback reports a login; otherwise nothing
        // happens and the user argument is not used.
        LoginChecker.checkLogin(activity, true, (isLogin, user) -> {
            if (isLogin) {
                Intent intent = new Intent(activity, GamePlayActivity.class);
                intent.putExtra("game_entity", gameEntity);
                intent.putExtra("is_exit_app", exitApp);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // start() always puts the entity, so when the screen is opened that way gameEntity is set
        // before getGame_screen is read below.
        gameEntity = (GameEntity) getIntent().getSerializableExtra("game_entity");
        exitAppOnFinish = getIntent().getBooleanExtra("is_exit_app", false);
        videoView = findViewById(R.id.videoView);
        // A game_screen value of 1 locks portrait; any other value keeps the default orientation.
        // The same value goes to the SDK as ORIENTATION.
        if (gameEntity.getGame_screen() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        videoView.setUIListener(new GamePlayUiListener(this));
    }

    /**
     * A non-VIP user plays a game that is not free for its trial time only; the SDK then stops
     * with "time_over".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ThumbUserInfo userInfo = UserSession.getUserInfo();
        // VIP counts only when both the VIP flag and its validity hold.
        boolean vip = userInfo.isVip() && userInfo.isVipValid();
        AccessTokenResp token = AccessTokenResp.getAccessTokenResp();
        Bundle bundle = new Bundle();
        bundle.putString(HmcpVideoView.PKG_NAME, gameEntity.getPkg_name());
        bundle.putString(HmcpVideoView.APP_NAME, gameEntity.getTitle());
        bundle.putInt(HmcpVideoView.ORIENTATION, gameEntity.getGame_screen());
        // The trial length in milliseconds, or 0 for a VIP or free game. For example, a non-VIP
        // user on a game with free_game 0 and total_time 300 gets 300 * 1000L = 300000. The long
        // literal keeps the product in long arithmetic.
        bundle.putLong(HmcpVideoView.PLAY_TIME, vip || gameEntity.getFree_game() == 1 ? 0L : gameEntity.getTotal_time() * 1000L);
        bundle.putString(HmcpVideoView.USER_ID, String.valueOf(userInfo.getId()));
        // With no stored token, an empty string is sent.
        bundle.putString(HmcpVideoView.USER_TOKEN, token == null ? "" : token.getAccess_token());
        // Played from its start: the game history lists it by modify time; a stored row keeps its
        // collect flag.
        GameEntityDao dao = DaoManager.getDefault().getDaoSession().getGameEntityDao();
        GameEntity played = dao.queryBuilder().where(GameEntityDao.Properties.Game_id.eq(gameEntity.getGame_id())).unique();
        if (played == null) {
            played = gameEntity;
            // A game not yet in history is inserted from the intent's entity. Its key is cleared
            // so insertOrReplace stores it as a new row instead of reusing whatever id the entity
            // carried.
            played.set_ID(null);
        }
        // The modify time is set on both paths before the write, so the history order reflects
        // this play.
        played.setModifyTime(System.currentTimeMillis());
        dao.insertOrReplace(played);
        videoView.play(bundle);
    }

    /**
     * Static, taking the activity, so the listener can call it. Status codes not listed below are
     * ignored.
     */
    public static void handleStatus(GamePlayActivity activity, int status, String data) {
        switch (status) {
            case StatusCallbackUtil.STATUS_QUEUE:
                if (activity.queueDialog == null) {
                    activity.queueDialog = VipDialog.buildGameQueueDialog(activity);
                    activity.queueDialog.show();
                }
                // The message is posted on every queue status, including the first one right after
                // the dialog opens.
                LiveEventBusCore.get().with("queue_msg_update", String.class).post(data);
                break;
            case StatusCallbackUtil.STATUS_PLAYING:
                // The dialog field is not cleared here, so a queue status after playing starts
                // reuses the existing dialog rather than building a new one.
                LiveEventBusCore.get().with("exit_queue", String.class).post(data);
                activity.videoView.requestFocus();
                break;
            case StatusCallbackUtil.STATUS_STOPPED:
                // Only a "time_over" stop opens the VIP dialog; any other stop data is ignored.
                if ("time_over".equals(data)) {
                    VipDialog.showOpenVipDialog(activity, new GamePlayFinishCallback2(activity));
                }
                break;
            case StatusCallbackUtil.STATUS_ERROR:
                VipDialog.showOkMessageDialog(activity, "提示", "游戏启动失败：" + data, "确定", new GamePlayFinishCallback(activity));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; leaving goes through the
        // exit dialog's callback.
        VipDialog.buildExitGameDialog(this, gameEntity, new GamePlayExitCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.onResume();
    }

    @Override
    public void onPause() {
        // The video view is paused before super and destroyed before super in onDestroy, the
        // reverse of onResume.
        videoView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoView.onDestroy();
        super.onDestroy();
    }
}
