/*
 * Once the layer is fully shown, registers cancel then confirm with FocusScaleHelper and focuses
 * confirm; the showing stage does nothing, since the views are not ready for focus yet.
 */
package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

/**
 * 初始化 焦点为确认，取消按钮在前
 */
public final class CancelFirstFocusInit implements Layer.OnShowListener {
    // 显示中
    @Override
    public void onShowing(Layer holder) {


    }

    // 显示完成
    @Override
    public void onShown(Layer holder) {
        FocusScaleHelper.createFocusHelper(new View[]{holder.getView(R.id.btn_cancel)
                , holder.getView(R.id.btn_confirm)});

        holder.getView(R.id.btn_confirm).requestFocus();
    }
}
