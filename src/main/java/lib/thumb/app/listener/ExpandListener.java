package lib.thumb.app.listener;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.callera.tvthumb.activity.GameDetailActivity;
import com.expand.demo.expandtextview.ExpandTextView;

/**
 * Keeps the expand button's word in step with the description: "收起" while it is expanded,
 * "展开" while it is collapsed.
 */
public class ExpandListener implements ExpandTextView.OnExpandChangeListener {
    public static final ExpandListener instance = new ExpandListener();

    @Override
    public void onExpandChanged(ExpandTextView view, boolean expanded) {
        Activity activity = ActivityUtils.getActivityByContext(view.getContext());
        if (activity instanceof GameDetailActivity) {
            GameDetailActivity.Companion.getTvExpend((GameDetailActivity) activity).setText(expanded ? "收起" : "展开");
        }
    }
}
