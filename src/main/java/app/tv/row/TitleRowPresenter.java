/*
 * Configures each Leanback list row with 15 dp spacing between cards, an 18 sp header with
 * vertical padding, a focus scroll strategy and a zoom focus highlight on its items.
 */
package app.tv.row;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.FocusHighlightHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.domoko.thumb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import ui.row.BaseListRowPresenter;

public class TitleRowPresenter extends BaseListRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        // Runs before the customization so the grid view, header holder and bridge adapter are
        // already created.
        super.initializeRowViewHolder(vh);

        final ListRowPresenter.ViewHolder rvh = (ListRowPresenter.ViewHolder) vh;
        final Context context = rvh.getGridView().getContext();

        //设置项目之间的水平间距
        rvh.getGridView().setHorizontalSpacing(AutoSizeUtils.dp2px(context, 15));

        //设置标题的内边距和字体大小
        final TextView header = vh.getHeaderViewHolder().view.findViewById(R.id.row_header);
        header.setPadding(0, 15, 0, 15);
        // The text size is already converted to pixels by sp2px, so PX units keep it from being
        // scaled again.
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(context, 18));

        rvh.getGridView().setFocusScrollStrategy(1);

        FocusHighlightHelper.setupBrowseItemFocusHighlight(rvh.getBridgeAdapter(), 4, false);
    }
}
