package app.util;

import android.content.DialogInterface;

import lib.util.PermissionCallbacks;

/**
 * Any button routed here reports proceed(false); the which value is ignored.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallbacks.Dialog2.ResultCallback callback;
    public CancelClickListener(PermissionCallbacks.Dialog2.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed(false);
    }
}
