package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

public final class PhoneInputFocusInit implements t.h_2 {
    // 显示中
    @Override
    public void b(t holder) {
    }

    // 显示完成
    @Override
    public void a(t holder) {

        // The phone field is not passed to the helper. It only takes the initial focus.
        FocusScaleHelper.createFocusHelper(new View[]{holder.a(R.id.tv_send_code)
                , holder.a(R.id.btn_confirm)});

        holder.a(R.id.edit_phone).requestFocus();

    }
}
