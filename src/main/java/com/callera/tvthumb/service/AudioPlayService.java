/*
 * Runs a bound service that plays an album's episodes through one list player. Binding reads the
 * album id and flags from the intent and loads the album guide from the network. On success, each
 * episode's intro URL is registered with the player under a fresh random id, that id is stored by
 * position in videoIds, and playback starts at index 0. playAt fetches fresh credentials before
 * each move, and shows a VIP prompt instead when an episode is locked. Player callbacks feed
 * LiveData fields that clients read through PlayerBinder, and unbinding releases the player and
 * saves a history record.
 */
package com.callera.tvthumb.service;

import androidx.lifecycle.MutableLiveData;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.StsInfo;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.AliPlayConfig;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.global.AppGlobals;
import app.db.HistoryHelper;
import app.dialog.VipDialog;
import app.dialog.UserSession;
import app.net.api.VideoApi;
import app.service.listener.LoadingStatusListener;
import app.service.listener.PayPageListener;
import app.service.listener.PreparedListener;
import app.service.listener.SeekCompleteListener;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AudioPlayService extends Service {

    /**
     * -1 until the first successful playAt; after that it holds the position of the episode last
     * moved to, which saveHistory records as the resume point.
     */
    public int currentIndex = -1;
    public AliListPlayer player;
    /**
     * Set on unbind; both network callbacks check it so they never touch the player after release.
     */
    private boolean playerReleased;
    public PlayerBinder binder;
    /**
     * Maps episode position to the random id the player knows that episode by; loadAlbum fills it
     * in step with albumItems.
     */
    public SparseArray<String> videoIds;
    public List<AlbumItem> albumItems;

    /**
     * Cleared whenever an album load subscribes; play() and the success path of playAt branch on
     * it.
     */
    public boolean guideReady;
    public String albumId;
    public boolean needVipUnlock; //是否需要VIP解锁
    public AlbumGuide albumGuide;

    public MutableLiveData<InfoBean> infoLiveData;
    public MutableLiveData<Boolean> loopLiveData;
    public MutableLiveData<Integer> indexLiveData;
    public MutableLiveData<AlbumGuide> guideLiveData;
    public boolean exitAppOnUnbind;
    public MutableLiveData<Integer> stateLiveData;


    /**
     * Handle returned from onBind; it exposes the service's LiveData and forwards controls either
     * to the player directly or to the service's playAt.
     */
    public class PlayerBinder extends Binder {
        /**
         * The notify methods pass a loading event to every listener added through
         * addOnLoadingStatusListeners, in the order added; with none added they do nothing.
         */
        public void notifyLoadingEnd() {
            if (listeners != null) {
                for (IPlayer.OnLoadingStatusListener listener : listeners) {
                    listener.onLoadingEnd();
                }
            }
        }

        public void notifyLoadingProgress(int percent, float kbps) {
            if (listeners != null) {
                for (IPlayer.OnLoadingStatusListener listener : listeners) {
                    listener.onLoadingProgress(percent, kbps);
                }
            }
        }

        public void notifyLoadingBegin() {
            if (listeners != null) {
                for (IPlayer.OnLoadingStatusListener listener : listeners) {
                    listener.onLoadingBegin();
                }
            }
        }

        public List<IPlayer.OnLoadingStatusListener> listeners;

        public MutableLiveData<Integer> getStateLiveData() {
            return stateLiveData;
        }

        /**
         * Creates the list lazily; a listener added twice is notified twice.
         */
        public void addOnLoadingStatusListeners(IPlayer.OnLoadingStatusListener listener) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }

        public void pause2() {
            player.pause();
        }

        public void seekTo2(int position) {
            player.seekTo(position, IPlayer.SeekMode.Accurate);
        }

        /**
         * No bounds check here: playAt ignores an index past either end, so next on the last
         * episode and previous on the first do nothing.
         */
        public void next() {
            playAt(currentIndex + 1);
        }

        public void previous() {
            playAt(currentIndex - 1);
        }

        public void playAt(int index) {
            AudioPlayService.this.playAt(index);
        }

        public void switchAlbum(String albumId) {
            if (TextUtils.isEmpty(albumId)) return;
            // An id equal to the current album is a no-op, so choosing the same album again does
            // not rebuild the playlist.
            if (ObjectUtils.equals(AudioPlayService.this.albumId, albumId)) return;
            AudioPlayService.this.albumId = albumId;
            AudioPlayService.this.loadAlbum(albumId);
        }

        public void toggleLoop() {
            if (loopLiveData != null) {
                // Flips the flag, but a null value becomes false; the player's own loop setting is
                // kept in step with it.
                boolean isLoop = loopLiveData.getValue() != null && !loopLiveData.getValue();
                loopLiveData.setValue(isLoop);
                player.setLoop(isLoop);
            }
        }

        public long getDuration2() {
            return player.getDuration();
        }

        public void play() {
            // Before the guide is ready this starts from the first episode instead of resuming.
            if (!guideReady) {
                playAt(0);
            } else {
                player.start();
            }
        }

        public MutableLiveData<Boolean> getLoopLiveData() {
            return loopLiveData;
        }

        public MutableLiveData<Integer> getIndexLiveData() {
            return indexLiveData;
        }

        public MutableLiveData<InfoBean> getInfoLiveData() {
            return infoLiveData;
        }

        public MutableLiveData<AlbumGuide> getGuideLiveData() {
            return guideLiveData;
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.dTag("AudioPlayService", "onUnbind~~~~~");
        // Flagged before release so pending fetch callbacks return early instead of calling the
        // released player.
        playerReleased = true;
        player.release();
        saveHistory();
        return super.onUnbind(intent);
    }

    /**
     * Writes a history row only when both an album id and a loaded guide exist; the episode list
     * is stored as JSON. albumId must be numeric because it is parsed as an int.
     */
    public final void saveHistory() {
        if (ObjectUtils.isNotEmpty(albumId) && albumGuide != null) {
            AlbumHistory history = new AlbumHistory(null,
                    Integer.parseInt(albumId),
                    albumGuide.getTitle(),
                    albumGuide.getTitle1(),
                    albumGuide.getGroupImageUrl(),
                    GsonUtils.toJson(albumGuide.getAlbum_list()),
                    currentIndex,
                    0L,
                    2);
            HistoryHelper.insertAlbumHistory(history);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.dTag("AudioPlayService", "onBind~~~~~");
        // Each bind reads the extras again and reloads the album, replacing the current playlist.
        albumId = intent.getStringExtra("album_id");
        needVipUnlock = intent.getBooleanExtra("is_need_vip_unlock", false);
        exitAppOnUnbind = intent.getBooleanExtra("is_exit_app", false);
        this.loadAlbum(albumId);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.dTag("AudioPlayService", "onCreate~~~~~");
        // Containers and LiveData are created before initPlayer because the player callbacks write
        // into them; loop starts false to match player.setLoop(false).
        binder = new PlayerBinder();
        videoIds = new SparseArray<>();
        albumItems = new ArrayList<>();
        guideLiveData = new MutableLiveData<>();
        indexLiveData = new MutableLiveData<>();
        stateLiveData = new MutableLiveData<>();
        infoLiveData = new MutableLiveData<>();
        loopLiveData = new MutableLiveData<>(false);
        initPlayer();
    }

    @Override
    public void onDestroy() {
        LogUtils.dTag("AudioPlayService", "onDestroy~~~~~");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.dTag("AudioPlayService", "onStartCommand~~~~~");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * When isPlayable returns true the episode is locked: the VIP dialog is shown on the top
     * activity, if it is still alive, and nothing plays.
     */
    public void playAt(final int index) {
        // 该集需要开通会员时弹出提示
        if (isPlayable(index)) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
            VipDialog.showOpenVipTipDialog(activity,
                    "继续播放，需要开通会员哦～",
                    new PayPageListener(this, activity));
            return;
        }
        if (index < 0 || index >= albumItems.size()) return;
        AlbumItem item = albumItems.get(index);
        if (item == null) return;
        //请求阿里播放视频必要的参数
        VideoApi.getInstance()
                .fetchPlayConfig()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<AliPlayConfig>(null) {
                    @Override
                    public void onSuccess(AliPlayConfig config) {
                        // currentIndex changes only after credentials arrive, so a failed fetch
                        // leaves the previous index in place.
                        if (playerReleased) return;
                        currentIndex = index;
                        String vid = videoIds.get(index);
                        StsInfo info = createStsInfo(config);
                        // Every move uses newly fetched temporary credentials built by
                        // createStsInfo.
                        player.moveTo(vid, info);
                        // Besides auto-play, the first episode is also started explicitly when
                        // guideReady is set.
                        if (guideReady && index == 0) {
                            player.start();
                        }
                    }
                });
    }

    public void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(Utils.getApp());
        // Preloads one item ahead; with auto-play on, each moveTo begins playback once the item is
        // prepared.
        player.setPreloadCount(1);
        player.setVolume(1f);
        player.setLoop(false);
        player.setAutoPlay(true);
        player.setOnCompletionListener(
                () -> {
                    LogUtils.d("Carlos   onCompletion~~~~~~" + "isSingleLoop:" + loopLiveData.getValue());
                    // Brings the index into range, then either restarts the same item in loop mode
                    // or advances with wraparound. With 5 episodes, finishing index 4 plays
                    // (4+1)%5 = 0.
                    currentIndex = currentIndex % videoIds.size();
                    if (loopLiveData.getValue() != null && loopLiveData.getValue()) {
                        player.seekTo(0);
                        player.start();
                    } else {
                        playAt((currentIndex + 1) % videoIds.size());
                    }
                }
        );
        player.setOnInfoListener(infoBean -> {
            LogUtils.d("Carlos OnInfoListener~~~~~~~");
            // setValue is LiveData's main-thread setter, so this callback and the state callback
            // below must arrive on the main thread.
            infoLiveData.setValue(infoBean);
        });

        player.setOnPreparedListener(new PreparedListener(this));

        player.setOnSeekCompleteListener(new SeekCompleteListener(this));

        player.setOnLoadingStatusListener(new LoadingStatusListener(this));
        player.setOnStateChangedListener(
                (playerState) -> {
                    LogUtils.d("Carlos onStateChanged~~~~~~~main：" + ThreadUtils.isMainThread());
                    stateLiveData.setValue(playerState);
                }
        );
    }

    /**
     * Fetches the guide and clears guideReady at subscription. On success it rebuilds albumItems,
     * videoIds and the player's list together, so position i means the same episode in all three.
     * It then publishes the guide and moves to episode 0.
     */
    public final void loadAlbum(String albumId) {
        VideoApi.getInstance()
                .fetchAlbumGuide(albumId)
                .doOnSubscribe(disposable -> {
                    guideReady = false;
                })
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<AlbumGuide>(null) {
                    @Override
                    public void onSuccess(AlbumGuide albumGuide) {
                        if (playerReleased) return;
                        AudioPlayService.this.albumGuide = albumGuide;
                        List<AlbumItem> items = albumGuide.getAlbum_list();
                        // Cleared before the loop so ids from a longer previous album cannot
                        // remain past the end of the new list.
                        videoIds.clear();
                        albumItems.clear();
                        albumItems.addAll(items);
                        player.clear();
                        for (int i = 0; i < items.size(); i++) {
                            AlbumItem item = items.get(i);
                            String url = item.getIntro_url();
                            // A new UUID per load means a reload never reuses an id the player
                            // held before clear().
                            String id = UUID.randomUUID().toString();
                            videoIds.put(i, id);
                            player.addVid(url, id);
                        }
                        guideLiveData.setValue(albumGuide);
                        playAt(0);
                    }
                });
    }

    /**
     * 播放该集是否需要开通会员
     */
    public final boolean isPlayable(int index) {
        // Out-of-range or null items and index 0 never prompt; other items prompt unless the album
        // flag is clear or the user holds a valid VIP.
        if (index < 0 || index >= albumItems.size()) return false;
        AlbumItem item = albumItems.get(index);
        if (item == null) {
            return false;
        }
        if (index == 0) {
            return false;
        }
        if (!needVipUnlock) {
            return false;
        }
        // Reached only for a locked album; true means a prompt is needed, that is, the user lacks
        // a VIP flag that is also valid.
        ThumbUserInfo userInfo = UserSession.getUserInfo();
        return !(userInfo.isVip() && userInfo.isVipValid());
    }

    /**
     * Region comes from a global constant; key id, secret and token come from the per-call config
     * fetched in playAt.
     */
    public final StsInfo createStsInfo(AliPlayConfig config) {
        StsInfo info = new StsInfo();
        info.setRegion(AppGlobals.REGION);
        info.setAccessKeyId(config.getAccessKeyId());
        info.setSecurityToken(config.getSecurityToken());
        info.setAccessKeySecret(config.getKeySecret());
        return info;
    }
}
