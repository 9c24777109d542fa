/*
 * Adds a 15 dp right gap after each card in GridRowPresenter's two-row grid, except for the cards
 * in the last column.
 */
package app.tv.row;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final GridRowPresenter presenter;

    public SpacingItemDecoration(GridRowPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final RecyclerView.Adapter adapter = parent.getAdapter();

        // With no adapter, the offsets stay as the superclass set them.
        if (adapter == null) {
            return;
        }

        final int itemCount = adapter.getItemCount();
        final int position = parent.getChildAdapterPosition(view);
        final int lastPosition = itemCount - 1;

        // 最后一个条目（条目数为奇数时为最后两个）右侧不留间距
        int right = AutoSizeUtils.dp2px(view.getContext(), 15);
        // Item 0 fills a column alone, so an even count leaves one card in the last column and an
        // odd count leaves two. For example, 4 items zero only position 3, and 5 items zero
        // positions 3 and 4.
        if (itemCount % 2 == 0) {
            if (position + 1 == itemCount) {
                right = 0;
            }
        } else {
            if (position + 1 == itemCount || position == lastPosition - 1) {
                right = 0;
            }
        }

        outRect.set(0, 0, right, 0);
    }
}
