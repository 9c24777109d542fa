/*
 * Reserves and paints gaps in a linear RecyclerView. getItemOffsets adds dividerSize below each
 * item in vertical mode, or to its right in horizontal mode, except after the last adapter item.
 * onDraw paints a strip of that size after each attached child in the paint's color. The
 * orientation field should match the layout manager's.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    /**
     * 间隔大小,单位为px
     */
    public int dividerSize = 40;

    /**
     * 间隔颜色
     */
    public int color = Color.RED;
    /**
     * 布局方向模式
     * {@link RecyclerView#VERTICAL}
     * {@link RecyclerView#HORIZONTAL}
     */
    public int orientation;

    public LinearSpacingDecoration(final int orientation, final int dividerSize, final int color) {
        super();
        this.dividerSize = dividerSize;
        this.color = color;
        this.orientation = orientation;

        // The color is copied into the paint here, so changing the color field later does not
        // change what is drawn.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.color);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        final int count = adapter.getItemCount();
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (this.orientation == RecyclerView.VERTICAL) {
            // The last item is the one whose position equals count - 1; with 5 items, only
            // position 4 gets no gap.
            if (this.isLastItem(count, position)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, dividerSize);
            }
        } else {//排除水平方向最后一项触发dividerSize,其余添加间隔线
            if (this.isLastItem(count, position)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    public final boolean isLastItem(final int count, final int position) {
        return count == position + 1;
    }

    /**
     * 注意这里drawRect是一个矩形,如果你设置的颜色没错，这里绘制的东西可能过小，就会看不见，建议：直接在这里设置颜色
     */
    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        // save and restore keep any canvas state changes out of the rest of the RecyclerView's
        // drawing.
        c.save();
        for (int i = 0, size = parent.getChildCount(); i < size; i++) {
            final View child = parent.getChildAt(i);
            // In vertical lists each strip spans the parent's full width from the child's bottom
            // edge; in horizontal lists it spans the full height from the child's right edge. This
            // holds for every child including the last.
            if (this.orientation == RecyclerView.VERTICAL) {
                c.drawRect(0, child.getBottom(), parent.getWidth(), child.getBottom() + dividerSize, paint);
            } else {
                c.drawRect(child.getRight(), 0, child.getRight() + dividerSize, parent.getHeight(), paint);
            }
        }
        c.restore();
    }
}
