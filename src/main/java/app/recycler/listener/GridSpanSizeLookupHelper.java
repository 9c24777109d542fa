/*
 * Gives a position one span when spanChecker's c, b and d all return false for it, and
 * layoutManager.d() when any returns true. The checker object is passed in directly rather than
 * fetched through XRecyclerView.a on each call.
 */
package app.recycler.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GridSpanSizeLookupHelper extends GridLayoutManager.SpanSizeLookup{

    public final XRecyclerView.c_2 spanChecker;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookupHelper(XRecyclerView.c_2 spanChecker,GridLayoutManager layoutManager){
        this.spanChecker = spanChecker;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return !spanChecker.c(position) &&
                !spanChecker.b(position) &&
                !spanChecker.d(position) ? 1 : layoutManager.d();
    }
}
