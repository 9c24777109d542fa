/*
 * Sets the gaps between cards in the grid row, matching PairSpanSizeLookup, where positions 1 and
 * 2 share one column.
 */
package app.game.type.row;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PairItemDecoration extends RecyclerView.ItemDecoration {

    public final GridRowPresenter presenter;

    public PairItemDecoration(GridRowPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // No adapter means no count, so the offsets stay at zero.
        if (adapter == null)
            return;
        int count = adapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // gap above the lower card of the stacked pair, and after every item but the last
        int top = position == 2 ? AutoSizeUtils.dp2px(view.getContext(), 7) : 0;
        int right = position + 1 == count ? 0 : AutoSizeUtils.dp2px(view.getContext(), 15);
        outRect.set(0, top, right, 0);
    }
}
