package app.util;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Any button routed here reports again(true); the which value is ignored.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionUtils.OnRationaleListener.ShouldRequest callback;
    public ConfirmClickListener(PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.again(true);
    }
}
