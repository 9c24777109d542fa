/*
 * Answers a JavaScript confirm with cancel when its dialog's Cancel button is clicked, so the
 * page's confirm() call returns false.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsCancelClickListener implements DialogInterface.OnClickListener {

    public final AppWebChromeClient client;
    public final JsResult result;

    public JsCancelClickListener(AppWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
