/*
 * Closes the game filter screen it is given by finishing that activity whenever the clicked view
 * is pressed.
 */
package app.game.sort;

import android.view.View;

import com.callera.tvthumb.activity.GameSortActivity;

/**
 * Back button of the game filter.
 */
public class BackClickListener implements View.OnClickListener {
    public final GameSortActivity activity;

    public BackClickListener(GameSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
