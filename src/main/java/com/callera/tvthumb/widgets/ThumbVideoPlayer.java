/*
 * Wraps an Aliyun render view in a small player with a play/pause button and a 0–100 seek bar, and
 * picks a lower or higher quality stream by file size. Construction inflates the layout, takes the
 * player from the render view and registers every listener before any source is set. When the
 * render view reports tracks ready, the non-mp3 tracks are sorted by file size into trackIndexes
 * and trackWrappers. switchQuality then selects the smallest or the largest track according to
 * initQuality. Playback callbacks keep paused, rendering and currentSeekTo current, and the static
 * helpers hand fields to other code that holds the player.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.callera.tvthumb.bean.TrackInfoWrapper;
import com.callera.tvthumb.widgets.widget.AliyunRenderView;
import com.domoko.thumb.R;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.anim.PlayerLoadingListener;
import app.anim.RenderModeListener;
import app.anim.SubtitleEventListener;
import app.anim.TrackChangeListener;
import app.anim.SeekBarProgressListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThumbVideoPlayer extends FrameLayout {
    public AliyunRenderView renderView;
    public AliPlayer aliPlayer;
    public ImageView playButton;
    public SeekBar seekBar;
    public boolean paused;
    /**
     * Last playback position reported by the info callback, in the same units as getDuration.
     */
    public long currentSeekTo;
    public IPlayer.OnCompletionListener completionListener;
    /**
     * Keyed by the player's own track index, not by sort position; trackIndexes holds the same
     * keys in ascending file-size order, so both must always be rebuilt together.
     */
    public SparseArray<TrackInfoWrapper> trackWrappers = new SparseArray<>();
    public ArrayList<Integer> trackIndexes = new ArrayList<>();
    public IPlayer.OnTrackChangedListener trackChangedListener;
    /**
     * Set false when prepared or stopped, and true when rendering starts and also on completion.
     */
    public boolean rendering;
    public boolean highQuality;
    /**
     * Quality to select once tracks are ready; it only takes effect if set before the track-ready
     * callback fires.
     */
    public boolean initQuality;

    public ThumbVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public ThumbVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThumbVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views must exist before bindPlayerListeners runs, since the listeners are attached to
     * renderView, playButton and seekBar.
     */
    public final void init(Context context) {
        initView(context);
        bindPlayerListeners();
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_thumb_video_player, this);
        playButton = (ImageView) findViewById(R.id.iv_play);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        renderView = (AliyunRenderView) findViewById(R.id.aliyunRenderView);
        // Surface type is set before the player is read from the render view and before any data
        // source is given.
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        aliPlayer = renderView.getAliPlayer();
        // Progress is a percentage, matching the computation in the info callback.
        seekBar.setMax(100);
        renderView.setScaleModel(IPlayer.ScaleMode.SCALE_TO_FILL);
    }


    /**
     * Exactly one of the two controls is visible: true shows the seek bar and hides the play
     * button, false does the reverse.
     */
    public void setControlsVisible(boolean controlsVisible) {
        seekBar.setVisibility(controlsVisible ? VISIBLE : INVISIBLE);
        playButton.setVisibility(!controlsVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Returns an empty list rather than null when there is no media info or no track list, so
     * callers only need to check emptiness.
     */
    private List<TrackInfo> getTrackInfos() {
        List<TrackInfo> trackInfos = new ArrayList<>();
        if (renderView == null || renderView.getMediaInfo() == null)
            return trackInfos;
        List<TrackInfo> infoList = renderView.getMediaInfo().getTrackInfos();
        if (infoList == null) {
            return trackInfos;
        }
        for (TrackInfo info : infoList) {
            if (info == null)
                continue;
            if (!ObjectUtils.equals(info.getVodFormat(), "mp3")) {
                //排除掉音频流
                trackInfos.add(info);
            }
        }
        return trackInfos;
    }

    /**
     * Clears both collections first so a repeated track-ready callback never mixes old and new
     * tracks. Example: sizes 5 (index 2), 3 (index 0), 8 (index 1) give trackIndexes [0, 2, 1] and
     * wrappers with sort positions 0, 1, 2; the third constructor argument is false only for the
     * smallest.
     */
    public final void buildTrackWrappers() {
        trackIndexes.clear();
        trackWrappers.clear();
        List<TrackInfo> trackInfos = getTrackInfos();
        //遍历所有的轨道
        if (ObjectUtils.isNotEmpty(trackInfos)) {

            //按从小到大排序
            if (trackInfos.size() > 1) {
                // Ascending by file size, so the first entry is the smallest stream and the last
                // is the largest.
                Collections.sort(trackInfos, (o1, o2) -> (int) (o1.getVodFileSize() - o2.getVodFileSize()));
            }

            for (int i = 0; i < trackInfos.size(); i++) {
                TrackInfo info = trackInfos.get(i);
                trackIndexes.add(info.getIndex());
                trackWrappers.put(info.getIndex(), new TrackInfoWrapper(info, info.getVodFileSize(), i > 0, i));
            }
        }
    }


    public void setOnCompletionListener(IPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setDataSource(VidSts vidSts) {
        renderView.setDataSource(vidSts);
    }

    public void setAutoPlay(boolean autoPlay) {
        renderView.setAutoPlay(autoPlay);
    }

    public void resume() {
        renderView.resume();
    }

    public void stop() {
        renderView.stop();
        rendering = false;
    }

    public void pause() {
        renderView.pause();
    }

    public void start() {
        renderView.start();
    }

    public long getCurrentSeekTo() {
        return currentSeekTo;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public final void bindPlayerListeners() {

        renderView.setOnPreparedListener(() -> {
            rendering = false;
            LogUtils.dTag("ThumbVideoPlayer", "onPrepared~~ getDuration:" + renderView.getDuration() + "  trackInfo size:" + GsonUtils.toJson(renderView.getMediaInfo().getTrackInfos()));
        });

        renderView.setOnVideoSizeChangedListener((width, height) -> LogUtils.dTag("ThumbVideoPlayer", "视频分辨率变化回调~~ width:" + width + " height:" + height));

        renderView.setOnRenderingStartListener(() -> {
            rendering = true;
            LogUtils.dTag("ThumbVideoPlayer", "onRenderingStart~~ getDuration:" + renderView.getDuration());
        });

        renderView.setOnLoadingStatusListener(new PlayerLoadingListener(this));

        renderView.setOnInfoListener(bean -> {
            if (bean.getCode() == InfoCode.BufferedPosition) {
                // buffered position is ignored
            } else if (bean.getCode() == InfoCode.CurrentPosition) {
                // Example: position 30000 with duration 120000 gives 0.25, so progress 25. The
                // division is done in floating point before the cast so that the ratio is not
                // truncated to zero.
                seekBar.setProgress((int) ((bean.getExtraValue() * 1.0 / renderView.getDuration()) * 100));
                currentSeekTo = bean.getExtraValue();
            }
        });


        renderView.setOnVideoStreamTrackType(new RenderModeListener(this));

        renderView.setOnStateChangedListener(newState -> {
            LogUtils.dTag("ThumbVideoPlayer", "onStateChanged~~ newState:" + newState + " getDuration:" + renderView.getDuration());
            // State 3 shows the stop icon and clears paused; state 4 shows the play icon and sets
            // paused; any other state leaves both unchanged.
            if (newState == 3) {
                playButton.setImageResource(R.drawable.stop);
                paused = false;
            } else if (newState == 4) {
                playButton.setImageResource(R.drawable.play);
                paused = true;
            }
        });

        renderView.setOnSeekCompleteListener(() -> {
            LogUtils.dTag("ThumbVideoPlayer", "onSeekComplete~~~~~~~~");
        });
        //视频播放结束
        renderView.setOnCompletionListener(() -> {
            LogUtils.dTag("ThumbVideoPlayer", "onCompletion~~~~~~~~");
            // Completion also sets rendering; the outside listener is optional and called only if
            // one was set.
            rendering = true;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        renderView.setOnSubtitleDisplayListener(new SubtitleEventListener(this));
        renderView.setOnTrackChangedListener(new TrackChangeListener(this));

        renderView.setOnTrackReadyListener(info -> {
            LogUtils.dTag("ThumbVideoPlayer", "onTrackReady~~~ mediaInfo getMediaType:" + info.getMediaType() + "  trackInfo size:" + GsonUtils.toJson(renderView.getMediaInfo().getTrackInfos()));
            // Order matters: the wrappers must be built before switchQuality reads them, and
            // highQuality is recorded only after the track is requested.
            buildTrackWrappers();
            switchQuality(initQuality);
            highQuality = initQuality;
        });

        playButton.setOnClickListener(view -> {
            // Toggles on the local paused flag and updates it at once rather than waiting for the
            // state callback, which later sets the same values.
            if (paused) {
                renderView.start();
                paused = false;
                playButton.setImageResource(R.drawable.stop);
            } else {
                renderView.pause();
                paused = true;
                playButton.setImageResource(R.drawable.play);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setInitQuality(boolean initQuality) {
        this.initQuality = initQuality;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener trackChangedListener) {
        this.trackChangedListener = trackChangedListener;
    }

    public boolean isHighQualityEnabled() {
        return highQuality;
    }

    /**
     * Does nothing when no tracks were built, so calling it before track-ready has no effect. With
     * several tracks, true picks the last key in trackIndexes (largest file) and false the first
     * (smallest); with one track it is chosen whatever the argument. The highQuality field is not
     * changed here, so callers must set it themselves.
     */
    public void switchQuality(boolean highQuality) {
        if (ObjectUtils.isNotEmpty(trackWrappers)) { //安全判断
            int cur;
            if (trackWrappers.size() > 1) { //当前有多个轨道
                if (highQuality) { //选择高清
                    cur = trackIndexes.get(trackIndexes.size() - 1);
                    LogUtils.dTag("ThumbVideoPlayer", "切换清晰度至 高清 size:" + trackWrappers.size() + " index:" + cur + " fileSize：" + trackWrappers.get(cur).getFileSize() + "  isHigh:" + trackWrappers.get(cur).isHigh() + " sort:" + trackWrappers.get(cur).getQualitySort());
                } else {
                    cur = trackIndexes.get(0);
                    LogUtils.dTag("ThumbVideoPlayer", "切换清晰度至 标准 size:" + trackWrappers.size() + " index:" + cur + " fileSize：" + trackWrappers.get(cur).getFileSize() + "  isHigh:" + trackWrappers.get(cur).isHigh() + " sort:" + trackWrappers.get(cur).getQualitySort());
                }
            } else { //只有1个轨道的情况
                cur = trackIndexes.get(0);
                LogUtils.dTag("ThumbVideoPlayer", "切换清晰度至 标准(默认) size:" + trackWrappers.size() + " index:" + cur + " fileSize：" + trackWrappers.get(cur).getFileSize() + "  isHigh:" + trackWrappers.get(cur).isHigh() + " sort:" + trackWrappers.get(cur).getQualitySort());
            }
            selectTrack(cur);
        }
    }

    public void selectTrack(int index) {
        // The index is the player's track index as stored in trackIndexes, not a sort position.
        renderView.selectTrack(index, true);
    }

    /**
     * Sets the field and returns the same value, so the call can be used inside an expression.
     */
    public static boolean setHighQuality(ThumbVideoPlayer player, boolean highQuality) {
        player.highQuality = highQuality;
        return highQuality;
    }

    /**
     * These static accessors expose fields to code that holds a player reference.
     */
    public static AliyunRenderView getRenderView(ThumbVideoPlayer player) {
        return player.renderView;
    }

    public static boolean isHighQuality(ThumbVideoPlayer player) {
        return player.highQuality;
    }

    public static SparseArray<TrackInfoWrapper> getTrackWrappers(ThumbVideoPlayer player) {
        return player.trackWrappers;
    }

    public static IPlayer.OnTrackChangedListener getTrackChangedListener(ThumbVideoPlayer player) {
        return player.trackChangedListener;
    }

}
