/*
 * Shows game search results in a five-column grid. initView subscribes a SearchGameObserver to the
 * sticky "complex_search_game_result" channel. setListeners creates the SearchGameAdapter that the
 * observer fills through getAdapter. A tap passes the whole GameEntity to GamePlayActivity.start.
 * The adapter field must be assigned before the observer receives a list, because the observer
 * calls setNewData on it.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.GamePlayActivity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;

import app.util.RecyclerViewHelper;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import decoration.GridSpacingDecoration;
import fragment.LazyFragment;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * "游戏"
 */

public class SearchGameFragment extends LazyFragment {

    /**
     * Set in setListeners and read by SearchGameObserver through getAdapter.
     */
    public BaseQuickAdapter adapter;

    public static BaseQuickAdapter getAdapter(SearchGameFragment fragment) {
        return fragment.adapter;
    }

    public static SearchGameFragment newInstance() {
        return new SearchGameFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    public void initView(View root) {
        // Sticky observation also delivers the most recent game list posted before this
        // subscription. The lifecycle owner ends the subscription with the fragment.
        LiveEventBusCore.get()
                .with("complex_search_game_result", List.class)
                .observeSticky(this, new SearchGameObserver(this));
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // 72.5 dp of horizontal padding on each side, converted to pixels. There is no vertical
        // padding.
        recyclerView.setPadding(AutoSizeUtils.dp2px(activity, 72.5F), 0, AutoSizeUtils.dp2px(activity, 72.5F), 0);
        adapter = new SearchGameAdapter(this, R.layout.item_complex_seach_play);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem yields null when the position is outside the adapter's data. In that case
            // the click does nothing.
            GameEntity entity = (GameEntity) adapter.getItem(position);
            if (entity == null) return;
            GamePlayActivity.start(activity, entity);
        });
        // Five columns, the same as the album tab.
        RecyclerViewHelper.setupGridLayout(this, recyclerView, adapter, 5);
        RecyclerViewHelper.addDecoration(recyclerView, GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(activity, 15.0F), AutoSizeUtils.dp2px(activity, 16.0F)));
    }
}
