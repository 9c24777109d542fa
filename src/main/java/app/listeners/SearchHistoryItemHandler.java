package app.listeners;

import a.q.d.I;

import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.bean.SearchHistory;

import app.anim.scale.ClickableAdapter;

import app.util.p;

/**
 * 搜索历史项点击事件
 */
public class SearchHistoryItemHandler extends ClickableAdapter {
    public final ComplexSearchActivity activity;

    public SearchHistoryItemHandler(ComplexSearchActivity activity, I adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public ClickListener getClickListener() {
        // The adapter must hold SearchHistory items, or the cast throws. The box text and the
        // search both use the same history content.
        return (view, pos, item) -> {
            SearchHistory history = (SearchHistory) item;
            p.a(activity.editSearch, history.getContent());
            ComplexSearchActivity.performSearch(activity, history.getContent());
        };
    }
}
