/*
 * Lists the tracks of one audio album and passes playback requests to a bound AudioPlayService.
 * initView reads the album ID and two flags from the intent, forwards them when binding the
 * service, and builds the track list, whose clicks call playAt. playAt drops out-of-range
 * positions and any request made while playService is null. initListener builds an AliListPlayer
 * that starts itself once prepared and moves to the next track on completion. The activity pauses,
 * resumes and releases that player along with its own lifecycle.
 */
package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.InfoCode;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.callera.tvthumb.service.AudioPlayService;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.view.focus.FocusRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.FocusScaleHelper;
import app.util.RecyclerViewHelper;
import decoration.LinearSpacingDecoration;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.listeners.AudioListAdapter;
import app.listeners.AudioListLoadingListener;
import app.listeners.AudioListServiceConnection;
import app.dialog.LoginChecker;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AudioListActivity extends MBaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.imageView)
    public RoundedImageView imageView;
    @BindView(R.id.tv_album_name)
    public TextView tvAlbumName;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_total_num)
    public TextView tvTotalNum;
    @BindView(R.id.iv_play_all)
    public ImageView ivPlayAll;
    @BindView(R.id.recyclerView)
    public FocusRecyclerView recyclerView;

    /**
     * Index of the track the completion listener treats as current; -1 means none, so a completion
     * at that point requests position 0.
     */
    public int currentIndex = -1;
    public AliListPlayer player;
    public String albumId;
    public boolean needVipUnlock;
    public boolean exitAppOnFinish;
    /**
     * Null until assigned; while it is null, every playAt request is ignored.
     */
    public AudioPlayService.PlayerBinder playService;
    public BaseQuickCheckAdapter<AlbumItem, BaseViewHolder> adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_audio_list;
    }

    @OnClick(R.id.iv_play_all)
    public void onIvPlayAllClicked() {
        if (isFastClick()) {
            return;
        }
        // Asks the service for the first track, then closes this screen.
        playAt(0);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both adapter and player must be non-null here, which means initView and initListener
        // must have run.
        adapter.clearSelection();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.start();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        if (isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

        //<editor-fold desc="初始化阿里云播放器">
        player = AliPlayerFactory.createAliListPlayer(fragmentActivity.getApplicationContext());
        player.setPreloadCount(1);//预加载的个数
        player.setVolume(1.0f);
        player.setLoop(true);

        // On completion, playback moves one track forward unless currentIndex is already the last
        // one. Example: with 4 items and currentIndex 2, playAt(3) is called; when currentIndex is
        // 3, nothing happens.
        player.setOnCompletionListener(() -> {
            LogUtils.d("Alex   onCompletion~~~~~~");
            if (currentIndex < adapter.getItemCount() - 1) {
                playAt(currentIndex + 1);
            }
        });

        player.setOnInfoListener(infoBean -> {
            LogUtils.d("Alex   onInfo~~~~~~" + GsonUtils.toJson(infoBean));
            if (infoBean.getCode() == InfoCode.LoopingStart) {
                LogUtils.d("Alex   循环播放开始事件~~~~~~" + GsonUtils.toJson(infoBean));
            }

            if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                LogUtils.d("Alex   自动播放开始事件~~~~~~" + GsonUtils.toJson(infoBean));
            }
        });


        // Playback starts by itself as soon as a source is prepared.
        player.setOnPreparedListener(() -> {
            LogUtils.d("Alex onPrepared~~~~~~~");
            player.start();
        });

        player.setOnLoadingStatusListener(new AudioListLoadingListener(this));

        player.setOnStateChangedListener(newState -> LogUtils.d("Alex onStateChanged~~~~~~~"));
        //</editor-fold>

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing extras give a null albumId and false for both flags; all three values are
        // forwarded unchanged to the service intent.
        albumId = getIntent().getStringExtra("album_id");
        needVipUnlock = getIntent().getBooleanExtra("is_need_vip_unlock", false);
        exitAppOnFinish = getIntent().getBooleanExtra("is_exit_app", false);

        //<editor-fold desc="绑定服务">
        Intent intent = new Intent(fragmentActivity, AudioPlayService.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("is_need_vip_unlock", needVipUnlock);
        intent.putExtra("is_exit_app", exitAppOnFinish);
        // BIND_AUTO_CREATE creates the service if needed. Binding is asynchronous, so the
        // connection callback runs after this method returns.
        bindService(intent, new AudioListServiceConnection(this), BIND_AUTO_CREATE);
        //</editor-fold>

        adapter = new AudioListAdapter(this, R.layout.item_audio_list);
        adapter.setChoiceMode(1);
        // Item clicks go through playAt, so they share its range check and are dropped while
        // playService is null.
        adapter.setOnItemClickListener((adapter, view, position) -> playAt(position));
        RecyclerViewHelper.setupLinearLayout(this, recyclerView, adapter);
        RecyclerViewHelper.addDecoration(recyclerView, new LinearSpacingDecoration(1, AutoSizeUtils.dp2px(fragmentActivity, 3), Color.parseColor("#B7C5C9")));
        FocusScaleHelper.createFocusHelper(ivBack, ivPlayAll);
    }

    public static void launch(Activity activity, String id, boolean needVipUnlock, boolean exitAppOnFinish) {
        // The activity is started only when the login check reports a logged-in user; otherwise
        // nothing is launched here.
        LoginChecker.checkLogin(activity, true, (isLogin, isGoLogin) -> {
            if (isLogin) {
                Intent intent = new Intent(activity, AudioListActivity.class);
                intent.putExtra("album_id", id);
                intent.putExtra("is_need_vip_unlock", needVipUnlock);
                intent.putExtra("is_exit_app", exitAppOnFinish);
                activity.startActivity(intent);
            }
        });
    }

    public void playAt(int position) {
        // Positions outside 0 to size-1 are ignored, which also covers an empty list.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        if (playService != null) {
            playService.playAt(position);
        }
    }
}
