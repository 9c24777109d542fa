package lib.thumb.app.listener;

import android.view.View;

import com.callera.tvthumb.activity.GameDetailActivity;

import app.dialog.GameLauncher;

/**
 * Play button of the game detail: starts the game shown, passing the detail's exitApp flag on.
 */
public class PlayClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public PlayClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameLauncher.launchGameEntity(activity, GameDetailActivity.Companion.getEntity(activity),
                GameDetailActivity.Companion.isExitApp(activity));
    }
}
