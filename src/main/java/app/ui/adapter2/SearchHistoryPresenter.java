/*
 * Leanback presenter that shows each SearchHistory item's stored text in a single TextView
 * inflated from item_search_history.
 */
package app.ui.adapter2;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callera.tvthumb.bean.SearchHistory;
import com.domoko.thumb.R;

public class SearchHistoryPresenter extends Presenter {

    /**
     * Set once from the first parent and reused for every inflation.
     */
    public Context context;

    // 数据展示的View
    public static class SearchHistoryViewHolder extends ViewHolder {
        public final TextView text;

        public SearchHistoryViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_name);
        }

        public static TextView getText(SearchHistoryViewHolder selfHolder) {
            return selfHolder.text;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        // Returns the subclass type, which is allowed as a covariant override of
        // Presenter.onCreateViewHolder.
        SearchHistoryViewHolder holder = new SearchHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));

        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SearchHistoryViewHolder holder = (SearchHistoryViewHolder) viewHolder;
        // Items must be SearchHistory; other types throw ClassCastException.
        SearchHistory historyEntity = (SearchHistory) item;
        SearchHistoryViewHolder.getText(holder).setText(historyEntity.getContent());
    }

    /**
     * Nothing is released on unbind; the text is simply overwritten on the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
