/*
 * Lets a search-history entry be clicked to search again: its text is put back into the search box
 * and then searched.
 */
package app.listeners;

import app.anim.scale.ClickableAdapter;

import com.callera.tvthumb.activity.SearchAlbumActivity;
import com.callera.tvthumb.bean.SearchHistory;

import androidx.leanback.widget.ObjectAdapter;

public class SearchHistoryItemBinder extends ClickableAdapter {
    public final SearchAlbumActivity activity;

    public SearchHistoryItemBinder(SearchAlbumActivity activity, ObjectAdapter adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public ClickListener getClickListener() {
        return (parent, holder, item) -> {
            // The cast assumes the backing adapter holds only SearchHistory items.
            SearchHistory bean = (SearchHistory)item;
            // Filling the box first keeps the visible text in step with the search that runs next.
            activity.editSearch.setText(bean.getContent());
            SearchAlbumActivity.searchKeyword(activity,bean.getContent());
        };
    }
}
