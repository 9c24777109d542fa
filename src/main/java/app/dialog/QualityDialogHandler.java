package app.dialog;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

public final class QualityDialogHandler implements Layer.OnShowListener {
    public final boolean highQuality;

    public QualityDialogHandler(boolean highQuality) {
        this.highQuality = highQuality;
    }

    /**
     * Focus starts on the item matching the current quality; the focus helper is attached to
     * dialog.getChild() before that.
     */
    @Override
    public void onShown(Layer dialog) {
        FocusScaleHelper.createFocusHelper(dialog.getChild());
        if (this.highQuality) {
            dialog.getView(R.id.item_quality_high).requestFocus();
        } else {
            dialog.getView(R.id.item_quality_stand).requestFocus();
        }
    }

    @Override
    public void onShowing(Layer dialog) {

    }
}
