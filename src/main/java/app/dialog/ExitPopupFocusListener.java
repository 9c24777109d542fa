/*
 * Moves focus when a list inside a dialog hits its edges: bottom goes to the confirm button and
 * top to the close icon. Each focus change is posted to the dialog container so it runs after the
 * current event, and the left and right edges unbind and rebind this listener.
 */
package app.dialog;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.view.listener.focus.FocusListenerUtil;

import per.goweii.anylayer.Layer;

public final class ExitPopupFocusListener implements FocusRecyclerView.OnFocusArriveBorderListener {
    public final Layer dialog;

    public ExitPopupFocusListener(Layer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onArriveBottomBorder() {
        dialog.getContainer().post(() -> dialog.getView(R.id.btn_confirm).requestFocus());
    }

    @Override
    public void onArriveTopBorder() {
        dialog.getContainer().post(() -> dialog.getView(R.id.iv_close).requestFocus());
    }

    @Override
    public void onArriveLeftBorder() {
        FocusListenerUtil.unbindFocusListener(this);
    }

    @Override
    public void onArriveRightBorder() {
        FocusListenerUtil.bindFocusListener(this);
    }
}
