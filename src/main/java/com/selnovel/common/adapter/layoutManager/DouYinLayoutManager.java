/*
 * Pages a list one item at a time. A PagerSnapHelper snaps each fling to a single child. The
 * manager also listens to its own RecyclerView's child attach and detach events to tell an
 * OnViewPagerListener which page came in and which went out. The sign of the last delta passed to
 * scrollVerticallyBy is kept in scrollDy, and it sets the direction flag of both callbacks. The
 * listener is set separately and may stay null, in which case nothing is reported.
 */
package com.selnovel.common.adapter.layoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DouYinLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    public PagerSnapHelper pagerHelper;
    /**
     * Last vertical delta requested, positive when moving toward later items; it starts at 0
     * before any scroll.
     */
    public int scrollDy;

    public DouYinLayoutManager(Context context){
        super(context);
        pagerHelper = new PagerSnapHelper();
    }


    @Override
    public void onAttachedToWindow(RecyclerView paramRecyclerView) {
        // Removing first keeps a single registration if the view is attached to a window more than
        // once.
        paramRecyclerView.removeOnChildAttachStateChangeListener(this);
        paramRecyclerView.addOnChildAttachStateChangeListener(this);
        this.pagerHelper.attachToRecyclerView(paramRecyclerView);
        super.onAttachedToWindow(paramRecyclerView);
    }

    @Override
    public void onScrollStateChanged(int paramInt) {
        if (paramInt == 0) {
            this.pagerHelper.findSnapView(this);
        }
        super.onScrollStateChanged(paramInt);
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }

    @Override
    public int scrollVerticallyBy(int paramInt, RecyclerView.Recycler paramo, RecyclerView.State paramState) {
        this.scrollDy = paramInt;
        return super.scrollVerticallyBy(paramInt, paramo, paramState);
    }

    @Override
    public void onChildViewAttachedToWindow(View paramView) {
        // Zero counts as forward here, so an attach before any scroll (dy 0) reports isNext true.
        if (this.scrollDy >= 0) {
            if (this.listener != null)
                this.listener.onPageSelected(true, paramView);
        } else if (this.listener != null) {
            this.listener.onPageSelected(false, paramView);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View paramView) {
        // Zero counts as backward for the detached view: dy 35 gives isNext false, while dy 0 or
        // -35 gives true.
        if (this.scrollDy > 0) {
            // Released is reported on every detach, whatever the size of the last delta.
            if (this.listener != null)
                this.listener.onPageReleased(false, paramView);
        } else {
            if (this.listener != null)
                this.listener.onPageReleased(true, paramView);
        }
    }

    public interface OnViewPagerListener {
        void onPageReleased(boolean isNext, View paramView);

        void onPageSelected(boolean isNext, View paramView);
    }

    public OnViewPagerListener listener;

    public void setOnViewPagerListener(OnViewPagerListener paramOnViewPagerListener) {
        this.listener = paramOnViewPagerListener;
    }
}
