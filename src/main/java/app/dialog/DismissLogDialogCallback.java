/*
 * Logs a layer's show and dismiss. On show, it also calls requestFocusFromTouch on the confirm
 * button, which leaves touch mode so the button can take focus.
 */
package app.dialog;

import com.domoko.thumb.R;

import com.blankj.utilcode.util.LogUtils;

import per.goweii.anylayer.Layer;

public final class DismissLogDialogCallback implements Layer.OnVisibleChangeListener {

    // 显示
    @Override
    public void onShow(Layer holder) {
        LogUtils.d("onShow~~~~~~");

        holder.getView(R.id.btn_confirm).requestFocusFromTouch();

    }

    // 关闭
    @Override
    public void onDismiss(Layer holder) {
        LogUtils.d("onDismiss~~~~~~");

    }
}
