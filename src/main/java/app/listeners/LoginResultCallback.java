/*
 * VipDialog listener that holds a target page URL. Its neutral outcome shows the login message
 * and, on success, opens H5Activity with that URL; confirm and cancel go to VerifyCallbacks.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.activity.H5Activity;

import app.dialog.VipDialog;
import app.dialog.VerifyCallbacks;

import per.goweii.anylayer.Layer;

public final class LoginResultCallback implements VipDialog.VipDialogListener<String> {
    public final Activity activity;
    public final String url;

    public LoginResultCallback(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onLoginResult(String data, Layer e) {
        ToastUtils.showShort(data);
        // The literal comes first in the comparison, so a null message gives false instead of
        // throwing, and only an exact match opens the page.
        if ("登录成功".equals(data)) {
            Intent intent = new Intent(activity, H5Activity.class);
            // The URL is stored under the "url" extra exactly as given to the constructor.
            intent.putExtra("url", url);
            // The new page is started on top, and the current activity is not finished.
            activity.startActivity(intent);
        }
    }

    @Override
    public void onConfirm(String data, Layer e) {
        VerifyCallbacks.notifyClosed(this, data, e);
    }

    @Override
    public void onNeutral(String data, Layer e) {
        onLoginResult(data, e);
    }

    @Override
    public void onCancel(String data, Layer e) {
        VerifyCallbacks.notifyOpened(this, data, e);
    }
}
