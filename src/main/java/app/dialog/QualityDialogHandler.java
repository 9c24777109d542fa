package app.dialog;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

public final class QualityDialogHandler implements t.h_2 {
    public final boolean highQuality;

    public QualityDialogHandler(boolean highQuality) {
        this.highQuality = highQuality;
    }

    /**
     * Focus starts on the item matching the current quality; the focus helper is attached to
     * dialog.e() before that.
     */
    @Override
    public void a(t dialog) {
        FocusScaleHelper.createFocusHelper(dialog.e());
        if (this.highQuality) {
            dialog.a(R.id.item_quality_high).requestFocus();
        } else {
            dialog.a(R.id.item_quality_stand).requestFocus();
        }
    }

    @Override
    public void b(t dialog) {

    }
}
