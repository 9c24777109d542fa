/*
 * SurfaceView render target that passes its holder's surface events to one VideoView.Callback:
 * created, size changed and destroyed each map to one callback method.
 */
package com.callera.tvthumb.widgets.widget;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.video.VideoView;

/**
 * SurfaceView render target of AliyunRenderView: hands the player the holder's Surface while it
 * exists.
 */
public class SurfaceRenderView extends SurfaceView implements VideoView, SurfaceHolder.Callback {
    private Callback callback;

    public SurfaceRenderView(Context context) {
        super(context);
        // Registers this view for its own holder's events, so the callbacks below run.
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
        // A surface that already exists when the callback arrives is passed on at once, since
        // surfaceCreated will not fire again for it.
        if (callback != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            callback.onSurfaceReady(getHolder().getSurface());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (callback != null) {
            callback.onSurfaceReady(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (callback != null) {
            callback.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Told while the surface still exists, so the player can drop it before it goes away.
        if (callback != null) {
            callback.onSurfaceReleased();
        }
    }
}
