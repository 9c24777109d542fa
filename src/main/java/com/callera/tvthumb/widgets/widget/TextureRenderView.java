/*
 * TextureView render target that wraps its SurfaceTexture in a Surface and passes the surface's
 * life to one VideoView.Callback. The Surface is made when the texture becomes available, handed
 * again to a callback set later, and released when the texture is destroyed.
 */
package com.callera.tvthumb.widgets.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.video.VideoView;

/**
 * TextureView render target of AliyunRenderView: hands the player a Surface made from its texture
 * while the texture exists.
 */
public class TextureRenderView extends TextureView implements VideoView, TextureView.SurfaceTextureListener {
    private Callback callback;
    /**
     * Null except between texture available and texture destroyed.
     */
    private Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
        // Covers a callback set after the texture is already available.
        if (callback != null && surface != null) {
            callback.onSurfaceReady(surface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (callback != null) {
            callback.onSurfaceReady(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (callback != null) {
            callback.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (callback != null) {
            // The callback drops the surface before it is released below.
            callback.onSurfaceReleased();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
