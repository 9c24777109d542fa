package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

/**
 * 初始化 焦点为确认，取消按钮在前
 */
public final class CancelFirstFocusInit implements t.h_2 {
    // 显示中
    @Override
    public void b(t holder) {


    }

    // 显示完成
    @Override
    public void a(t holder) {
        // Cancel is listed first, yet initial focus still goes to confirm.
        FocusScaleHelper.createFocusHelper(new View[]{holder.a(R.id.btn_cancel)
                , holder.a(R.id.btn_confirm)});

        holder.a(R.id.btn_confirm).requestFocus();
    }
}
