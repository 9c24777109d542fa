/*
 * Span-size lookup for a GridLayoutManager behind an XRecyclerView: a position takes one span
 * unless any of the c, b or d checks on the object returned by XRecyclerView.a(recyclerView) is
 * true for it, in which case it takes layoutManager.d().
 */
package app.recycler.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final XRecyclerView recyclerView;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(XRecyclerView recyclerView, GridLayoutManager layoutManager){
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return !XRecyclerView.a(recyclerView).c(position) &&
                !XRecyclerView.a(recyclerView).b(position) &&
                !XRecyclerView.a(recyclerView).d(position) ? 1 : layoutManager.d();
    }
}
