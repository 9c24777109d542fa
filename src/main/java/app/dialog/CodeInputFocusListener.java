/*
 * When the dialog starts showing, this applies focus scaling to its send-code and confirm views
 * and moves focus to the phone field, so input starts there.
 */
package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

public final class CodeInputFocusListener implements Layer.OnShowListener {
    @Override
    public void onShowing(Layer dialog) {
        FocusScaleHelper.createFocusHelper(new View[]{dialog.getView(R.id.tv_send_code), dialog.getView(R.id.btn_confirm)});
        dialog.getView(R.id.edit_phone).requestFocus();
    }

    @Override
    public void onShown(Layer dialog) {
        // ignore
    }
}
