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
 * Row with two stacked pairs at positions 1 to 4. These match the positions the card presenters
 * draw as 195 x 125 cards.
 */
public class SecondRowPresenter extends ListRowPresenter {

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
        // Two spans across the height: two short 125 dp cards plus the 7 dp gap take 257 dp,
        // against 264 dp for one tall card.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new SecondRowSpanSizeLookup(this));
        horizontalGridView.addItemDecoration(new SecondRowItemDecoration(this));
        horizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        horizontalGridView.setLayoutManager(layoutManager);
        // Set after the span lookup and decoration, so the stacked layout applies to this grid.
        l_2.a(rowViewHolder.g(), 4, false);
    }
}
