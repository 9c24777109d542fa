/*
 * Pauses Glide image requests while a RecyclerView flings and resumes them when it goes idle or is
 * dragged. install creates the listener and adds it to the list. The constructor registers the
 * same object as an observer of the owner's lifecycle. On ON_DESTROY it clears the list's scroll
 * listeners and unregisters itself, and scroll events that arrive once the owner is destroyed are
 * ignored.
 */
package com.selnovel.common.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.blankj.utilcode.util.LogUtils;

public class GlideOnScrollListener extends RecyclerView.OnScrollListener implements LifecycleObserver {
    public LifecycleOwner lifecycleOwner;
    public RecyclerView recyclerView;

    public GlideOnScrollListener(LifecycleOwner lifecycleOwner, RecyclerView recyclerView) {
        this.lifecycleOwner = lifecycleOwner;
        this.recyclerView = recyclerView;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // 如果Activity/Fragment销毁了，也直接返回
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Glide.with(view) resolves the request manager of the view's host, so pausing holds back
        // that manager's requests, not only this list's rows.
        RequestManager request = Glide.with(recyclerView);
        // IDLE and DRAGGING share one branch, and any other state, which in RecyclerView is
        // SETTLING, takes the pause branch.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // 静止或拖动时恢复图片加载
                if (request.isPaused()) {
                    request.resumeRequests();
                }
                break;
            default:
                // 惯性滑动时暂停图片加载
                if (!request.isPaused()) {
                    request.pauseRequests();
                }
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // clearOnScrollListeners removes every scroll listener on the list, not just this one.
        recyclerView.clearOnScrollListeners();
        owner.getLifecycle().removeObserver(this);
        LogUtils.dTag("GlideOnScrollListener", "onDestroy~~~~~~~~~~~~~~~" + owner.getClass().getSimpleName());
    }

    /**
     * 根据RecyclerView的滑动状态暂停或恢复Glide加载图片，
     * 并在Fragment或Activity销毁时移除监听。
     */
    public static void install(final LifecycleOwner lifecycleOwner, RecyclerView recyclerView) {
        // No reference is returned; the listener is removed through onDestroy rather than by the
        // caller.
        recyclerView.addOnScrollListener(new GlideOnScrollListener(lifecycleOwner, recyclerView));
    }


}
