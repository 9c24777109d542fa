/*
 * Logs the two show stages of a layer, showing and then shown, through LogUtils.d, without
 * touching the layer's views.
 */
package app.dialog;

import com.blankj.utilcode.util.LogUtils;

import per.goweii.anylayer.Layer;

public final class ShowLogDialogCallback implements Layer.OnShowListener {

    // 显示中
    @Override
    public void onShowing(Layer holder) {

        LogUtils.d("onShowing~~~~~~");
    }

    // 显示完成
    @Override
    public void onShown(Layer holder) {
        LogUtils.d("onShown~~~~~~");

    }
}
