// Stand-in for the Aliyun VOD player SDK (com.aliyun.player, AliyunPlayer 5.x), not served by the registry:
// the native player cannot be had, so this class walks the player life cycle the app listens to
// without decoding or drawing anything.
//   setDataSource(VidSts) + prepare(): on the next main-Looper turn the source is checked (a vid and
//     the three STS values are required, otherwise onError and state error). A good source gets a
//     MediaInfo with one VOD track per definition (LD/SD/HD by default, each of a different file
//     size), then onTrackReady, onVideoSizeChanged, state prepared, onPrepared and, with auto play,
//     start (onInfo AutoPlayStart).
//   start(): state started, onRenderingStart once per prepare; while started a Handler on the main
//     Looper posts one onInfo(CurrentPosition) per second of play. Reaching the duration loops
//     (onInfo LoopingStart) or ends (state completion, onCompletion).
//   pause()/stop(): state paused/stopped (stop also drops anything still pending, a prepare too).
//   seekTo(): moves the position at once; on the next turn loading begin/progress/end,
//     onSeekComplete and onInfo(CurrentPosition) follow.
//   selectTrack(): on the next turn onChangedSuccess (and onVideoSizeChanged when the size differs)
//     or onChangedFail for an unknown index.
// State changes from start/pause/stop are reported at once. Every video lasts DURATION_MS unless the
// play config sets a shorter preview time. Under Robolectric a test advances the main Looper clock
// (shadowOf(getMainLooper()).idleFor(...)) to run the posted steps and the ticks.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.Definition;
import com.aliyun.player.source.VidSts;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AliPlayer implements IPlayer {
    /** Length of every stand-in video, in ms. */
    public static final long DURATION_MS = 120_000L;
    /** Time between two CurrentPosition reports, in ms. */
    public static final long TICK_MS = 1000L;
    /** Inaccurate seeks land on a multiple of this (the stand-in's key-frame distance), in ms. */
    public static final long KEY_FRAME_MS = 1000L;

    /** Stand-in error codes. */
    public static final int ERROR_NO_SOURCE = 1;
    public static final int ERROR_NO_STS = 2;
    public static final int ERROR_NO_TRACK = 3;

    private static final Pattern PREVIEW_TIME = Pattern.compile("\"PreviewTime\"\\s*:\\s*\"?(\\d+)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private VidSts source;
    private MediaInfo mediaInfo;
    private TrackInfo currentTrack;
    private int state = idle;
    private long position;
    private long duration;
    private boolean autoPlay;
    private boolean loop;
    private boolean renderingStarted;
    private boolean released;
    private float volume = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;

    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;
    private OnCompletionListener completionListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnStateChangedListener stateChangedListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnTrackChangedListener trackChangedListener;
    private OnTrackReadyListener trackReadyListener;
    private OnRenderingStartListener renderingStartListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnSubtitleDisplayListener subtitleDisplayListener;

    /**
     * The context is not needed by the stand-in, which has nothing to load from resources.
     */
    AliPlayer(Context context) {
    }

    public void setDataSource(VidSts vidSts) {
        source = vidSts;
    }

    public void prepare() {
        if (released) return;
        handler.removeCallbacksAndMessages(null);
        mediaInfo = null;
        currentTrack = null;
        position = 0;
        duration = 0;
        renderingStarted = false;
        setState(initalized);
        final VidSts prepared = source;
        handler.post(() -> finishPrepare(prepared));
    }

    private void finishPrepare(VidSts vidSts) {
        if (vidSts == null || isEmpty(vidSts.getVid())) {
            fail(ERROR_NO_SOURCE, "no vid to play");
            return;
        }
        if (isEmpty(vidSts.getAccessKeyId()) || isEmpty(vidSts.getAccessKeySecret())
                || isEmpty(vidSts.getSecurityToken())) {
            fail(ERROR_NO_STS, "STS credentials missing for vid " + vidSts.getVid());
            return;
        }
        duration = DURATION_MS;
        long previewMs = previewTimeOf(vidSts.getPlayConfig()) * 1000L;
        if (previewMs > 0 && previewMs < duration) {
            duration = previewMs;
        }
        mediaInfo = new MediaInfo("video", buildTracks(vidSts.getDefinitions(), duration));
        currentTrack = mediaInfo.getTrackInfos().get(0);
        if (trackReadyListener != null) trackReadyListener.onTrackReady(mediaInfo);
        if (state != initalized) return;
        if (videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(currentTrack.getVideoWidth(), currentTrack.getVideoHeight());
        }
        setState(prepared);
        if (preparedListener != null) preparedListener.onPrepared();
        // The listener may have started or stopped the player itself.
        if (autoPlay && state == prepared) {
            play(true);
        }
    }

    private static List<TrackInfo> buildTracks(List<Definition> wanted, long durationMs) {
        List<Definition> definitions = new ArrayList<>();
        if (wanted != null) {
            for (Definition definition : wanted) {
                if (definition != Definition.DEFINITION_AUTO && !definitions.contains(definition)) {
                    definitions.add(definition);
                }
            }
        }
        if (wanted == null || wanted.isEmpty() || wanted.contains(Definition.DEFINITION_AUTO)) {
            definitions.clear();
            definitions.add(Definition.DEFINITION_LD);
            definitions.add(Definition.DEFINITION_SD);
            definitions.add(Definition.DEFINITION_HD);
        }
        List<TrackInfo> tracks = new ArrayList<>();
        for (int i = 0; i < definitions.size(); i++) {
            Definition definition = definitions.get(i);
            int height;
            int kbps;
            switch (definition) {
                case DEFINITION_FD:
                    height = 270;
                    kbps = 300;
                    break;
                case DEFINITION_LD:
                    height = 360;
                    kbps = 500;
                    break;
                case DEFINITION_SD:
                    height = 540;
                    kbps = 1000;
                    break;
                default:
                    height = 720;
                    kbps = 2000;
                    break;
            }
            // Bytes of a constant-rate stream: kbit/s * 1000 / 8 * seconds.
            long fileSize = kbps * 125L * durationMs / 1000L;
            tracks.add(new TrackInfo(i, TrackInfo.Type.TYPE_VOD, definition.getName(), "mp4", fileSize,
                    height * 16 / 9, height));
        }
        return tracks;
    }

    private static int previewTimeOf(String playConfig) {
        if (playConfig == null) return 0;
        Matcher matcher = PREVIEW_TIME.matcher(playConfig);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * The surface frames would be drawn on; the stand-in draws nothing and only keeps it.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void start() {
        if (released) return;
        if (state == prepared || state == paused || state == completion) {
            if (state == completion && position >= duration) {
                position = 0;
            }
            play(false);
        }
    }

    private void play(boolean auto) {
        setState(started);
        if (auto) info(InfoCode.AutoPlayStart, 0);
        if (state != started) return;
        if (!renderingStarted) {
            renderingStarted = true;
            if (renderingStartListener != null) renderingStartListener.onRenderingStart();
            if (state != started) return;
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void onTick() {
        if (state != started) return;
        position = Math.min(position + TICK_MS, duration);
        info(InfoCode.CurrentPosition, position);
        if (state != started) return;
        if (position < duration) {
            handler.postDelayed(tick, TICK_MS);
        } else if (loop) {
            position = 0;
            info(InfoCode.LoopingStart, 0);
            if (state == started) handler.postDelayed(tick, TICK_MS);
        } else {
            setState(completion);
            if (completionListener != null) completionListener.onCompletion();
        }
    }

    public void pause() {
        if (released || state != started) return;
        handler.removeCallbacks(tick);
        setState(paused);
    }

    public void stop() {
        if (released || state == idle || state == stopped) return;
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setState(stopped);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        released = true;
        state = idle;
        mediaInfo = null;
        currentTrack = null;
        surface = null;
    }

    public void seekTo(long positionMs) {
        seekTo(positionMs, SeekMode.Inaccurate);
    }

    public void seekTo(long positionMs, SeekMode mode) {
        if (released || mediaInfo == null || state == stopped || state == error) return;
        long target = Math.max(0, Math.min(positionMs, duration));
        if (mode != SeekMode.Accurate) {
            target -= target % KEY_FRAME_MS;
        }
        position = target;
        final long reached = target;
        handler.post(() -> {
            if (loadingStatusListener != null) {
                loadingStatusListener.onLoadingBegin();
                // Nothing is fetched, so the buffer is full at once at no network speed.
                loadingStatusListener.onLoadingProgress(100, 0f);
                loadingStatusListener.onLoadingEnd();
            }
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            info(InfoCode.CurrentPosition, reached);
        });
    }

    public long getDuration() {
        return mediaInfo == null ? 0 : duration;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void selectTrack(final int index, boolean accurate) {
        if (released) return;
        handler.post(() -> {
            TrackInfo target = null;
            if (mediaInfo != null) {
                for (TrackInfo info : mediaInfo.getTrackInfos()) {
                    if (info.getIndex() == index) {
                        target = info;
                    }
                }
            }
            if (target == null) {
                if (trackChangedListener != null) {
                    trackChangedListener.onChangedFail(null, new ErrorInfo(ERROR_NO_TRACK, "no track with index " + index));
                }
                return;
            }
            TrackInfo old = currentTrack;
            currentTrack = target;
            if (videoSizeChangedListener != null && (old == null
                    || old.getVideoWidth() != target.getVideoWidth() || old.getVideoHeight() != target.getVideoHeight())) {
                videoSizeChangedListener.onVideoSizeChanged(target.getVideoWidth(), target.getVideoHeight());
            }
            if (trackChangedListener != null) trackChangedListener.onChangedSuccess(target);
        });
    }

    private void fail(int code, String msg) {
        handler.removeCallbacksAndMessages(null);
        mediaInfo = null;
        currentTrack = null;
        setState(error);
    }

    private void info(InfoCode code, long value) {
        if (infoListener == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(value);
        infoListener.onInfo(bean);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        trackChangedListener = listener;
    }

    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
        trackReadyListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    /**
     * Stand-in sources carry no subtitles, so this listener is kept but never called.
     */
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        subtitleDisplayListener = listener;
    }
}
