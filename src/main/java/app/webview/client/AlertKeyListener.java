/*
 * Consumes every key event on the JavaScript alert dialog, so the back key cannot close it and
 * only OK does.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class AlertKeyListener implements DialogInterface.OnKeyListener {

    public final AppWebChromeClient client;

    public AlertKeyListener(AppWebChromeClient client) {
        this.client = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
