package app.game.type.row;

import a.q.d.G;
import a.q.d.ca;
import a.q.d.l_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.domoko.thumb.R;

import ui.row.ListRowPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpacedRowPresenterB extends ListRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void a(ca.b_2 vh) {
        super.a(vh);
        G.b_2 rowViewHolder = (G.b_2) vh;

        Context context = rowViewHolder.h().getContext();
        // 15 dp between cards, the same as the right offset the grid rows add through their
        // decorations.
        rowViewHolder.h().setHorizontalSpacing(AutoSizeUtils.dp2px(context, 15));
        TextView rowTitle = (TextView) vh.a().a_5.findViewById(R.id.row_header);
        // This padding is raw pixels, not dp. The text size is 18 sp converted to pixels, so the
        // unit must stay COMPLEX_UNIT_PX.
        rowTitle.setPadding(0,15,0,15);
        rowTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.sp2px(context,18));

        rowViewHolder.h().setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        l_2.a(rowViewHolder.g(), 4, false);
    }
}
