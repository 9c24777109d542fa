/*
 * Static notification hooks that take a dialog listener, an item and a layer. Every method body is
 * empty, so calling any of them has no effect.
 */
package app.dialog;

import per.goweii.anylayer.Layer;

public final class VerifyCallbacks {
    public static void notifyOpened(VipDialog.VipDialogListener callback, Object item, Layer dialog) {
    }

    public static void notifyClosed(VipDialog.VipDialogListener callback, Object item, Layer dialog) {
    }

    public static void notifyUpdated(VipDialog.VipDialogListener callback, Object item, Layer dialog) {
    }
}
