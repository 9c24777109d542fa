package app.util;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Any button routed here reports again(false); the which value is ignored.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionUtils.OnRationaleListener.ShouldRequest callback;
    public CancelClickListener(PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.again(false);
    }
}
