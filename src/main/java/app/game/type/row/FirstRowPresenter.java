/*
 * Row presenter for the first row: after the inherited setup it restyles the row header and
 * replaces the row grid's layout with a two-span horizontal GridLayoutManager. Its span lookup and
 * item decoration together place positions 1 to 4 as two stacked pairs between full-height cards.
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

public class FirstRowPresenter extends BaseListRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        super.initializeRowViewHolder(vh);
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) vh;

        Context context = rowViewHolder.getGridView().getContext();

        // Needs a header view holder whose view contains R.id.row_header. Padding is in raw
        // pixels; the 18 sp size is converted first and passed as pixels so it is not scaled
        // twice.
        TextView rowTitle = (TextView) vh.getHeaderViewHolder().view.findViewById(R.id.row_header);
        rowTitle.setPadding(0,15,0,15);
        rowTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.sp2px(context,18));

        HorizontalGridView horizontalGridView = rowViewHolder.getGridView();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new FirstRowSpanSizeLookup(this));
        horizontalGridView.addItemDecoration(new FirstRowItemDecoration(this));
        horizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        horizontalGridView.setLayoutManager(layoutManager);
        // Zoom index 4 is FocusHighlight.ZOOM_FACTOR_XSMALL; false turns the dimmer off.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(rowViewHolder.getBridgeAdapter(), 4, false);
    }
}
