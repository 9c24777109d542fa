/*
 * Cancels the JsPromptResult when the prompt dialog's Cancel button is clicked, so the page's
 * prompt() call returns null rather than text.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public class JsPromptCancelClickListener implements DialogInterface.OnClickListener {

    public final JsPromptResult result;
    public final AppWebChromeClient client;

    public JsPromptCancelClickListener(AppWebChromeClient client, JsPromptResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
