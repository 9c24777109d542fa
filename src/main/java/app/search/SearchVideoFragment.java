/*
 * Shows video search results in a four-column FocusRecyclerView grid. initView subscribes a
 * SearchVideoObserver to the sticky "complex_search_video_result" channel. setListeners builds the
 * SearchVideoAdapter that the observer fills through getAdapter. A tap opens AlbumPlayActivity.
 * The observer calls setNewData on the adapter field, so that field must already be assigned when
 * a list arrives.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.util.RecyclerViewHelper;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import decoration.GridSpacingDecoration;
import fragment.LazyFragment;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * "影视"
 */

public class SearchVideoFragment extends LazyFragment {

    /**
     * Assigned in setListeners and read by SearchVideoObserver through getAdapter.
     */
    public BaseQuickAdapter adapter;

    public static BaseQuickAdapter getAdapter(SearchVideoFragment fragment) {
        return fragment.adapter;
    }

    public static SearchVideoFragment newInstance() {
        return new SearchVideoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    public void initView(View root) {
        // Sticky, lifecycle-bound subscription. Any video list posted before this fragment
        // subscribed is delivered right away.
        LiveEventBusCore
                .get()
                .with("complex_search_video_result", List.class)
                .observeSticky(this, new SearchVideoObserver(this));
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {
        FocusRecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // 67.5 dp of padding left and right, converted to pixels, which is narrower than the 72.5
        // dp used by the album and game tabs.
        recyclerView.setPadding(AutoSizeUtils.dp2px(activity, 67.5F), 0, AutoSizeUtils.dp2px(activity, 67.5F), 0);
        adapter = new SearchVideoAdapter(this, R.layout.item_complex_search_look);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumDetails entity = (AlbumDetails) adapter.getItem(position);
            if (entity == null) return;
            // Takes the group id string as the album id.
            String albumId = entity.getGroup_id();
            AlbumPlayActivity.launch(activity, albumId, false, true);
        });
        // Launches AlbumPlayActivity with the numeric id converted to a string. A null item from
        // an out-of-range position returns first.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumDetails entity = (AlbumDetails) adapter.getItem(position);
            if (entity == null) return;
            AlbumPlayActivity.launch(activity, String.valueOf(entity.getId()), false, true);
        });
        // Four columns, one fewer than the album and game tabs.
        RecyclerViewHelper.setupGridLayout(this, recyclerView, adapter, 4);
        RecyclerViewHelper.addDecoration(recyclerView, GridSpacingDecoration.create(1, 0, AutoSizeUtils.dp2px(activity, 15.0F), 0));
    }
}
