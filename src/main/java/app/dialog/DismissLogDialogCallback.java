package app.dialog;

import com.domoko.thumb.R;

import e.e.a.b.z;

import o.a.a.t;

/**
 * Only b() touches the view. a() just passes fixed text to z.a.
 */
public final class DismissLogDialogCallback implements t.i_2 {

    // 显示
    @Override
    public void b(t holder) {
        z.a(new Object[]{"onShow~~~~~~"});

        // The FromTouch variant also leaves touch mode, so focus lands on confirm even after a
        // touch.
        holder.a(R.id.btn_confirm).requestFocusFromTouch();

    }

    // 关闭
    @Override
    public void a(t holder) {
        z.a(new Object[]{"onDismiss~~~~~~"});

    }
}
