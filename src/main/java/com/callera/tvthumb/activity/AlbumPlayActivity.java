/*
 * Plays the episodes of one album on a TV screen, with a player beside an episode grid. initView
 * reads the launch extras and builds the grid adapter, so it has to run before initListener and
 * initData, which both use albumId and the adapter. initData fetches the album guide; on success
 * it fills the grid and calls loadHistory, which picks the resume position from the local history
 * database and passes it to playEpisode. playEpisode checks VIP permission, fetches a play config
 * and, if its vid is still AppGlobals.currentVid, gives the player a VidSts built from the
 * credentials in AppGlobals. onDestroy writes currentPosition, albumGuide and the player's seek
 * position back as history.
 */
package com.callera.tvthumb.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.source.Definition;
import com.aliyun.player.source.VidSts;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.AliPlayConfig;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.callera.tvthumb.widgets.ThumbVideoPlayer;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseActivity;

import app.listeners.AlbumPlayAdapter;
import app.listeners.AlbumPlayAnimationListener;
import app.listeners.AlbumPlayAnimationStartListener;
import app.listeners.AlbumPlayFocusListener;
import app.listeners.AlbumPlayListener;
import app.listeners.AlbumPlayPayListener;
import app.listeners.AlbumPlayTrackChangeListener;
import app.net.api.VideoApi;
import app.db.HistoryHelper;
import app.dialog.Analytics;
import app.dialog.LoginChecker;
import app.dialog.UserSession;
import app.dialog.VipDialog;
import app.util.FocusScaleHelper;
import api.SchedulerTransformers;
import response.OptionalValue;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.global.AppGlobals;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 专辑播放界面
 */
public class AlbumPlayActivity extends MBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.thumbVideoPlayer)
    public ThumbVideoPlayer videoPlayer;
    @BindView(R.id.rightVGridView)
    public VerticalGridView rightVGridView;
    @BindView(R.id.ll_container)
    public CardView llContainer;
    @BindView(R.id.player_focus_mask)
    public View playerFocusMask;
    @BindView(R.id.loading)
    public ViewGroup llLoading;

    /**
     * True while the player fills the screen; toggleLayoutAnimation flips it each time it starts
     * an animation.
     */
    public boolean expanded;
    /**
     * Title bar height and width as fractions of the screen size, used as the guideline percents
     * the layout returns to when it shrinks back; titleWidthRatio starts at 0, which makes the
     * first toggle measure both.
     */
    public float titleHeightRatio;
    public float titleWidthRatio;
    /**
     * Container corner radius in px for the normal layout, set to 20dp on the first toggle.
     */
    public float cornerRadius;
    public Guideline guidelineHorizontal;
    public Guideline guidelineVertical;
    /**
     * Container margins captured on the first toggle; the shrink animation grows the margins back
     * to these values.
     */
    public float originLeftMargin;
    public float originRightMargin;
    public float originTopMargin;
    public float originBottomMargin;
    /**
     * Album id from the launch intent; saveHistory and loadHistory parse it with Integer.parseInt,
     * so a non-numeric id throws NumberFormatException there.
     */
    public String albumId;
    public boolean fromHomepage;
    public BaseQuickCheckAdapter<AlbumItem, BaseViewHolder> albumAdapter;
    public AlbumGuide albumGuide;
    /**
     * Adapter index of the episode now playing; it changes only when a play config arrives, and it
     * is saved as the history's last position.
     */
    public int currentPosition;
    /**
     * When true, every episode after index 0 needs a valid VIP membership.
     */
    public boolean needVipUnlock;
    /**
     * When true, leaving this screen closes every activity instead of only this one.
     */
    public boolean exitApp;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shared by the back key and the back button; with exitApp set,
     * ActivityUtils.finishAllActivities closes the whole activity stack.
     */
    public final void exit() {
        if (exitApp) {
            ActivityUtils.finishAllActivities();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback, then records history before super.onDestroy, while albumGuide and the
        // player can still be read; saveHistory takes the player's seek position.
        videoPlayer.stop();
        saveHistory();
        super.onDestroy();
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_16);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it goes through exit and respects exitApp instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: playback pauses when the screen leaves the foreground and starts
        // again when it returns.
        videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.start();
    }

    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports true, so rapid repeat presses are ignored.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                exit();
                break;
            case R.id.iv_setting:
                final FragmentActivity activity = mActivity;
                // The dialog gets highQuality, which holds the collect status fetched in initData,
                // and the player's current quality state; an AlbumPlayListener built with this
                // activity is passed as its listener.
                VipDialog.showAlbumSettingDialog(activity, highQuality, videoPlayer.isHighQualityEnabled()
                        , new AlbumPlayListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it passes true for high quality, and
     * switch2Stand passes false.
     */
    public void switch2High(View v) {
        videoPlayer.switchQuality(true);
    }

    public void switch2Stand(View v) {
        videoPlayer.switchQuality(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guide fetch starts the chain that fills the grid and begins playback; the collect
        // status request runs alongside it and only sets highQuality.
        doFetchAlbumGuide(albumId);
        VideoApi.getInstance().getCollectStatusByName(albumId)
                .compose(SchedulerTransformers.
                        ioToMain())
                .subscribe(new RxObserver<Boolean>(mActivity, false) {
                    @Override
                    public void onSuccess(Boolean collected) {
                        highQuality = collected;
                    }
                });
    }

    /**
     * Set from the collect status result in initData and passed to the album setting dialog; it
     * stays false until that request succeeds.
     */
    public boolean highQuality;

    @Override
    public void initListener(Bundle savedInstanceState) {
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_15);
        FocusScaleHelper.createFocusHelper(findViewById(R.id.iv_back), findViewById(R.id.iv_setting));
        // Grid clicks play the chosen episode with initPlayer false, so the player keeps its
        // current quality choice.
        albumAdapter.setOnItemClickListener((adapter, view, position) -> playEpisode(position, false));
        videoPlayer.setOnClickListener(v -> toggleLayoutAnimation());
        // The focus outline is a 2dp accent-colored stroke with corners that match the card;
        // toggleLayoutAnimation later updates the radius of this same drawable.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(AutoSizeUtils.dp2px(mActivity, 2), ColorUtils.getColor(R.color.colorAccent));
        drawable.setCornerRadius(llContainer.getRadius());
        playerFocusMask.setBackground(drawable);
        // Sets the mask's visibility for the current focus state before the focus listener takes
        // over.
        playerFocusMask.setVisibility(videoPlayer.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        videoPlayer.setOnFocusChangeListener(new AlbumPlayFocusListener(this));
        // On completion the next index is played; after the last episode, playEpisode finds the
        // index out of range and returns, so playback stops there.
        videoPlayer.setOnCompletionListener(() -> playEpisode(currentPosition + 1, false));
        videoPlayer.setOnTrackChangedListener(new AlbumPlayTrackChangeListener(this));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView(Bundle savedInstanceState) {
        // 动画用到的部分
        guidelineHorizontal = findViewById(R.id.guidelineH);
        guidelineVertical = findViewById(R.id.guidelineV);
        // Fixes the title bar at 80dp and places the horizontal guideline at that share of the
        // screen height; for example, 120px on a 1080px-tall screen gives about 0.111.
        ViewGroup.LayoutParams layoutParams = llTitle.getLayoutParams();
        layoutParams.height = AutoSizeUtils.dp2px(mActivity, 80);
        llTitle.setLayoutParams(layoutParams);
        titleHeightRatio = layoutParams.height * 1.0f / ScreenUtils.getScreenHeight();
        guidelineHorizontal.setGuidelinePercent(titleHeightRatio);

        // These extra keys must match the ones written in launchWithExit.
        albumId = getIntent().getStringExtra("album_id");
        fromHomepage = getIntent().getBooleanExtra("is_from_homepage", false);
        needVipUnlock = getIntent().getBooleanExtra("is_need_vip_unlock", false);
        exitApp = getIntent().getBooleanExtra("is_exit_app", false);
        // A missing album_id fails here with a NullPointerException, before any request uses it.
        Objects.requireNonNull(albumId, "专辑ID不能为空");

        albumAdapter = new AlbumPlayAdapter(AlbumPlayActivity.this
                , R.layout.item_album_video);
        albumAdapter.setChoiceMode(1);

        rightVGridView.setFocusScrollStrategy(VerticalGridView.FOCUS_SCROLL_ITEM);
        rightVGridView.setVerticalSpacing(AutoSizeUtils.dp2px(mActivity, 10));
        rightVGridView.setAdapter(albumAdapter);
    }

    public final void saveHistory() {
        // History is written only after the guide has loaded, because the record stores the
        // guide's titles, image and episode list as JSON, along with currentPosition and the seek
        // position.
        if (ObjectUtils.isNotEmpty(albumId) && albumGuide != null) {
            AlbumHistory history = new AlbumHistory(null, Integer.parseInt(albumId),
                    albumGuide.getTitle(),
                    albumGuide.getTitle1(),
                    albumGuide.getGroupImageUrl(),
                    GsonUtils.toJson(albumGuide.getAlbum_list()),
                    currentPosition,
                    videoPlayer.getCurrentSeekTo(), 1);
            HistoryHelper.insertAlbumHistory(history);
        }
    }

    public final void loadHistory() {
        // The database read runs on the io scheduler; the nullable history is wrapped in
        // OptionalValue because RxJava 2 does not allow map to emit null.
        Observable.just(albumId).map(albumId -> {
            AlbumHistory history = HistoryHelper.getAlbumHistory(Integer.parseInt(albumId));
            return new OptionalValue<>(history);
        }).compose(SchedulerTransformers.
                ioToMain())
                .subscribe(new RxObserver<OptionalValue<AlbumHistory>>(mActivity, false) {
                    @Override
                    public void onSuccess(OptionalValue<AlbumHistory> albumHistoryOptionalValue) {
                        int position;
                        // With no stored history, playback starts at the first episode; otherwise
                        // the saved lastPosition is reused, and playEpisode returns early if the
                        // list no longer reaches that index.
                        if (albumHistoryOptionalValue.isEmpty()) {
                            position = 0;
                        } else {
                            position = albumHistoryOptionalValue.get()
                                    .getLastPosition();
                        }
                        currentPosition = position;
                        // Selection and check mark move before playback, so the grid shows the
                        // resume episode while the play config is still loading.
                        rightVGridView.setSelectedPosition(position);
                        albumAdapter.setItemChecked(position, true);
                        playEpisode(position, true);
                    }
                });
    }

    public final void toggleLayoutAnimation() {
        // Lazy setup on first use: titleWidthRatio is assigned only here, so the first call always
        // measures the title bar and captures the container's resting margins and a 20dp radius.
        if (titleHeightRatio == 0 || titleWidthRatio == 0) {
            titleHeightRatio = llTitle.getHeight() * 1.0f / ScreenUtils.getScreenHeight();
            titleWidthRatio = llTitle.getWidth() * 1.0f / ScreenUtils.getScreenWidth();
            cornerRadius = AutoSizeUtils.dp2px(mActivity, 20);
            ViewGroup.MarginLayoutParams containerParam = (ViewGroup.MarginLayoutParams) llContainer.getLayoutParams();
            originLeftMargin = containerParam.leftMargin;
            originRightMargin = containerParam.rightMargin;
            originTopMargin = containerParam.topMargin;
            originBottomMargin = containerParam.bottomMargin;
        }
        // Expanded means full screen, so this branch shrinks back: the guidelines go from 0 and 1
        // to the title ratios, while margins and radius grow from 0 to their saved values.
        if (expanded) {
            final PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("guidelinePercent", 0, titleHeightRatio);
            PropertyValuesHolder verticalHolder = PropertyValuesHolder.ofFloat("guidelinePercent", 1, titleWidthRatio);
            ObjectAnimator titleAnimator = ObjectAnimator.ofPropertyValuesHolder(guidelineHorizontal, holder);
            ObjectAnimator verticalAnimator = ObjectAnimator.ofPropertyValuesHolder(guidelineVertical, verticalHolder);
            ViewGroup.MarginLayoutParams containerParam = (ViewGroup.MarginLayoutParams) llContainer.getLayoutParams();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                containerParam.width = 0;
                containerParam.height = 0;
                // Margins scale linearly with value; for example, an original left margin of 40px
                // is 20px at value 0.5 and 40px at 1.
                containerParam.leftMargin = (int) (originLeftMargin * value);
                containerParam.rightMargin = (int) (originRightMargin * value);
                containerParam.topMargin = (int) (originTopMargin * value);
                containerParam.bottomMargin = (int) (originBottomMargin * value);
                llContainer.setLayoutParams(containerParam);

                float newRadius = cornerRadius * value;
                llContainer.setRadius(newRadius);
                GradientDrawable background = (GradientDrawable) playerFocusMask.getBackground();
                if (background != null) {
                    background.setCornerRadius(newRadius);
                    playerFocusMask.setBackground(background);
                }
            });
            valueAnimator.addListener(new AlbumPlayAnimationStartListener(this));
            // All three animators run together over 500ms; expanded flips when the animation
            // starts, not when it ends, so a second toggle during the animation takes the other
            // branch.
            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.playTogether(titleAnimator, verticalAnimator, valueAnimator);
            set.start();
            expanded = false;
        } else {
            // Expanding: the horizontal guideline moves to 0 and the vertical one to 1, so the
            // player area covers the whole screen.
            final PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("guidelinePercent", titleHeightRatio, 0);
            PropertyValuesHolder verticalHolder = PropertyValuesHolder.ofFloat("guidelinePercent", titleWidthRatio, 1);
            ObjectAnimator titleAnimator = ObjectAnimator.ofPropertyValuesHolder(guidelineHorizontal, holder);
            ObjectAnimator verticalAnimator = ObjectAnimator.ofPropertyValuesHolder(guidelineVertical, verticalHolder);
            ViewGroup.MarginLayoutParams containerParam = (ViewGroup.MarginLayoutParams) llContainer.getLayoutParams();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                containerParam.width = 0;
                containerParam.height = 0;
                // Each frame multiplies the current margin by (1 - value) rather than the saved
                // one, so margins fall faster than linearly and reach 0 at value 1; for example,
                // 40px becomes 30px at value 0.25, then 15px at 0.5.
                containerParam.leftMargin = (int) (containerParam.leftMargin * (1 - value));
                containerParam.rightMargin = (int) (containerParam.rightMargin * (1 - value));
                containerParam.topMargin = (int) (containerParam.topMargin * (1 - value));
                containerParam.bottomMargin = (int) (containerParam.bottomMargin * (1 - value));
                llContainer.setLayoutParams(containerParam);

                // Radius goes from cornerRadius down to 0; for example, with a 20px radius it is
                // 10px at value 0.5.
                float newRadius = cornerRadius - cornerRadius * value;
                llContainer.setRadius(newRadius);
                GradientDrawable background = (GradientDrawable) playerFocusMask.getBackground();
                if (background != null) {
                    background.setCornerRadius(newRadius);
                    playerFocusMask.setBackground(background);
                }
            });
            valueAnimator.addListener(new AlbumPlayAnimationListener(this));
            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.playTogether(titleAnimator, verticalAnimator, valueAnimator);
            set.start();
            expanded = true;
        }
    }

    /**
     * Episode 0 is always allowed, and nothing is checked unless needVipUnlock is set; otherwise
     * both isVip and isVipValid must hold. For example, index 3 with an expired membership returns
     * false and opens the open-VIP dialog with an AlbumPlayPayListener.
     */
    public final boolean checkPlayPermission(int position) {
        ThumbUserInfo userInfo = UserSession.getUserInfo();
        boolean canPlay = true;
        if (position != 0 && needVipUnlock) {
            boolean vip = userInfo.isVip();
            boolean vipValid = userInfo.isVipValid();
            canPlay = vip && vipValid;
        }
        if (!canPlay) {
            VipDialog.showOpenVipTipDialog(mActivity, "继续观看，需要开通会员哦～", new AlbumPlayPayListener(this));
        }
        return canPlay;
    }

    /**
     * On success the guide is stored for saveHistory, its title is shown and the grid is filled;
     * only then does history load, since the history position indexes this data.
     */
    private void doFetchAlbumGuide(String id) {
        VideoApi.getInstance().fetchAlbumGuide(id)
                .compose(SchedulerTransformers.
                        ioToMain())
                .subscribe(new RxObserver<AlbumGuide>(mActivity, true) {
                    @Override
                    public void onSuccess(AlbumGuide albumGuide) {
                        AlbumPlayActivity.this.albumGuide = albumGuide;
                        tvTitle.setText(albumGuide.getTitle());
                        List<AlbumItem> data = albumGuide.getAlbum_list();
                        albumAdapter.setNewData(data);
                        loadHistory();
                    }
                });
    }

    /**
     * Starts without exitApp, so back closes only this screen.
     */
    public static void launch(Activity activity, String albumId,
                              boolean fromHomepage, boolean needVipUnlock) {
        launchWithExit(activity, albumId, fromHomepage, needVipUnlock, false);
    }

    public static void launchWithExit(Activity activity, String albumId,
                                      boolean fromHomepage, boolean needVipUnlock, boolean exitApp) {
        // The activity starts only when LoginChecker reports a logged-in user; the extras written
        // here are the ones initView reads.
        LoginChecker.checkLogin(activity, true, (isLogin, user) -> {
            if (isLogin) {
                Intent intent = new Intent(activity, AlbumPlayActivity.class);
                intent.putExtra("album_id", albumId);
                intent.putExtra("is_from_homepage", fromHomepage);
                intent.putExtra("is_need_vip_unlock", needVipUnlock);
                intent.putExtra("is_exit_app", exitApp);
                activity.startActivity(intent);
            }
        });
    }

    public final void playEpisode(int position, boolean initPlayer) {
        // Out-of-range indexes return quietly; this is how playback ends after the last episode
        // and how a history position beyond the list is dropped.
        if (position < 0 || position >= albumAdapter.getData().size()) {
            return;
        }
        AlbumItem item = albumAdapter.getData().get(position);
        if (item == null) {
            return;
        }
        // On denial the grid snaps back to the episode still playing and the loading view is
        // hidden, since no new source will load.
        if (!checkPlayPermission(position)) {
            rightVGridView.setSelectedPosition(currentPosition);
            albumAdapter.setItemChecked(currentPosition, true);
            llLoading.setVisibility(View.GONE);
            return;
        }
        final String vid = item.getIntro_url();
        // The vid goes into AppGlobals before the async fetch. onSuccess ignores a response whose
        // vid is no longer AppGlobals.currentVid, so the latest call's vid and position win.
        AppGlobals.currentVid = vid;
        VideoApi.getInstance().fetchPlayConfig()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<AliPlayConfig>(mActivity) {


                    @Override
                    public void onSuccess(AliPlayConfig aliPlayConfig) {
                        if (!Objects.equals(vid, AppGlobals.currentVid)) {
                            return;
                        }
                        VidSts sts = createVidSts(vid);
                        // The old source is stopped before the new VidSts is set, and autoplay is
                        // turned on so the new source plays without a separate start call.
                        videoPlayer.stop();
                        videoPlayer.setDataSource(sts);
                        videoPlayer.setAutoPlay(true);
                        // The first play after loading history sets quality from VIP status, so a
                        // valid VIP gets high quality; later switches keep whatever quality the
                        // player has now.
                        if (initPlayer) {
                            ThumbUserInfo userInfo = UserSession.getUserInfo();
                            videoPlayer.setInitQuality(userInfo.isVip() && userInfo.isVipValid());
                        } else {
                            videoPlayer.setInitQuality(videoPlayer.isHighQualityEnabled());
                        }
                        // Position and selection change only here, so a failed config request
                        // leaves currentPosition on the previous episode.
                        currentPosition = position;
                        rightVGridView.setSelectedPosition(position);
                        albumAdapter.setItemChecked(position, true);
                        llLoading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds the player source from the vid and the STS credentials kept in AppGlobals; a positive
     * previewTime sets a preview limit, and with autoDefinition on, AUTO is the only requested
     * definition.
     */
    public final VidSts createVidSts(String vid) {
        VidSts vidSts = new VidSts();
        vidSts.setVid(vid);
        vidSts.setRegion(AppGlobals.region);
        vidSts.setAccessKeyId(AppGlobals.accessKeyId);
        vidSts.setSecurityToken(AppGlobals.securityToken);
        vidSts.setAccessKeySecret(AppGlobals.keySecret);
        if (AppGlobals.previewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(AppGlobals.previewTime);
            vidSts.setPlayConfig(vidPlayerConfigGen);
        }
        if (AppGlobals.playConfig.autoDefinition) {
            // 开启自动清晰度时使用 AUTO 清晰度
            List<Definition> definitions = new ArrayList<>();
            definitions.add(Definition.DEFINITION_AUTO);
            vidSts.setDefinition(definitions);
        }
        return vidSts;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_album;
    }

}
