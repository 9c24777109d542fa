package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import o.a.a.t;

/**
 * VIP 弹窗显示和关闭埋点
 */
public final class VipButtonCallback implements t.i_2 {

    /**
     * May be null. Analytics are still reported without it.
     */
    public final GameDialogs.ResultCallback listener;

    public VipButtonCallback(GameDialogs.ResultCallback listener) {
        this.listener = listener;
    }

    // 显示
    @Override
    public void b(t holder) {
        // Reported on every show, before focus is set up.
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_08);
        FocusScaleHelper.createFocusHelper(new View[]{holder.a(R.id.btn_open_vip), holder.a(R.id.iv_close)});

        holder.a(R.id.btn_open_vip).requestFocus();

    }

    // 关闭
    @Override
    public void a(t holder) {
        //开通vip
        if( "click_open_vip".equals(holder.e().getTag())   ){
            // Only the exact tag "click_open_vip" counts as confirm. Any other tag, including
            // null, goes to the cancel branch.
            Analytics.reportEventType(Analytics.EventType.TYPE_HOME_10);
            if (listener != null) {
                // The first argument is always null here.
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
