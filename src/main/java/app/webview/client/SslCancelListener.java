/*
 * Cancels the stored SslErrorHandler when its dialog button is clicked, so the page with the
 * certificate error does not load.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;
    public final AppWebViewClient client;

    public SslCancelListener(AppWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
