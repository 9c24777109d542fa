package app.dialog;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

public final class FocusOkHandler implements t.h_2 {
    @Override
    public void a(t dialog) {
    }

    @Override
    public void b(t dialog) {
        // The focus helper is attached before requestFocus, so the first focus already goes
        // through it.
        FocusScaleHelper.createFocusHelper(dialog.a(R.id.btnOk));
        dialog.a(R.id.btnOk).requestFocus();
    }
}
