package lib.thumb.app.listener;

import android.view.View;
import android.widget.Toast;

import com.callera.tvthumb.activity.GameDetailActivity;

/**
 * Rating a game is not open in this version: the score button says so, as the app does for other
 * features not open yet.
 */
public class ScoreClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public ScoreClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "暂未开放", Toast.LENGTH_SHORT).show();
    }
}
