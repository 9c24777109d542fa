/*
 * Consumes every key event on the JavaScript prompt dialog, so the dialog's own key handling, back
 * included, never runs.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class PromptKeyListener implements DialogInterface.OnKeyListener {

    public final AppWebChromeClient client;

    public PromptKeyListener(AppWebChromeClient client) {
        this.client = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
