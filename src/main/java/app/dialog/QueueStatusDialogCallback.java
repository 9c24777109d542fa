/*
 * Keeps a queue-status dialog in step with two LiveEventBus channels while it is visible. onShow
 * focuses confirm and subscribes: queue_msg_update rewrites the content text from a JSON message,
 * and exit_queue closes the dialog. onDismiss removes the observers stored in the two fields, so
 * each onShow must be matched by an onDismiss, and the fields hold only the latest pair.
 */
package app.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.domoko.thumb.R;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import per.goweii.anylayer.Layer;

import org.json.JSONObject;

public final class QueueStatusDialogCallback implements Layer.OnVisibleChangeListener {
    public final FragmentActivity activity;
    /**
     * The two observers registered in onShow, kept so that onDismiss can remove exactly them.
     */
    public Observer<String> queueMsgObserver;
    public Observer<String> exitQueueObserver;

    public QueueStatusDialogCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    // 显示
    @Override
    public void onShow(Layer holder) {
        LogUtils.dTag("Morgan", "注册事件~~~~~~~~~~");
        TextView contentView = (TextView) holder.getView(R.id.tv_content);

        holder.getView(R.id.btn_confirm).requestFocus();

        // Bound to the activity. onDismiss must remove this same observer, or later messages
        // still update this dialog's text.
        LiveEventBusCore.get()
                .with("queue_msg_update", String.class)
                .observeSticky(activity, queueMsgObserver = message -> {

                    LogUtils.dTag("Morgan", "收到排队消息通知：" + message);

                    // The text comes from the JSON field message. An empty or missing value falls
                    // back to the one-person-ahead default, and a ~ is appended when none is
                    // present. E.g. a message field of "ahead 3" becomes "ahead 3~", and {} gives
                    // the default.
                    String content = "";
                    try {
                        JSONObject object = new JSONObject(message);
                        content = object.optString("message");
                        if (TextUtils.isEmpty(content)) {
                            content = "排队中，您前面还有1人~";
                        }

                        if (!content.contains("~")) {
                            content += "~";
                        }
                    } catch (Exception e) {
                        // Text that is not valid JSON also ends on the default; the finally block
                        // then sets whatever content holds, whether or not parsing threw.
                        e.printStackTrace();
                        content = "排队中，您前面还有1人~";
                    } finally {
                        if (contentView != null) {
                            contentView.setText(content);
                        }
                    }

                });

        LiveEventBusCore.get()
                .with("exit_queue", String.class)
                .observe(activity, exitQueueObserver = message -> {
                    LogUtils.dTag("Morgan", "退出排队：" + message);

                    // holder.dismiss() is called only while holder.isShow() holds.
                    if (holder.isShow()) {
                        holder.dismiss();
                    }

                });

    }

    // 关闭
    @Override
    public void onDismiss(Layer holder) {
        LogUtils.dTag("Morgan", "取消注册事件~~~~~~~~~~");


        // Removes the observers kept in onShow.
        LiveEventBusCore.get()
                .with("queue_msg_update", String.class)
                .removeObserver(queueMsgObserver);

        LiveEventBusCore.get()
                .with("exit_queue", String.class)
                .removeObserver(exitQueueObserver);
    }


}
