/*
 * Once the layer is shown, gives confirm and cancel focus scaling but puts initial focus on the
 * content text, so neither button starts focused; tv_content must be a TextView for the cast to
 * succeed.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

/**
 * 初始化 焦点为文本内容
 */
public final class ContentTextFocusInit implements Layer.OnShowListener {

    // 显示中
    @Override
    public void onShowing(Layer holder) {


    }

    // 显示完成
    @Override
    public void onShown(Layer holder) {
        FocusScaleHelper.createFocusHelper(new View[]{holder.getView(R.id.btn_confirm)
                , holder.getView(R.id.btn_cancel)});

        ((TextView)holder.getView(R.id.tv_content)).requestFocus();
    }
}
