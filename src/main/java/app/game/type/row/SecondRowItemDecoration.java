/*
 * Adds spacing around the cards of the second row's grid, matching SecondRowSpanSizeLookup, where
 * positions 1 to 4 stack in two-card columns.
 */
package app.game.type.row;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SecondRowItemDecoration extends RecyclerView.ItemDecoration {

    public final SecondRowPresenter presenter;

    public SecondRowItemDecoration(SecondRowPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter there is nothing to count, so no offsets are set.
        if (adapter == null)
            return;
        int count = adapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // gap above the lower card of each stacked pair, and after every item but the last
        int top = position >= 1 && position <= 4 && position % 2 == 0 ? AutoSizeUtils.dp2px(view.getContext(), 7) : 0;
        int right = position + 1 == count ? 0 : AutoSizeUtils.dp2px(view.getContext(), 15);
        outRect.set(0, top, right, 0);
    }
}
