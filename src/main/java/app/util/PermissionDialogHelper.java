/*
 * Shows a dialog the user cannot dismiss, asking them to allow a restricted permission, and
 * reports the choice to the rationale callback. Cancel answers again(false) and Confirm answers
 * again(true).
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import androidx.appcompat.app.AlertDialog;

public class PermissionDialogHelper {

    public static void showPermissionTip(Context context, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("注意");
        dialog.setMessage("您已限制授权我们申请的权限，请选择“允许”，否则该功能将无法正常使用！");
        // With cancelling disabled, back presses and outside taps do nothing, so the callback is
        // answered only through one of the two buttons.
        dialog.setCancelable(false);
        dialog.setNegativeButton("取消", new CancelClickListener(callback));
        dialog.setPositiveButton("确认", new ConfirmClickListener(callback));
        dialog.show();
    }
}
