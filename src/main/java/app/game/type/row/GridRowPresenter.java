/*
 * Row presenter that restyles the row header and replaces the row grid's layout with a two-span
 * horizontal GridLayoutManager. PairSpanSizeLookup and PairItemDecoration work together so only
 * positions 1 and 2 form one stacked pair, while all other cards take the full row height.
 */
package app.game.type.row;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.FocusHighlightHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.domoko.thumb.R;

import ui.row.BaseListRowPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GridRowPresenter extends BaseListRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        super.initializeRowViewHolder(vh);
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) vh;

        Context context = rowViewHolder.getGridView().getContext();

        // The header view must contain R.id.row_header. Padding stays in raw pixels, while the
        // text size is converted from 18 sp and passed in pixels to avoid a second scaling.
        TextView rowTitle = (TextView) vh.getHeaderViewHolder().view.findViewById(R.id.row_header);
        rowTitle.setPadding(0,15,0,15);
        rowTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.sp2px(context,18));

        HorizontalGridView horizontalGridView = rowViewHolder.getGridView();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new PairSpanSizeLookup(this));
        horizontalGridView.addItemDecoration(new PairItemDecoration(this));
        horizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        horizontalGridView.setLayoutManager(layoutManager);
        // Index 4 selects the extra-small focus zoom, with no dimming.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(rowViewHolder.getBridgeAdapter(), 4, false);
    }
}
