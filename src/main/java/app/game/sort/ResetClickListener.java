package app.game.sort;

import android.view.View;

import com.callera.tvthumb.activity.GameSortActivity;

/**
 * Reset button of the game filter: clears every chosen tag and shows all games again.
 */
public class ResetClickListener implements View.OnClickListener {
    public final GameSortActivity activity;

    public ResetClickListener(GameSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateResetState(true);
    }
}
