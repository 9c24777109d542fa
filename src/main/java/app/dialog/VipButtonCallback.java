/*
 * On show, reports event 08, sets focus scaling on the open-VIP and close buttons, and focuses
 * open-VIP. On dismiss, the child view's tag picks the confirm or cancel path for analytics and
 * the listener.
 */
package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

/**
 * VIP 弹窗显示和关闭埋点
 */
public final class VipButtonCallback implements Layer.OnVisibleChangeListener {

    public final VipDialog.VipDialogListener listener;

    public VipButtonCallback(VipDialog.VipDialogListener listener) {
        this.listener = listener;
    }

    // 显示
    @Override
    public void onShow(Layer holder) {
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_08);
        FocusScaleHelper.createFocusHelper(new View[]{holder.getView(R.id.btn_open_vip), holder.getView(R.id.iv_close)});

        holder.getView(R.id.btn_open_vip).requestFocus();

    }

    // 关闭
    @Override
    public void onDismiss(Layer holder) {
        //开通vip
        if( "click_open_vip".equals(holder.getChild().getTag())   ){
            // Only the exact tag click_open_vip counts as confirm; any other tag, including null,
            // reports 09 and calls onCancel. The listener may be null, and both calls pass null as
            // their first argument.
            Analytics.reportEventType(Analytics.EventType.TYPE_HOME_10);
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }else { //取消
            Analytics.reportEventType(Analytics.EventType.TYPE_HOME_09);
            if (listener != null) {
                listener.onCancel(null, holder);
            }

        }
    }
}
