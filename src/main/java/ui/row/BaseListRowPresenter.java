package ui.row;

import a.q.d.G;
import a.q.d.L;
import a.q.d.ca;
import a.q.d.g_2;

import android.util.Log;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row presenter that keeps its own child-selection listeners and reaches them through a
 * ChildSelectForwarder added when each row view attaches.
 */
public class BaseListRowPresenter extends G {

    public  g_2 itemClickedListener;

    public  g_2 getItemClickedListener() {
        return itemClickedListener;
    }

    public  void setOnItemViewClickedListener(g_2 listener) {
        this.itemClickedListener = listener;
    }

    public HorizontalGridView gridView;
    public G.b_2 rowViewHolder;
    public List<L> selectedListeners = new ArrayList<>();

    /**
     * Static accessor for ChildSelectForwarder; it returns the live list, not a copy.
     */
    public static List getSelectedListeners(BaseListRowPresenter presenter) {
        return presenter.selectedListeners;
    }


    /**
     * Duplicates are allowed; a listener added twice is called twice per event.
     */
    public void addOnChildViewHolderSelectedListener(L listener) {
        selectedListeners.add(listener);
    }

    public void removeOnChildViewHolderSelectedListener(L listener) {
        selectedListeners.remove(listener);
    }

    @Override
    public ca.b_2 b(ViewGroup viewGroup) {
        return super.b(viewGroup);
    }

    /**
     * 初始化 RowViewHolder
     */
    @Override
    public void a(ca.b_2 viewHolder) {
        Log.d("BaseListRowPresenter", "initializeRowViewHolder~~" + viewHolder);
        super.a(viewHolder);
    }

    /**
     * 当 RowView 加载到 RecyclerView时
     */
    @Override
    public void b(ca.b_2 viewHolder) {
        Log.d("BaseListRowPresenter", "onRowViewAttachedToWindow~~" + viewHolder);
        super.b(viewHolder);
        // Only the most recently attached row is kept in rowViewHolder and gridView.
        this.rowViewHolder = (G.b_2) viewHolder;
        this.gridView = rowViewHolder.h();

        // 重新绑定条目点击监听
        if (getItemClickedListener() != null) {
            // Re-applied on every attach because detach sets it to null.
            viewHolder.setOnItemViewClickedListener(getItemClickedListener());
        }

        // 把子项选中事件转发给已注册的监听器
        ChildSelectForwarder mChildSelectForwarder = new ChildSelectForwarder(BaseListRowPresenter.this);
        // Each attach adds a new forwarder to this row's grid view.
        gridView.addOnChildViewHolderSelectedListener(mChildSelectForwarder);
    }

    /**
     * view 从 RecyclerView 移除时
     */
    @Override
    public void c(ca.b_2 viewHolder) {
        Log.d("BaseListRowPresenter", "onRowViewDetachedFromWindow~~" + viewHolder);
        super.c(viewHolder);

        // The holder's listener is cleared only when a presenter-level listener is set.
        if (getItemClickedListener() != null)
            viewHolder.setOnItemViewClickedListener(null);

        // 清除OnChildViewHolderSelectedListener
        if (selectedListeners != null) {
            // Iterates a copy because removal edits selectedListeners. After any row detaches, all
            // listeners must be registered again.
            for (L listener : new ArrayList<>(selectedListeners)) {
                removeOnChildViewHolderSelectedListener(listener);
            }
            selectedListeners.clear();
        }
    }
}
