/*
 * Shows a page's JavaScript alert, confirm and prompt calls as native dialogs, and passes
 * progress, title and file-chooser events to views and a handler set from outside. Each dialog
 * answers the JsResult the WebView passed in through the small listener classes, which confirm or
 * cancel it. The progress bar, title view and file chooser are public fields that may stay null,
 * and each callback skips its work when they are.
 */
package app.webview.client;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.net.util.Logger;

public class AppWebChromeClient extends WebChromeClient implements ViewChromeMarker, WebClientMarker {


    public ProgressBar progressBar;
    public TextView titleView;
    /**
     * Set through setFileChooser; AppWebViewManager passes itself here when it builds this client.
     */
    public FileChooser fileChooser;
    public Context context;


    public AppWebChromeClient(Context context) {
        this.context = context;
    }

    public void setFileChooser(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }


    /*
    * JavaScript的弹窗
    *
    * @see android.webkit.WebChromeClient#onJsAlert(android.webkit.WebView, java.lang.String, java.lang.String, android.webkit.JsResult)
    */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        Logger.debug("EgameWebChromeClient", "onJsAlert url= " + url);
        Logger.debug("EgameWebChromeClient", "onJsAlert message= " + message);
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton(android.R.string.ok, null);
            // The key listener consumes every key and the dialog is not cancelable, so only the OK
            // button closes it.
            b.setOnKeyListener(new AlertKeyListener(this));
            b.setCancelable(false);
            b.create().show();
            // The alert is confirmed right after show(), so the page's script resumes at once
            // without waiting for OK.
            result.confirm();
        } catch (Exception e) {
            // A failure while building or showing the dialog still confirms, so the page is not
            // left waiting on the alert.
            result.confirm();
        }
        return true;
    }

    /*
     * JavaScript的确定弹窗
     *
     * @see android.webkit.WebChromeClient#onJsConfirm(android.webkit.WebView, java.lang.String, java.lang.String, android.webkit.JsResult)
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new JsConfirmClickListener(this, result))
                .setNeutralButton(android.R.string.cancel,
                        new JsCancelClickListener(this, result));
        // Cancelling the dialog answers the page like the Cancel button, so confirm() gets false
        // either way.
        b.setOnCancelListener(new JsCancelListener(this, result));
        b.setOnKeyListener(new ConfirmKeyListener(this));
        b.create().show();
        // Returning true tells the WebView this client shows its own dialog and will answer result
        // itself.
        return true;
    }

    /*
     * JavaScript的输入框,弹窗
     *
     * @see android.webkit.WebChromeClient#onJsPrompt(android.webkit.WebView, java.lang.String, java.lang.String, java.lang.String, android.webkit.JsPromptResult)
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setMessage(message);
        final EditText input = new EditText(view.getContext());
        input.setSingleLine();
        // The field starts with the page's default value, and OK sends whatever text it holds at
        // click time.
        input.setText(defaultValue);
        b.setView(input);
        b.setPositiveButton(android.R.string.ok,
                new JsPromptConfirmClickListener(this, result, input))
                .setNeutralButton(android.R.string.cancel,
                        new JsPromptCancelClickListener(this, result));
        // A cancelled prompt is answered like the Cancel button, so prompt() gets null instead of
        // text.
        b.setOnCancelListener(new JsPromptCancelListener(this, result));
        b.setOnKeyListener(new PromptKeyListener(this));
        b.create().show();
        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            // The WebView reports progress from 0 to 100, which fills a bar left at its default
            // maximum of 100.
            progressBar.setProgress(newProgress);
        }
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (titleView != null) {
            titleView.setText(title);
        }
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (fileChooser != null) {
            // fileChooserParams is not read; acceptAll is passed as the literal true.
            fileChooser.openChooser(filePathCallback, true);
        }
        return true;
    }

}
