/*
 * Once the layer is shown, gives the send-code text and confirm button focus scaling, then focuses
 * the phone edit field so input starts there; the field itself gets no scaling.
 */
package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

public final class PhoneInputFocusInit implements Layer.OnShowListener {
    // 显示中
    @Override
    public void onShowing(Layer holder) {
    }

    // 显示完成
    @Override
    public void onShown(Layer holder) {

        FocusScaleHelper.createFocusHelper(new View[]{holder.getView(R.id.tv_send_code)
                , holder.getView(R.id.btn_confirm)});

        holder.getView(R.id.edit_phone).requestFocus();

    }
}
