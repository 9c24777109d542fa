/*
 * Packs the log directory into a timestamped zip under the app's external files directory, but
 * only when logging to file is switched on. The work starts from a one-item stream that first
 * passes through CacheSaveFunction, built with the zip directory. It then zips the log folder on
 * an IO thread and delivers the result to the main thread.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import io.reactivex.Observable;

import java.io.File;

public class LogExporter {
    public static void exportLogs(FragmentActivity activity) {
        if (!LogUtils.getConfig().isLog2FileSwitch()) {
            return;
        }
        final String srcPath = LogUtils.getConfig().getDir();
        final File cacheDir = Utils.getApp().getExternalFilesDir(null);
        if (cacheDir == null) {
            ToastUtils.showShort("没有外部存储目录，无法导出！");
            return;
        }
        // The archive name is log- plus a 14-digit yyyyMMddHHmmss stamp, so exports made in
        // different seconds do not share a name.
        final String directory = cacheDir.getAbsolutePath() + File.separator + "zipFile";
        final String destPath = directory
                + File.separator
                + "log-"
                + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss")
                + ".zip";
        Observable.just("zipFile")
                .map(new CacheSaveFunction(directory))
                .map(s -> ZipUtils.zipFile(srcPath, destPath))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<Boolean>(activity, true, false, false) {
                    @Override
                    public void onSuccess(Boolean result) {
                        result.booleanValue();
                    }
                });
    }

    // Recreates the directory empty and passes the given path through
    public static String prepareDirectory(String directory, String path) throws Exception {
        File dir = new File(directory);
        if (dir.exists()) {
            FileUtils.delete(directory);
        }
        // Existence is checked again after deletion; mkdirs also creates any missing parent
        // directories, and its result is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
