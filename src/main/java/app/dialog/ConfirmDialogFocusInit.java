/*
 * Once the layer is fully shown, gives confirm and cancel focus scaling in that order and focuses
 * confirm; unlike CancelFirstFocusInit, confirm comes first in the array.
 */
package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

/**
 * 初始化 焦点
 */
public final class ConfirmDialogFocusInit implements Layer.OnShowListener {
    // 显示中
    @Override
    public void onShowing(Layer holder) {


    }

    // 显示完成
    @Override
    public void onShown(Layer holder) {
        FocusScaleHelper.createFocusHelper(new View[]{holder.getView(R.id.btn_confirm)
                , holder.getView(R.id.btn_cancel)});

        holder.getView(R.id.btn_confirm).requestFocus();
    }
}
