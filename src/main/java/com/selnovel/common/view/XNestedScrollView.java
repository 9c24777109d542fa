/*
 * Scrolls this view itself first during nested scrolling until its offset reaches the header
 * height. It also keeps its offset from going past that height. onScrollChanged records the offset
 * that onNestedPreScroll checks, and setHeaderViewHeight sets the limit both use. With the default
 * height of 0 nothing is taken before the child.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;

public class XNestedScrollView extends NestedScrollView {

    public int headerViewHeight = 0;
    //当前滚动的距离
    public int currentScrollY = 0;

    public XNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public XNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // While the offset is below the header height, this view scrolls by the whole delta and
        // marks all of it consumed. For example, with header 300, offset 100 and dy 50, this view
        // moves to 150.
        if (currentScrollY < headerViewHeight) {
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Recorded before the clamp below, so it can briefly exceed headerViewHeight until the
        // clamping scrollTo triggers another call.
        this.currentScrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);

        //不超过头部区域高度
        if (getScrollY() > headerViewHeight) {
            // For example, with header 300, an offset of 340 is pulled back to 300.
            scrollTo(0, headerViewHeight);
        }
        LogUtils.d("onScrollChanged~~~l:" + l + "  t:" + t + "   oldl:" + oldl + "  oldt:" + oldt);
    }

    //设置头部高度
    public void setHeaderViewHeight(int headerViewHeight) {
        this.headerViewHeight = headerViewHeight;
    }


}
