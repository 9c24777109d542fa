package core.tv.app.activity;

import com.callera.tvthumb.activity.ComplexCollectionActivity;

import app.dialog.VipDialog;

import modules.app.core.viewmodel.CollectViewModel;

import per.goweii.anylayer.Layer;

/**
 * "是否清空全部内容" confirmation of ComplexCollectionActivity. Only confirm changes the screen: edit
 * mode is left, then the clear state tells the page shown to delete all its entries.
 */
public class ClearConfirmListener implements VipDialog.VipDialogListener<Void> {
    public final ComplexCollectionActivity activity;

    public ClearConfirmListener(ComplexCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Void data, Layer layer) {
        ComplexCollectionActivity.setActivityEditMode(activity, false);
        ComplexCollectionActivity.getViewModel(activity).setEditState(CollectViewModel.EDIT_STATE_CLEAR);
        // Cancel follows, so an album page shown later is not cleared by the kept state.
        activity.albumViewModel.setSelectedIndex(CollectViewModel.EDIT_STATE_CLEAR);
        activity.albumViewModel.setSelectedIndex(CollectViewModel.EDIT_STATE_CANCEL);
    }
}
