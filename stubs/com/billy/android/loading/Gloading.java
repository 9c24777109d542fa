// Stand-in for the Gloading library (com.billy.android.loading), not served by the registry: wraps
// a view in a FrameLayout that takes its place, where status views would be shown, and keeps the
// retry task for them. The project shows no status view, so Adapter declares no member.
package com.billy.android.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {

    /**
     * Makes the status views of a wrapped view. The project's adapters declare no member.
     */
    public interface Adapter {
    }

    private static volatile Gloading sDefault;

    private final Adapter mAdapter;

    private Gloading(Adapter adapter) {
        this.mAdapter = adapter;
    }

    public static Gloading getDefault() {
        if (sDefault == null) {
            synchronized (Gloading.class) {
                if (sDefault == null) {
                    sDefault = new Gloading(null);
                }
            }
        }
        return sDefault;
    }

    /**
     * The wrapper takes the view's layout params and, if the view has a parent, its place there.
     */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            wrapper.setLayoutParams(lp);
        }
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(mAdapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private Runnable mRetryTask;

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.mAdapter = adapter;
            this.mContext = context;
            this.mWrapper = wrapper;
        }

        /**
         * The task a status view runs to load again.
         */
        public Holder withRetry(Runnable task) {
            this.mRetryTask = task;
            return this;
        }

        public ViewGroup getWrapper() {
            return mWrapper;
        }
    }
}
