package app.util;

import android.content.DialogInterface;

import lib.util.PermissionCallbacks;

/**
 * Any button routed here reports proceed(true); the which value is ignored.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallbacks.Dialog2.ResultCallback callback;
    public ConfirmClickListener(PermissionCallbacks.Dialog2.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed(true);
    }
}
