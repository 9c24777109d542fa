package com.callera.tvthumb.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.banner.BannerPageComparator;
import app.banner.BannerScroller;

/**
 * ViewPager of XXBanner. Page flips take a fixed time (BannerScroller), and the current page is
 * drawn after its neighbours, so pages that overlap (negative page margin) stay under it.
 */
public class XXBannerViewPager extends ViewPager {

    public XXBannerViewPager(Context context) {
        this(context, null);
    }

    public XXBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Every later page flip, by code or by key, takes duration milliseconds.
     */
    public void setScrollDuration(int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new BannerScroller(getContext(), duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drawing order worked out at the first index of each pass (i == 0) and reused for the rest.
     */
    public List<Integer> drawingOrder = new ArrayList<>();

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (i == 0 || drawingOrder.size() != childCount) {
            // The child closest to the scroll position is the current page; it goes last.
            int current = -1;
            int best = Integer.MAX_VALUE;
            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                int distance = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
                if (distance < best) {
                    best = distance;
                    current = index;
                }
            }
            drawingOrder.clear();
            for (int index = 0; index < childCount; index++) {
                if (index != current) {
                    drawingOrder.add(index);
                }
            }
            Collections.sort(drawingOrder, new BannerPageComparator(this));
            if (current >= 0) {
                drawingOrder.add(current);
            }
        }
        return drawingOrder.get(i);
    }
}
