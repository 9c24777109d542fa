/*
 * Leanback list-row presenter that reapplies a stored item click listener to each row as it
 * attaches and fans child selection events out to one shared listener list. On attach it records
 * the row's view holder and grid view and adds a new ChildSelectForwarder, kept per view holder.
 * On detach it removes that forwarder and the click listener and empties the shared list, so
 * listeners must be registered again after any row detaches.
 */
package ui.row;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.RowPresenter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseListRowPresenter extends ListRowPresenter {

    public  BaseOnItemViewClickedListener itemClickedListener;

    public  BaseOnItemViewClickedListener getItemClickedListener() {
        return itemClickedListener;
    }

    /**
     * The setter only stores the listener; each row gets it when it attaches.
     */
    public  void setOnItemViewClickedListener(BaseOnItemViewClickedListener listener) {
        this.itemClickedListener = listener;
    }

    /**
     * Both hold only the most recently attached row, so with several rows on screen they point at
     * the last one attached.
     */
    public HorizontalGridView gridView;
    public ListRowPresenter.ViewHolder rowViewHolder;
    public List<OnChildViewHolderSelectedListener> selectedListeners = new ArrayList<>();
    /**
     * Maps each attached row to its own forwarder, so detach removes exactly the one added for
     * that row.
     */
    private final Map<RowPresenter.ViewHolder, ChildSelectForwarder> mForwarders = new HashMap<>();

    /**
     * Static accessor used by ChildSelectForwarder; it returns the live list, not a copy.
     */
    public static List getSelectedListeners(BaseListRowPresenter presenter) {
        return presenter.selectedListeners;
    }


    public void addOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public void removeOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    @Override
    public RowPresenter.ViewHolder createRowViewHolder(ViewGroup viewGroup) {
        return super.createRowViewHolder(viewGroup);
    }

    /**
     * 初始化 RowViewHolder
     */
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder viewHolder) {
        Log.d("BaseListRowPresenter", "initializeRowViewHolder~~" + viewHolder);
        super.initializeRowViewHolder(viewHolder);
    }

    /**
     * 当 RowView 加载到 RecyclerView时
     */
    @Override
    public void onRowViewAttachedToWindow(RowPresenter.ViewHolder viewHolder) {
        Log.d("BaseListRowPresenter", "onRowViewAttachedToWindow~~" + viewHolder);
        super.onRowViewAttachedToWindow(viewHolder);
        // The cast requires view holders created by ListRowPresenter.
        this.rowViewHolder = (ListRowPresenter.ViewHolder) viewHolder;
        this.gridView = rowViewHolder.getGridView();

        // 重新绑定条目点击监听
        if (getItemClickedListener() != null) {
            viewHolder.setOnItemViewClickedListener(getItemClickedListener());
        }

        // 把子项选中事件转发给已注册的监听器
        ChildSelectForwarder mChildSelectForwarder = new ChildSelectForwarder(BaseListRowPresenter.this);
        // Each attach adds a new forwarder to this row's grid view; detach removes it.
        gridView.addOnChildViewHolderSelectedListener(mChildSelectForwarder);
        mForwarders.put(viewHolder, mChildSelectForwarder);
    }

    /**
     * view 从 RecyclerView 移除时
     */
    @Override
    public void onRowViewDetachedFromWindow(RowPresenter.ViewHolder viewHolder) {
        Log.d("BaseListRowPresenter", "onRowViewDetachedFromWindow~~" + viewHolder);
        super.onRowViewDetachedFromWindow(viewHolder);

        // Cleared only when a listener is stored, matching the attach step.
        if (getItemClickedListener() != null)
            viewHolder.setOnItemViewClickedListener(null);

        ChildSelectForwarder forwarder = mForwarders.remove(viewHolder);
        if (forwarder != null) {
            ((ListRowPresenter.ViewHolder) viewHolder).getGridView().removeOnChildViewHolderSelectedListener(forwarder);
        }

        // 清除OnChildViewHolderSelectedListener
        if (selectedListeners != null) {
            // Loops over a copy because removeOnChildViewHolderSelectedListener changes
            // selectedListeners during the loop.
            for (OnChildViewHolderSelectedListener listener : new ArrayList<>(selectedListeners)) {
                removeOnChildViewHolderSelectedListener(listener);
            }
            selectedListeners.clear();
        }
    }
}
