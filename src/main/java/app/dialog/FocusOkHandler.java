/*
 * Show listener that, while the layer is showing, attaches the focus-scale helper to btnOk and
 * gives it focus; onShown does nothing.
 */
package app.dialog;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

public final class FocusOkHandler implements Layer.OnShowListener {
    @Override
    public void onShown(Layer dialog) {
    }

    @Override
    public void onShowing(Layer dialog) {
        FocusScaleHelper.createFocusHelper(dialog.getView(R.id.btnOk));
        dialog.getView(R.id.btnOk).requestFocus();
    }
}
