/*
 * Shows the new version's name and description from the launching intent's extras. It then streams
 * the package from AppUrl into the app's external "apk" folder while a progress bar follows the
 * percent. When the download completes it enables the install button and opens the system
 * installer. onCreate builds the download from downloadApk, runs it on the io scheduler and
 * handles its events on the main thread. apkFile is set before the download starts and is the file
 * install() later shares. onDestroy disposes the subscription, so a closed screen gets no further
 * updates.
 */
package apache.rio.kluas_update.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.domoko.thumb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App update screen opened by AppUpdater with the new version's VersionCode, Version, Description
 * and AppUrl: it downloads the package with a progress bar and hands it to the installer.
 */
public class DownloadActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public TextView tvProgress;
    public Button btnInstall;
    public File apkFile;
    public Disposable download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_version)).setText("发现新版本：" + extras.getString("Version"));
        ((TextView) findViewById(R.id.tv_description)).setText(extras.getString("Description"));
        progressBar = findViewById(R.id.progressBar);
        tvProgress = findViewById(R.id.tv_progress);
        btnInstall = findViewById(R.id.btn_install);
        btnInstall.setOnClickListener(v -> install());
        // The name carries the version code, e.g. VersionCode 12 gives update-12.apk, so each
        // version gets its own file.
        apkFile = new File(getExternalFilesDir("apk"), "update-" + extras.getLong("VersionCode") + ".apk");
        // subscribeOn(io) keeps the blocking OkHttp call off the main thread;
        // observeOn(mainThread) is needed because all three callbacks touch views.
        download = downloadApk(extras.getString("AppUrl"), apkFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(percent -> {
                    progressBar.setProgress(percent);
                    tvProgress.setText(percent + "%");
                }, e -> {
                    // Exceptions thrown inside downloadApk, such as the HTTP status check or a
                    // failed write, arrive here as onError.
                    tvProgress.setText("下载失败");
                    ToastUtils.showShort("下载失败：" + e.getMessage());
                }, () -> {
                    // Completion means the file is fully written and closed; the enabled button
                    // lets the user open the installer again.
                    btnInstall.setEnabled(true);
                    btnInstall.requestFocus();
                    install();
                });
    }

    /**
     * Emits the downloaded share in percent while the package is written to the file.
     */
    public static Observable<Integer> downloadApk(String url, File file) {
        // An exception thrown inside this lambda is delivered to the subscriber as onError rather
        // than crashing the io thread.
        return Observable.create(emitter -> {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; then no intermediate percent is
            // emitted, only the final 100.
            long total = response.body().contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Computed in long, so done * 100 cannot overflow int: total 4,000,000 and
                        // done 1,000,000 give 25. Each buffer read emits, so one percent may
                        // repeat.
                        emitter.onNext((int) (done * 100 / total));
                    }
                }
            }
            // Emitted after both streams are closed, which also covers an unknown length.
            emitter.onNext(100);
            emitter.onComplete();
        });
    }

    public void install() {
        // The authority is the package name plus ".fileprovider"; a content URI is needed because
        // the installer cannot read this app's file path directly.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached subscribe.
        if (download != null) {
            download.dispose();
        }
        super.onDestroy();
    }
}
