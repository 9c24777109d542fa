package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

/**
 * 消息提醒弹窗 初始化焦点
 */
public final class LogExportCallback implements Layer.OnShowListener {
    // 显示中
    @Override
    public void onShowing(Layer holder) {

    }

    // 显示完成
    @Override
    public void onShown(Layer holder) {
        // Both buttons go to the helper; initial focus goes to confirm.
        FocusScaleHelper.createFocusHelper(new View[]{holder.getView(R.id.btn_confirm)
                , holder.getView(R.id.btn_cancel)});

        holder.getView(R.id.btn_confirm).requestFocus();
    }
}
