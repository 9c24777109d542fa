/*
 * A horizontal strip holding a scrollable row of cells beside a close button, sized so that
 * maxVisibleCount cells fill the width left after the padding and the button. The constructor
 * builds the view tree in code: a weighted HorizontalScrollView wrapping a horizontal
 * cellContainer, then the cancel ImageView, whose click goes to a ContainerClickListener. Fade-in
 * and slide-out animations are loaded first with listeners given this container, and both are
 * cancelled on detach. onMeasure recomputes the square cell size on every measure pass.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovel.common.R;

import com.blankj.utilcode.util.ConvertUtils;
import app.util.Logger;
import app.view.listener2.ContainerClickListener;
import app.view.listener2.HideAnimationListener;
import app.view.listener2.ShowAnimationListener;

import java.util.ArrayList;
import java.util.List;

public class HorizontalViewContainer<T> extends LinearLayout {
    public LinearLayout cellContainer;
    public HorizontalScrollView scrollView;
    public ImageView cancelView;
    public TextView lastCountView;
    /**
     * Read from outside through the static getClearListener.
     */
    public HorizontalViewContainer.OnClearListener clearListener;
    /**
     * Both flags are read only in initView, during construction, so changing them later does not
     * alter the views.
     */
    public boolean cancelVisible = true;
    public boolean scrollEnabled = true;
    /**
     * The item count drives the +N overflow tips built in getLastCountTips.
     */
    public List<T> items = new ArrayList();
    /**
     * Written in onMeasure; perCellHeight is always set equal to perCellWidth, so cells are
     * square.
     */
    public int perCellWidth;
    public int perCellHeight;
    public Animation fadeInAnimation;
    public Animation slideOutAnimation;
    // 第一屏显示的个数
    public int maxVisibleCount = 6;

    public HorizontalViewContainer(Context context) {
        super(context);
        this.initView(context);
    }

    public final void initView(Context context) {
        // Animations are loaded before the views are built, and their listeners hold a reference
        // to this container.
        this.initAnimations();
        this.setOrientation(HORIZONTAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and as tall as the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        this.setLayoutParams(layoutParams);
        this.setBackgroundColor(Color.parseColor("#F7F9FA"));
        this.setPadding(this.getRootPaddingLR(),  this.getRootPaddingTB(), this.getRootPaddingLR(),  this.getRootPaddingTB());
        this.scrollView = new HorizontalScrollView(context);
        this.cellContainer = new LinearLayout(context);
        this.cellContainer.setOrientation(HORIZONTAL);
        this.cancelView = new ImageView(context);
        // Zero width with weight 1 lets the scroll view take all the width the cancel button
        // leaves.
        LayoutParams scrollViewLayoutParams = new LayoutParams(0, -2);
        scrollViewLayoutParams.weight = 1;
        scrollViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.scrollView.setLayoutParams(scrollViewLayoutParams);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.addView(this.scrollView);
        // FrameLayout params are used because the parent, a HorizontalScrollView, is a
        // FrameLayout.
        FrameLayout.LayoutParams cellContainerLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        this.cellContainer.setLayoutParams(cellContainerLayoutParams);
        this.scrollView.addView(this.cellContainer);
        LayoutParams cancelViewLayoutParams = new LayoutParams(-2, -2);
        cancelViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        cancelViewLayoutParams.leftMargin = getCancelViewMarginLeft();
        this.cancelView.setLayoutParams(cancelViewLayoutParams);
        this.addView(this.cancelView);
        this.cancelView.setVisibility(this.cancelVisible ? VISIBLE : GONE);
        this.cancelView.setImageResource(R.drawable.ic_close);
        this.cancelView.setOnClickListener(new ContainerClickListener(this));
        this.scrollView.setEnabled(this.scrollEnabled);
    }

    public final void initAnimations() {
        this.fadeInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
        this.fadeInAnimation.setAnimationListener(new ShowAnimationListener(this));
        this.slideOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_out_right);
        this.slideOutAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.debug("HorizontalViewContainer", "onAttachedToWindow~~~~~");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug("HorizontalViewContainer", "onDetachedFromWindow~~~~~");
        // The null checks cover detach, and since both animations are created in the constructor
        // they are normally present.
        if (this.fadeInAnimation != null) {
            this.fadeInAnimation.cancel();
        }

        if (this.slideOutAnimation != null) {
            this.slideOutAnimation.cancel();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredWidth is the width set by this measure pass, so it is valid before the
        // first layout.
        int width = this.getMeasuredWidth();
        this.getHeight();
        int leftPadding = this.getPaddingLeft();
        int rightPadding = this.getPaddingRight();
        // With a 1080 pixel width, 48 pixels of padding on each side (16 dp at density 3) and a 48
        // pixel cancel view, (1080 - 48 - 48 - 48) / 6 gives 156 pixels per cell. Integer division
        // drops any remainder. cancelView has already been measured by super.onMeasure.
        this.perCellWidth = (width - leftPadding - rightPadding - this.cancelView.getMeasuredWidth()) / this.maxVisibleCount;
        this.perCellHeight = this.perCellWidth;
    }

    /**
     * Returns the overflow beyond maxVisibleCount as "+N", capped at +99: 8 items give "+2", 110
     * give "+99" and 6 or fewer give "". It also sets lastCountView's visibility as a side effect.
     */
    private String getLastCountTips() {
        this.lastCountView.setVisibility(this.items.size() > this.maxVisibleCount ? VISIBLE : GONE);
        int last = this.items.size() - this.maxVisibleCount;
        return last <= 0 ? "" : "+" + (last > 99 ? 99 : last);
    }

    /**
     * Counts the views in cellContainer, not the entries in items.
     */
    public int getCellCount() {
        return this.cellContainer.getChildCount();
    }


    /**
     * Each dimension helper converts dp to pixels for the current screen density on every call.
     */
    private int getCancelViewMarginLeft() {
        return ConvertUtils.dp2px(12f);
    }

    private int getRootPaddingLR() {
        return ConvertUtils.dp2px(16f);
    }

    private int getRootPaddingTB() {
        return ConvertUtils.dp2px(8f);
    }

    /**
     * A fixed 40 dp, separate from the perCellWidth that onMeasure computes.
     */
    private int getCellWidth(){
        return ConvertUtils.dp2px(40f);
    }

    private int getCellHeight(){
        return ConvertUtils.dp2px(40f);
    }

    private int getCellMarginLeft(){
        return ConvertUtils.dp2px(12f);
    }

    /**
     * Static accessors that read the fields of the container passed in.
     */
    public static ImageView getCancelView(HorizontalViewContainer horizontalViewContainer) {
        return horizontalViewContainer.cancelView;
    }

    public static OnClearListener getClearListener(HorizontalViewContainer horizontalViewContainer) {
        return horizontalViewContainer.clearListener;
    }

    /**
     * The type parameter is not used by onClear.
     */
    public interface OnClearListener<T> {
        void onClear();
    }
}
