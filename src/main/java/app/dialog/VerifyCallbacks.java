package app.dialog;

import popup.layer.core.PopupLayer;

/**
 * All three methods have empty bodies, so calling them has no effect.
 */
public final class VerifyCallbacks {
    public static void notifyOpened(GameDialogs.ResultCallback callback, Object item, PopupLayer dialog) {
    }

    public static void notifyClosed(GameDialogs.ResultCallback callback, Object item, PopupLayer dialog) {
    }

    public static void notifyUpdated(GameDialogs.ResultCallback callback, Object item, PopupLayer dialog) {
    }
}
