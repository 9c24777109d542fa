/*
 * Asks the server for version info and reacts on the main thread. A forced update goes straight to
 * startDownload. An optional one goes to showUpdateDialog, whose UpdateCallback calls
 * startDownload when the user confirms. The shared instance's checking flag drops any checkUpdate
 * call made while a request is still in flight. The toast argument decides whether the outcome is
 * shown to the user or only logged.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import apache.rio.kluas_update.ui.DownloadActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.resp.game.AppVersionInfo;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;
import app.net.api.GameService;
import com.blankj.utilcode.util.LogUtils;

public class AppUpdater {
    /**
     * Public and non-final; getInstance returns whatever this field holds at the time.
     */
    public static AppUpdater instance = new AppUpdater();
    /**
     * Set before the request and cleared in onComplete, onSuccess and showError, so a repeated
     * call during a request returns at once.
     */
    public boolean checking;

    public static AppUpdater getInstance() {
        return instance;
    }

    public void checkUpdate(final FragmentActivity activity, final boolean toast) {
        if (checking) return;
        checking = true;
        // ioToMain runs the request off the main thread and delivers results on it, so the dialog
        // and the activity start can touch UI.
        GameService.getInstance().getAppVersionInfo().compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<AppVersionInfo>(activity, toast, false, false) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        checking = false;
                    }


                    @Override
                    public void onSuccess(AppVersionInfo appVersionInfo) {
                        checking = false;
                        LogUtils.d("versionCode :" + appVersionInfo.version + ",curVersion : 42152");
                        if (appVersionInfo.isNeedUpdate()) {
                            if (appVersionInfo.isForceUpdate()) {
                                startDownload(activity, appVersionInfo);
                            } else {
                                showUpdateDialog(activity, appVersionInfo);
                            }
                        } else {
                            // With toast false, both the up-to-date case and a failure stay silent
                            // apart from a log line.
                            if (toast) {
                                ToastUtils.showShort("已经是最新版本");
                            }
                        }
                    }

                    @Override
                    public void showError(int code, String message) {
                        checking = false;
                        if (toast) {
                            super.showError(code, message);
                        } else {
                            LogUtils.e("获取APP更新信息失败：" + message);
                        }
                    }
                });

    }

    public final void startDownload(Activity activity, AppVersionInfo appVersionInfo) {
        // An empty package URL ends here with a toast, so DownloadActivity is never started
        // without an address.
        if (TextUtils.isEmpty(appVersionInfo.pkg_file)) {
            ToastUtils.showShort("应用更新地址为空！");
            return;
        }
        // DownloadActivity receives the version code, title, description and package URL under
        // these four keys.
        Bundle bundle = new Bundle();
        bundle.putLong("VersionCode", appVersionInfo.version);
        bundle.putString("Version", appVersionInfo.title);
        bundle.putString("Description", appVersionInfo.description);
        bundle.putString("AppUrl", appVersionInfo.pkg_file);
        LogUtils.d("go download");
        openActivity(activity, DownloadActivity.class, bundle);
    }

    public final void showUpdateDialog(Activity activity, AppVersionInfo appVersionInfo) {
        VipDialog.showUpdateAppDialog(activity, appVersionInfo, new UpdateCallback(this, activity, appVersionInfo));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public final void openActivity(Activity activity, Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        activity.startActivity(intent);
    }
}
