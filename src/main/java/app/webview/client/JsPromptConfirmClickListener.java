/*
 * Answers a JavaScript prompt with the text of the dialog's EditText when OK is clicked; the field
 * was filled with the page's default value.
 */
package app.webview.client;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public class JsPromptConfirmClickListener implements DialogInterface.OnClickListener {

    public final JsPromptResult result;

    public final EditText input;

    public final AppWebChromeClient client;

    public JsPromptConfirmClickListener(AppWebChromeClient client, JsPromptResult result, EditText input) {
        this.client = client;
        this.result = result;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so anything typed before OK is what the page receives.
        result.confirm(input.getText().toString());
    }

}
