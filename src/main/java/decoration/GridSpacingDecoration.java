/*
 * Reserves and paints gaps between the cells of a GridLayoutManager grid: getItemOffsets gives
 * each cell a right gap and a bottom gap, and onDraw paints strips of the same sizes in the paint
 * color. Both drop a gap where isLastColumn or isLastRow puts the cell on the grid's far edge.
 * Those checks read the orientation field, which should match the layout manager's. The layout
 * manager is cast to GridLayoutManager, so another manager type throws ClassCastException.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * RecyclerView.VERTICAL or HORIZONTAL; it picks which edge check uses span indices and which
     * uses row arithmetic.
     */
    public int orientation;
    public int rightSpacing;
    public int bottomSpacing;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Note the parameter order: bottom spacing comes before right spacing, matching create passing
     * height then width.
     */
    public GridSpacingDecoration(final int orientation, final int bottomSpacing, final int rightSpacing, int color) {
        super();
        this.orientation = orientation;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        final GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        final int count = adapter.getItemCount();
        // Layout position is used so offsets follow what is laid out now, not pending adapter
        // changes.
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        final int right = rightSpacing;
        // Cells in the last row get no bottom gap and cells in the last column get no right gap,
        // so the grid's outer edge stays flush.
        final int bottom = isLastRow(manager, count, position) ? 0 : bottomSpacing;
        outRect.set(0, 0, isLastColumn(manager, count, position) ? 0 : right, bottom);
    }

    /**
     * The usage sample is as follows
     *
     * GridSpacingDecoration itemDecoration = GridSpacingDecoration.create(GridLayoutManager.VERTICAL,20,20,0xFFEDEDED);
     *
     * mRecyclerView.addItemDecoration(itemDecoration);
     *
     * @param parent RecyclerView(无论是列表还是网格)
     */
    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        final GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        final int count = adapter.getItemCount();
        canvas.save();
        // Only attached children are visited; each one paints its own bottom and right strips.
        for (int i = 0, size = parent.getChildCount(); i < size; i++) {
            final View child = parent.getChildAt(i);
            final int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            this.drawBottomDivider(canvas, child, manager, count, position);
            this.drawRightDivider(canvas, child, manager, count, position);
        }
        canvas.restore();
    }

    public final boolean isLastRow(final GridLayoutManager manager, final int count, final int position) {
        final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();

        final int spanCount = manager.getSpanCount();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        if (orientation == RecyclerView.VERTICAL) {
            // Rows are count divided by spanCount, rounded up, and the item's row is
            // position/spanCount + 1. With 7 items in 3 spans there are 3 rows, so position 6 is
            // last and position 5 is not. Every item counts as one span here.
            int rawRows = count / spanCount;
            int rows = (count % spanCount == 0) ? (rawRows) : (rawRows + 1);
            return (rows) == (position / spanCount + 1);
        } else {
            // Horizontally, spans run down each column, so an item whose span ends at spanCount
            // sits on the bottom row.
            return (spanIndex + spanSize) == spanCount;
        }
    }

    public final boolean isLastColumn(final GridLayoutManager manager, final int count, final int position) {
        final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();

        final int spanCount = manager.getSpanCount();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        if (orientation == RecyclerView.VERTICAL) {
            // Vertically, a span ending at spanCount touches the right edge; for example, index 2
            // of size 1 with 3 spans.
            return (spanIndex + spanSize) == spanCount;
        } else {
            // Horizontally, items fill columns of spanCount each, so the last column is found with
            // the same rounded-up division used for the last row.
            int rawRows = count / spanCount;
            int rows = (count % spanCount == 0) ? (rawRows) : (rawRows + 1);
            return (rows) == (position / spanCount + 1);
        }
    }

    public void drawBottomDivider(final Canvas canvas, final View child, final GridLayoutManager manager, final int count, final int position) {
        int height = isLastRow(manager, count, position) ? 0 : bottomSpacing;
        // The strip spans the child's width just below it and is as tall as the reserved bottom
        // gap.
        canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
    }

    public void drawRightDivider(final Canvas canvas, final View child, final GridLayoutManager manager, final int count, final int position) {
        int width = isLastColumn(manager, count, position) ? 0 : rightSpacing;
        int height = isLastRow(manager, count, position) ? 0 : bottomSpacing;
        // The strip extends the bottom gap, if any, below the child so the corner where the right
        // and bottom gaps meet is also painted.
        canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height, paint);
    }


    /**
     * @param orientation 线性布局的方向
     * @param height      间隔高度
     * @param width       间隔宽度
     */
    public static GridSpacingDecoration create(final int orientation, final int height, final int width) {
        // Color 0 is fully transparent, so the gaps are reserved but nothing visible is painted.
        return create(orientation, height, width, 0);
    }

    /**
     * @param orientation 线性布局的方向
     * @param height      间隔高度
     * @param width       间隔宽度
     * @param color       间隔颜色
     */
    public static GridSpacingDecoration create(final int orientation, final int height, final int width, int color) {
        return new GridSpacingDecoration(orientation, height, width, color);
    }
}
