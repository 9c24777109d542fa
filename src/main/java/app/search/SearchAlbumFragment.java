/*
 * Shows album search results in a five-column grid. initView subscribes a SearchAlbumObserver to
 * the sticky "complex_search_music_result" bus channel. setListeners builds the SearchAlbumAdapter
 * that the observer fills through getAdapter. Tapping a cell opens AudioPlayActivity for that
 * album. The observer dereferences the adapter field, so the field must be assigned before a
 * result list is delivered.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;

import app.util.RecyclerViewHelper;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import decoration.GridSpacingDecoration;
import fragment.LazyFragment;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * "专辑"
 */

public class SearchAlbumFragment extends LazyFragment {

    /**
     * Assigned in setListeners and read by SearchAlbumObserver through getAdapter.
     */
    public BaseQuickAdapter adapter;

    /**
     * Static accessor that lets SearchAlbumObserver reach the adapter without holding it itself.
     */
    public static BaseQuickAdapter getAdapter(SearchAlbumFragment fragment) {
        return fragment.adapter;
    }

    public static SearchAlbumFragment newInstance() {
        return new SearchAlbumFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    public void initView(View root) {
        // observeSticky binds the subscription to this fragment's lifecycle. It also replays the
        // last list already posted on the channel, so results published before this fragment
        // existed still appear.
        LiveEventBusCore
                .get()
                .with("complex_search_music_result", List.class)
                .observeSticky(this,new SearchAlbumObserver(this));
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // Adds 72.5 dp of padding on the left and right, converted to pixels by AutoSizeUtils, and
        // none on top or bottom.
        recyclerView.setPadding(AutoSizeUtils.dp2px(activity, 72.5F), 0, AutoSizeUtils.dp2px(activity, 72.5F), 0);
        adapter = new SearchAlbumAdapter(this, R.layout.item_complex_search_listen);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // BaseQuickAdapter.getItem returns null for a position outside the data. The guard
            // below then skips the launch instead of failing.
            AlbumDetails entity = (AlbumDetails) adapter.getItem(position);
            if (entity == null) return;
            // The numeric album id is turned into a string because launch takes the id as text.
            AudioPlayActivity.launch(activity, String.valueOf(entity.getId()), false, true);
        });
        // Five cells per row.
        RecyclerViewHelper.setupGridLayout(this, recyclerView, adapter, 5);
        RecyclerViewHelper.addDecoration(recyclerView, GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(activity, 15.0F), AutoSizeUtils.dp2px(activity, 16.0F)));
    }
}
