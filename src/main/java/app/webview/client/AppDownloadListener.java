/*
 * Hands each download a page starts to whichever app handles the URL by firing an ACTION_VIEW
 * intent, instead of downloading inside the WebView.
 */
package app.webview.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.net.util.Logger;

/**
 * Downloads that a page starts are handed to the system (ACTION_VIEW on the download URL).
 */
public class AppDownloadListener implements DownloadListener {

    public final AppWebViewManager manager;
    public final Context context;

    public AppDownloadListener(AppWebViewManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        Logger.debug("EgameWebViewClient", "onDownloadStart url = " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no app handles the URL the failure is only logged, so nothing opens and the page
        // keeps running.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("EgameWebViewClient", "no activity for download " + url);
        }
    }
}
