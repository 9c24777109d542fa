/*
 * Shows a list of models as swipeable pages and can step through them on a timer. setData stores
 * the layout and models in public fields and installs a fresh BannerPagerAdapter. That adapter
 * reads those fields and the listeners each time it inflates a page, so it holds no copy of its
 * own. Auto-play is one Runnable posted on a main-looper Handler: attaching, becoming visible and
 * setData start it, while detaching, hiding and disabling stop it. Setting a listener rebuilds the
 * pages so that they pick it up.
 */
package com.callera.tvthumb.widgets.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;

import com.stx.xhb.xbanner.transformers.BasePageTransformer;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerItemClickListener;

/**
 * 轮播图：一个 ViewPager 按数据逐页显示，每页由 layoutResId 填充后交给 OnBindListener 绑定，
 * 可自动轮播。
 * <p>
 * Pager positions are the data indices (0 .. getRealCount() - 1); auto-play steps to the next page
 * and wraps from the last page back to the first.
 */
public class XXBanner extends RelativeLayout {

    /**
     * Called for each page view after it is inflated.
     */
    public interface OnBindListener {
        /**
         * model is data.get(position), and view is the page just inflated, before it is added to
         * the pager.
         */
        void onBind(XXBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XXBanner banner, Object model, View view, int position);
    }

    /**
     * Delay in milliseconds before the first auto step and between later steps, unless
     * autoPlayTime is changed.
     */
    public static final int DEFAULT_AUTO_PLAY_TIME = 5000;
    /**
     * Milliseconds one page flip takes; the constructor gives it to the pager's scroller.
     */
    public static final int DEFAULT_PAGE_CHANGE_DURATION = 800;

    public XXBannerViewPager viewPager;
    /**
     * Never null after setData, which swaps a null list for an empty one; the adapter reads it for
     * its count and for each page's model.
     */
    public List<?> data = new ArrayList<>();
    @LayoutRes
    public int layoutResId;
    public OnBindListener bindListener;
    public OnItemClickListener onItemClickListener;
    public boolean autoPlayAble = true;
    public boolean isClipChildrenMode;
    public int autoPlayTime = DEFAULT_AUTO_PLAY_TIME;
    public Handler handler;
    /**
     * Steps one page per run and wraps: with three pages, current item 2 gives (2 + 1) % 3 = 0. It
     * reposts itself every autoPlayTime ms as long as the handler exists, even when the count has
     * dropped below two. Only removeCallbacks in stopAutoPlay ends the chain.
     */
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, true);
            }
            if (handler != null) {
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    public XXBanner(Context context) {
        this(context, null);
    }

    public XXBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A main-looper handler runs the task on the UI thread, where the pager may be changed.
        handler = new Handler(Looper.getMainLooper());
        viewPager = new XXBannerViewPager(context);
        viewPager.setScrollDuration(DEFAULT_PAGE_CHANGE_DURATION);
        // Index 0 keeps the pager under any child added later.
        addView(viewPager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one page per model, each inflated from layoutResId. Starts again from the first page.
     */
    public void setData(@LayoutRes int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.data = models == null ? new ArrayList<>() : models;
        // The pending step is removed before the adapter is swapped, so it cannot move a pager
        // that is being reset.
        stopAutoPlay();
        viewPager.setAdapter(new BannerPagerAdapter(this));
        // When the view is hidden or detached, onVisibilityChanged or onAttachedToWindow starts
        // the timer later instead.
        if (getWindowVisibility() == VISIBLE && isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    public void setBindListener(OnBindListener bindListener) {
        this.bindListener = bindListener;
        refreshPages();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        refreshPages();
    }

    /**
     * Pages made before a listener was set are made again, so they get it too.
     */
    public void refreshPages() {
        // The adapter's getItemPosition returns POSITION_NONE, so this makes the pager destroy and
        // re-inflate every live page. With no adapter yet there are no pages to redo.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * In clip-children mode the banner lets pages draw outside the pager, so neighbouring pages
     * can show beside the current one.
     */
    public void setIsClipChildrenMode(boolean isClipChildrenMode) {
        this.isClipChildrenMode = isClipChildrenMode;
        setClipChildren(!isClipChildrenMode);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /**
     * Does nothing unless auto-play is allowed and there are at least two pages.
     */
    public void startAutoPlay() {
        // Removing first keeps a single pending task. Attach and visibility callbacks can both
        // call this, and without it each call would add another chain and speed up the steps.
        stopAutoPlay();
        if (autoPlayAble && getRealCount() > 1 && handler != null) {
            handler.postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    public void stopAutoPlay() {
        if (handler != null) {
            handler.removeCallbacks(autoPlayTask);
        }
    }

    public XXBannerViewPager getViewPager() {
        return viewPager;
    }

    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, BasePageTransformer.getPageTransformer(transformer));
    }

    public int getBannerCurrentItem() {
        // An empty banner reports 0 without asking the pager.
        if (getRealCount() == 0) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        setBannerCurrentItem(position, false);
    }

    public void setBannerCurrentItem(int position, boolean smoothScroll) {
        // position is a data index; no mapping is applied.
        viewPager.setCurrentItem(position, smoothScroll);
    }

    public int getRealCount() {
        return data == null ? 0 : data.size();
    }

    public static OnItemClickListener getOnItemClickListener(XXBanner banner) {
        return banner.onItemClickListener;
    }

    public static List<?> getData(XXBanner banner) {
        return banner.data;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The queued task refers to this view from the main-looper queue; removing it on detach
        // stops steps on a view that is off screen.
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called from the View constructor too, before the fields are set.
        if (viewPager == null) {
            return;
        }
        // visibility belongs to changedView, which may be this banner or one of its ancestors.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * One page per model. A click on a page goes to the banner's OnItemClickListener, if set.
     */
    public static class BannerPagerAdapter extends PagerAdapter {

        /**
         * Read live for count, layout, listeners and models, so each page reflects the banner's
         * fields at the moment it is made.
         */
        public final XXBanner banner;

        public BannerPagerAdapter(XXBanner banner) {
            this.banner = banner;
        }

        @Override
        public int getCount() {
            return banner.getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added below by hand so that the view itself can be
            // returned as the page key.
            View view = LayoutInflater.from(container.getContext()).inflate(banner.layoutResId, container, false);
            if (banner.bindListener != null) {
                banner.bindListener.onBind(banner, banner.data.get(position), view, position);
            }
            // The click listener is set only if a listener exists when the page is made;
            // setOnItemClickListener rebuilds the pages to cover earlier ones.
            if (banner.onItemClickListener != null) {
                view.setOnClickListener(new BannerItemClickListener(this, position));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every page as gone on notifyDataSetChanged, which is what lets refreshPages
            // redo them all.
            return POSITION_NONE;
        }
    }
}
