/*
 * Wraps one AliPlayer in a FrameLayout and manages the surface it draws on. init creates the
 * player and installs the player's only prepared listener. That listener first reports one-stream
 * media to the RenderModeCallback, then calls the listener given to setOnPreparedListener. No
 * render child exists until setSurfaceType adds one; its callback then hands each new surface to
 * the player and clears it when the surface goes. Other setters and playback calls go straight to
 * the player.
 */
package com.callera.tvthumb.widgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import app.video.VideoView;

/**
 * Video view around one AliPlayer. The player draws into a TextureView or SurfaceView child (see
 * setSurfaceType); playback calls and listener setters are passed on to the player.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        TEXTURE_VIEW,
        SURFACE_VIEW
    }

    /**
     * Told after prepare when the media holds only a video stream or only an audio stream.
     */
    public interface RenderModeCallback {
        /**
         * Neither method is called when the media has both a video and an audio track, or neither.
         */
        void onVideoOnly();

        void onAudioOnly();
    }

    /**
     * Created once per view and never replaced; every call below goes to it.
     */
    private AliPlayer aliPlayer;
    private VideoView videoView;
    private RenderModeCallback renderModeCallback;
    /**
     * Kept here instead of on the player because init already owns the player's prepared listener.
     * Setting another one on the player directly would replace it, and the track check would stop.
     */
    private IPlayer.OnPreparedListener preparedListener;

    public AliyunRenderView(Context context) {
        super(context);
        init(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // Runs the track check before the outside listener, so a RenderModeCallback hears about
        // the media first.
        aliPlayer.setOnPreparedListener(() -> {
            notifyStreamTrackType();
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
    }

    /**
     * Replaces the render child with a view of the given type; the player draws on its surface
     * while that surface exists.
     */
    public void setSurfaceType(SurfaceType surfaceType) {
        // Removing the old child keeps a single render view in the layout when the type is
        // changed.
        if (videoView != null) {
            removeView(videoView.getView());
        }
        if (surfaceType == SurfaceType.SURFACE_VIEW) {
            videoView = new SurfaceRenderView(getContext());
        } else {
            videoView = new TextureRenderView(getContext());
        }
        videoView.setCallback(new VideoView.Callback() {
            @Override
            public void onSurfaceReady(Surface surface) {
                aliPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                // The surface keeps being the same one; the player scales into it by its scale mode.
            }

            @Override
            public void onSurfaceReleased() {
                // The player lets go of the surface before the render view releases it.
                aliPlayer.setSurface(null);
            }
        });
        // Index 0 places the render view under any overlays added to this layout.
        addView(videoView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void notifyStreamTrackType() {
        MediaInfo mediaInfo = aliPlayer.getMediaInfo();
        // Nothing is reported while no callback is set, or before track info is available.
        if (renderModeCallback == null || mediaInfo == null || mediaInfo.getTrackInfos() == null) {
            return;
        }
        // VOD tracks carry both streams; only separate video/audio tracks tell a one-stream media.
        boolean hasVideo = false;
        boolean hasAudio = false;
        for (TrackInfo info : mediaInfo.getTrackInfos()) {
            if (info.getType() == TrackInfo.Type.TYPE_VIDEO) {
                hasVideo = true;
            } else if (info.getType() == TrackInfo.Type.TYPE_AUDIO) {
                hasAudio = true;
            }
        }
        // Example: tracks of types video and audio set both flags and call nothing, while a single
        // audio track calls onAudioOnly. Tracks of other types are ignored.
        if (hasVideo && !hasAudio) {
            renderModeCallback.onVideoOnly();
        } else if (hasAudio && !hasVideo) {
            renderModeCallback.onAudioOnly();
        }
    }

    public AliPlayer getAliPlayer() {
        return aliPlayer;
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        aliPlayer.setScaleMode(scaleMode);
    }

    public MediaInfo getMediaInfo() {
        return aliPlayer.getMediaInfo();
    }

    /**
     * Sets the source and starts preparing it.
     */
    public void setDataSource(VidSts vidSts) {
        // The prepared listener from init fires once this prepare completes, which triggers the
        // track check.
        aliPlayer.setDataSource(vidSts);
        aliPlayer.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
        aliPlayer.setAutoPlay(autoPlay);
    }

    public void start() {
        aliPlayer.start();
    }

    public void pause() {
        aliPlayer.pause();
    }

    /**
     * Continues a paused (or finished) playback.
     */
    public void resume() {
        // Same player call as start.
        aliPlayer.start();
    }

    public void stop() {
        aliPlayer.stop();
    }

    public void release() {
        aliPlayer.release();
    }

    public long getDuration() {
        return aliPlayer.getDuration();
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        aliPlayer.seekTo(position, seekMode);
    }

    public void selectTrack(int index, boolean accurate) {
        aliPlayer.selectTrack(index, accurate);
    }

    /**
     * Stored, not given to the player; the listener from init calls it after the track check.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        aliPlayer.setOnVideoSizeChangedListener(listener);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        aliPlayer.setOnRenderingStartListener(listener);
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        aliPlayer.setOnLoadingStatusListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        aliPlayer.setOnInfoListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        aliPlayer.setOnStateChangedListener(listener);
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        aliPlayer.setOnSeekCompleteListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        aliPlayer.setOnCompletionListener(listener);
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener listener) {
        aliPlayer.setOnSubtitleDisplayListener(listener);
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        aliPlayer.setOnTrackChangedListener(listener);
    }

    public void setOnTrackReadyListener(IPlayer.OnTrackReadyListener listener) {
        aliPlayer.setOnTrackReadyListener(listener);
    }

    /**
     * Only read when prepare completes, so it must be set before setDataSource for that media to
     * be reported.
     */
    public void setOnVideoStreamTrackType(RenderModeCallback callback) {
        renderModeCallback = callback;
    }
}
