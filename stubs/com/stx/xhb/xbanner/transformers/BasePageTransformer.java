// Stand-in for the XBanner library (com.stx.xhb.xbanner), not served by the registry: a
// ViewPager.PageTransformer that hands each page to one of three handlers by its position.
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * position is the page's offset from the centre in page widths: 0 is the current page, -1 the
     * page on the left, 1 the page on the right.
     */
    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0f || position > 1.0f) {
            handleInvisiblePage(view, position);
        } else if (position <= 0.0f) {
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);

    public static BasePageTransformer getPageTransformer(Transformer transformer) {
        switch (transformer) {
            case Default:
            default:
                return new DefaultPageTransformer();
        }
    }

    /**
     * Leaves every page where the ViewPager lays it out.
     */
    public static class DefaultPageTransformer extends BasePageTransformer {
        @Override
        public void handleInvisiblePage(View view, float position) {
        }

        @Override
        public void handleLeftPage(View view, float position) {
        }

        @Override
        public void handleRightPage(View view, float position) {
        }
    }
}
