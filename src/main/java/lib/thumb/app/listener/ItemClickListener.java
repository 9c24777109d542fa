/*
 * Opens the detail of the tapped related game. The adapter item at that position is passed to
 * GameDetailActivity.start with the detail's fragment activity and exitApp false.
 */
package lib.thumb.app.listener;

import android.view.View;

import com.callera.tvthumb.activity.GameDetailActivity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A related game opens its own detail over this one.
 */
public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GameDetailActivity activity;

    public ItemClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast expects a GameEntity at every position; any other item type throws
        // ClassCastException.
        GameEntity game = (GameEntity) adapter.getItem(position);
        GameDetailActivity.start(GameDetailActivity.Companion.getFragmentActivity(activity), game, false);
    }
}
