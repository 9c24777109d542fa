/*
 * Confirms the JsResult when the confirm dialog's OK button is clicked, so the page's confirm()
 * call returns true.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsConfirmClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public final AppWebChromeClient client;

    public JsConfirmClickListener(AppWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
