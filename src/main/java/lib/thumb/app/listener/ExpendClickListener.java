package lib.thumb.app.listener;

import android.view.View;

import com.callera.tvthumb.activity.GameDetailActivity;
import com.expand.demo.expandtextview.ExpandTextView;

/**
 * The expand button of the game detail switches the description between all its lines and a few.
 */
public class ExpendClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public ExpendClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExpandTextView textView = GameDetailActivity.Companion.getExpendTextView(activity);
        textView.setExpand(!textView.isExpand(), ExpandListener.instance);
    }
}
