/*
 * Row presenter that leaves the leanback grid's layout in place and spaces cards by a fixed 15 dp
 * of horizontal spacing instead of a decoration, then styles the row header and configures focus
 * scrolling and zoom.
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

import com.domoko.thumb.R;

import ui.row.BaseListRowPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpacedRowPresenterB extends BaseListRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        super.initializeRowViewHolder(vh);
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) vh;

        Context context = rowViewHolder.getGridView().getContext();
        // Converted from dp, so the gap scales like the cards do.
        rowViewHolder.getGridView().setHorizontalSpacing(AutoSizeUtils.dp2px(context, 15));
        // The header view must contain R.id.row_header; padding is raw pixels, and the 18 sp size
        // is converted and set in pixels.
        TextView rowTitle = (TextView) vh.getHeaderViewHolder().view.findViewById(R.id.row_header);
        rowTitle.setPadding(0,15,0,15);
        rowTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.sp2px(context,18));

        rowViewHolder.getGridView().setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        // Index 4 selects the extra-small focus zoom; false leaves dimming off.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(rowViewHolder.getBridgeAdapter(), 4, false);
    }
}
