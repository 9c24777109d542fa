/*
 * Click adapter for the search history list. Picking an entry puts its text into the search box
 * with the cursor at the end, then runs a search for that text.
 */
package app.listeners;

import androidx.leanback.widget.ObjectAdapter;

import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.bean.SearchHistory;

import app.anim.scale.ClickableAdapter;

import app.util.TextHelper;

/**
 * 搜索历史项点击事件
 */
public class SearchHistoryItemHandler extends ClickableAdapter {
    public final ComplexSearchActivity activity;

    public SearchHistoryItemHandler(ComplexSearchActivity activity, ObjectAdapter adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public ClickListener getClickListener() {
        // A new lambda is made on each call, and it casts every item to SearchHistory, so the
        // adapter must hold only that type.
        return (view, pos, item) -> {
            SearchHistory history = (SearchHistory) item;
            TextHelper.setTextAndSelectEnd(activity.editSearch, history.getContent());
            // The same content string feeds both the box and the search, so the shown text and the
            // query match.
            activity.search(history.getContent());
        };
    }
}
