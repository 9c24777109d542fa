package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

/**
 * 初始化 焦点
 */
public final class ConfirmDialogFocusInit implements t.h_2 {
    // 显示中
    @Override
    public void b(t holder) {


    }

    // 显示完成
    @Override
    public void a(t holder) {
        // Both buttons go to the helper, confirm first. Initial focus then goes to confirm.
        FocusScaleHelper.createFocusHelper(new View[]{holder.a(R.id.btn_confirm)
                , holder.a(R.id.btn_cancel)});

        // Runs after the helper call, so confirm is already set up when it first takes focus.
        holder.a(R.id.btn_confirm).requestFocus();
    }
}
