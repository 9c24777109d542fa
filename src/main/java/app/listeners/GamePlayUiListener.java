/*
 * Receives cloud-game UI callbacks for the game activity. Service state and scene changes are only
 * logged. Player status messages are parsed as JSON, stored on the activity and passed to its
 * handleStatus. Leaving the queue finishes the activity.
 */
package app.listeners;

import com.callera.tvthumb.activity.GamePlayActivity;
import com.privilin.hmcp.listeners.HmcpUIListener;
import com.privilin.hmcp.utils.StatusCallbackUtil;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏UI监听
 */
public class GamePlayUiListener implements HmcpUIListener {
    public final GamePlayActivity activity;

    public GamePlayUiListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void CloudServiceState(int code) {
        LogUtils.d(activity.TAG, "CloudServiceState: " + code);
    }

    @Override
    public void HmcpPlayerStatus(String msg) {
        try {
            LogUtils.dTag(activity.TAG,
                    "setUIListener~~~ HmcpPlayerStatus~~ callback :" + msg);
            // The parsed object replaces the activity's previous configJson before its fields are
            // read.
            activity.configJson = new JSONObject(msg);
            // A missing key, or a STATUS value that cannot be read as a number, throws
            // JSONException; the catch then skips handleStatus, although configJson has already
            // been replaced.
            activity.unusedInt = activity.configJson.getInt(StatusCallbackUtil.STATUS);
            activity.unusedString = activity.configJson.getString(StatusCallbackUtil.DATA);
            GamePlayActivity.handleStatus(activity, activity.unusedInt, activity.unusedString);
        } catch (JSONException e) {
            // Only JSONException is caught here, so a malformed message is printed and never
            // reaches handleStatus.
            e.printStackTrace();
        }
    }

    @Override
    public void onExitQueue() {
        // Leaving the queue always finishes the activity and sends no status to handleStatus.
        activity.finish();
    }

    @Override
    public void onSceneChanged(String err) {
        LogUtils.d(activity.TAG, "onSceneChanged: " + err);
    }
}
