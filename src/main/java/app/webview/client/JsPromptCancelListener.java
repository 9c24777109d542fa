/*
 * Cancels the JsPromptResult when the prompt dialog is cancelled without a click, so the page's
 * prompt() call still returns null.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public class JsPromptCancelListener implements DialogInterface.OnCancelListener {

    public final JsPromptResult result;

    public final AppWebChromeClient client;

    public JsPromptCancelListener(AppWebChromeClient client, JsPromptResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
