/*
 * Keeps one pending Intent in a static field until an activity calls handlePendingIntent. That
 * method reads action_type, content_id and exit_type, then opens a game, video or audio screen.
 * setPendingIntent replaces any earlier intent. The field is cleared after every handling, so each
 * intent is acted on once.
 */
package app.dialog;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;
import app.net.api.GameService;

//处理待执行的跳转Intent
public class IntentActionHandler {
    public static Intent sPendingIntent;

    public static void setPendingIntent(Intent intent) {
        sPendingIntent = intent;
    }

    public static void handlePendingIntent(FragmentActivity activity) {
        if (sPendingIntent != null) {
            // Missing extras default to 0; action_type 0 matches no branch, so the intent is
            // simply discarded.
            int actionType = sPendingIntent.getIntExtra("action_type", 0);
            String contentId = sPendingIntent.getStringExtra("content_id");
            int exitType = sPendingIntent.getIntExtra("exit_type", 0);
            // Only exit_type 2 enables the exit option; 0, 1 or an absent value give false.
            boolean showExit = exitType == 2;
            if (actionType == 1) {//游戏
                // Game details are fetched by id, and the launch happens only on success. The
                // pending field is cleared before that reply arrives.
                GameService.getInstance().getGameDetail(contentId).compose(SchedulerTransformers.ioToMain())
                        .subscribe(new RxObserver<GameEntity>(activity, false) {
                            @Override
                            public void onSuccess(GameEntity gameEntity) {
                                GameLauncher.launchGameEntity(activity, gameEntity, showExit);
                            }
                        });
            } else if (actionType == 2) {
                Toast.makeText(activity, "暂未开放", Toast.LENGTH_SHORT).show();
            } else if (actionType == 3) {//视频
                AlbumPlayActivity.launchWithExit(activity, contentId, false, true, showExit);
            } else if (actionType == 4) {//音频
                AudioPlayActivity.launchWithExit(activity, contentId, false, true, showExit);
            }
            sPendingIntent = null;
        }
    }
}
