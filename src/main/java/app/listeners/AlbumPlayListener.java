/*
 * Reacts to playback-control callbacks on an album player screen by reading and writing public
 * fields of the AlbumPlayActivity it is given. A state change either switches video quality behind
 * the loading view or, for a user who is not an active member, hides loading and opens a
 * membership prompt dialog. A change of the enabled flag sends a collect request for the current
 * album, and a true reply sets the activity's highQuality flag to match.
 */
package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;
import ui.callback.ControlListener;
import app.dialog.VipDialog;
import app.dialog.UserSession;
import app.net.api.VideoApi;

import java.util.Objects;

public class AlbumPlayListener implements ControlListener {
    public final AlbumPlayActivity activity;

    public AlbumPlayListener(AlbumPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onRateChanged(float rateIndex) {

    }

    @Override
    public void onStateChanged(int playState) {
        // States other than 0 and 1 fall through with no effect.
        if (playState == 0) {
            activity.llLoading.setVisibility(View.VISIBLE);
            activity.videoPlayer.switchQuality(false);
        } else if (playState == 1) {
            ThumbUserInfo userInfo = UserSession.getUserInfo();
            // Both checks must pass; a member whose membership is not valid gets the prompt
            // instead of the quality switch.
            if (userInfo.isVip() && userInfo.isVipValid()) {
                activity.llLoading.setVisibility(View.VISIBLE);
                activity.videoPlayer.switchQuality(true);
            } else {
                activity.llLoading.setVisibility(View.GONE);
                VipDialog.showOpenVipTipDialog(activity.fragmentActivity, "继续观看，需要开通会员哦～", new AlbumPlayPayHolderListener(this));
            }
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        AccessTokenResp accessTokenResp = AccessTokenResp.getAccessTokenResp();
        // With no stored token this throws NullPointerException with the given message before any
        // request, so the handler needs a logged-in session.
        Objects.requireNonNull(accessTokenResp, "用户信息为空，不能收藏");
        int userId = accessTokenResp.getUser_id();
        if (enabled) {
            // albumId is a String on the activity; Integer.parseInt throws NumberFormatException
            // here, synchronously, if it does not hold an integer.
            VideoApi.getInstance()
                    .updateCollect(Integer.parseInt(activity.albumId), String.valueOf(userId), 1)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<Boolean>(activity.fragmentActivity, false) {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (data) {
                                AlbumPlayListener.this.activity.highQuality = true;
                            }
                        }
                    });

        } else {
            VideoApi.getInstance()
                    .toggleCollect(Integer.parseInt(activity.albumId), String.valueOf(userId), 1)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new RxObserver<Boolean>(activity.fragmentActivity, false) {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (data) {
                                AlbumPlayListener.this.activity.highQuality = false;
                            }
                        }
                    });
        }
    }
}
