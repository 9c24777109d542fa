/*
 * Cancels the JsResult when the confirm dialog is cancelled rather than clicked, so the page's
 * confirm() still gets false.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsCancelListener implements DialogInterface.OnCancelListener {

    public final AppWebChromeClient client;
    public final JsResult result;

    public JsCancelListener(AppWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
