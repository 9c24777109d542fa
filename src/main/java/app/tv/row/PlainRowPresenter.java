package app.tv.row;

import a.q.d.G;
import a.q.d.ca;
import a.q.d.l_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.domoko.thumb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import ui.row.ListRowPresenter;

public class PlainRowPresenter extends ListRowPresenter {
    @SuppressLint("RestrictedApi")
    @Override
    public void a(ca.b_2 vh) {
        // Base setup runs first so the spacing, header and focus settings below override it.
        super.a(vh);

        //设置项目之间的水平间距
        final G.b_2 rvh = (G.b_2) vh;
        final Context context = rvh.h().getContext();
        rvh.h().setHorizontalSpacing(AutoSizeUtils.dp2px(context, 15));

        //设置标题的内边距和字体大小
        final TextView header = vh.a().a_5.findViewById(R.id.row_header);
        // Padding is in raw pixels, while spacing and text size go through AutoSizeUtils.
        header.setPadding(0, 15, 0, 15);
        // sp2px already returns pixels, so PX units keep the size from being scaled twice.
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(context, 18));

        rvh.h().setFocusScrollStrategy(1);
        l_2.a(rvh.g(), 4, false);
    }
}
