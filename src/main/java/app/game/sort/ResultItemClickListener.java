/*
 * Opens the detail screen of the game at the clicked position in the results, passing false as
 * start's third argument.
 */
package app.game.sort;

import android.view.View;

import com.callera.tvthumb.activity.GameDetailActivity;
import com.callera.tvthumb.activity.GameSortActivity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A game of the results opens its detail.
 */
public class ResultItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GameSortActivity activity;

    public ResultItemClickListener(GameSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the results adapter holds GameEntity items; any other item type fails
        // with ClassCastException.
        GameDetailActivity.start(activity, (GameEntity) adapter.getItem(position), false);
    }
}
