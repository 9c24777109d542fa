/*
 * Arranges a Leanback row as a horizontal grid of two rows in which the first card fills both. It
 * styles spacing and the header like the other row presenters, then installs a two-span horizontal
 * GridLayoutManager. FirstItemSpanLookupAlt gives item 0 both spans, and SpacingItemDecorationAlt
 * supplies the right-hand gaps.
 */
package app.tv.row;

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

import me.jessyan.autosize.utils.AutoSizeUtils;

import ui.row.BaseListRowPresenter;

/**
 * 以两行网格显示条目，第一个条目占满两行
 */
public class GridRowPresenterAlt extends BaseListRowPresenter {
    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        // The base initialization must come first so the grid view and header holder exist.
        super.initializeRowViewHolder(vh);

        final ListRowPresenter.ViewHolder rvh = (ListRowPresenter.ViewHolder) vh;
        final Context context = rvh.getGridView().getContext();

        //设置项目之间的水平间距
        rvh.getGridView().setHorizontalSpacing(AutoSizeUtils.dp2px(context, 15));

        //设置标题的内边距和字体大小
        final TextView header = vh.getHeaderViewHolder().view.findViewById(R.id.row_header);
        header.setPadding(0, 15, 0, 15);
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(context, 18));

        final HorizontalGridView gridView = rvh.getGridView();
        // Each column takes two items. For 4 items the columns are {0}, {1, 2} and {3}, so the
        // last column holds a single card.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        layoutManager.setSpanSizeLookup(new FirstItemSpanLookupAlt(this));
        gridView.addItemDecoration(new SpacingItemDecorationAlt(this));
        gridView.setFocusScrollStrategy(1);
        gridView.setLayoutManager(layoutManager);

        FocusHighlightHelper.setupBrowseItemFocusHighlight(rvh.getBridgeAdapter(), 4, false);
    }
}
