package lib.thumb.app.listener;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.callera.tvthumb.activity.GameDetailActivity;

/**
 * Back button of the game detail: with exitApp set every screen closes, as the players do;
 * otherwise only the detail.
 */
public class BackClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public BackClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (GameDetailActivity.Companion.isExitApp(activity)) {
            ActivityUtils.finishAllActivities();
        } else {
            activity.finish();
        }
    }
}
