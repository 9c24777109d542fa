package app.game.type.row;

import a.q.d.G;
import a.q.d.ca;
import a.q.d.l_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.domoko.thumb.R;

import ui.row.ListRowPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Row whose position 0 is one full-height card, with positions 1 and 2 stacked in the next column.
 */
public class GridRowPresenter extends ListRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void a(ca.b_2 vh) {
        super.a(vh);
        G.b_2 rowViewHolder = (G.b_2) vh;

        Context context = rowViewHolder.h().getContext();

        TextView rowTitle = (TextView) vh.a().a_5.findViewById(R.id.row_header);
        rowTitle.setPadding(0,15,0,15);
        // The text size is 18 sp converted to pixels, so the unit must stay COMPLEX_UNIT_PX. The
        // padding above is raw pixels.
        rowTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.sp2px(context,18));

        HorizontalGridView horizontalGridView = rowViewHolder.h();
        // Two spans across the height of a horizontal grid: span size 2 fills a column, and span
        // size 1 takes half of it.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new PairSpanSizeLookup(this));
        // The decoration adds the 7 dp gap between the stacked cards and the 15 dp gap between
        // columns.
        horizontalGridView.addItemDecoration(new PairItemDecoration(this));
        horizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        // The span lookup and the stacking only take effect once this GridLayoutManager is set on
        // the grid.
        horizontalGridView.setLayoutManager(layoutManager);
        l_2.a(rowViewHolder.g(), 4, false);
    }
}
