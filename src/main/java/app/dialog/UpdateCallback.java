/*
 * Listener bound to one updater, activity and version info. onConfirm, its only override, runs
 * owner.startDownload with them when the update dialog is confirmed.
 */
package app.dialog;

import android.app.Activity;

import com.callera.tvthumb.bean.resp.game.AppVersionInfo;

import per.goweii.anylayer.Layer;

public class UpdateCallback implements VipDialog.VipDialogListener<Void> {

    public final Activity activity;
    public final AppVersionInfo info;
    public final AppUpdater owner;


    public UpdateCallback(AppUpdater owner, Activity activity, AppVersionInfo info) {
        this.owner = owner;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onConfirm(Void result, Layer dialog) {
        owner.startDownload(activity, info);
    }

}
