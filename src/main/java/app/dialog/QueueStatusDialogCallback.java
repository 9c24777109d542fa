package app.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.domoko.thumb.R;

import app.bus.LiveEventBus;

import e.e.a.b.z;

import o.a.a.t;

import org.json.JSONObject;

/**
 * Subscribes to the queue channels while the dialog shows and unsubscribes when it closes.
 */
public final class QueueStatusDialogCallback implements t.i_2 {
    public final FragmentActivity activity;

    public QueueStatusDialogCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    // 显示
    @Override
    public void b(t holder) {
        z.a("Morgan", new Object[]{"注册事件~~~~~~~~~~"});
        TextView contentView = (TextView) holder.a(R.id.tv_content);

        // Confirm gets focus before any queue message comes in.
        holder.a(R.id.btn_confirm).requestFocus();

        // Bound to the activity. a() must remove it with the same activity, or later messages
        // still update this dialog's text.
        LiveEventBus.get()
                .with("queue_msg_update", String.class)
                .observe(true, activity, message -> {

                    z.a("Morgan", new Object[]{"收到排队消息通知：" + message});

                    // Every path below sets content before the finally block, so the view never
                    // gets stale text.
                    String content = "";
                    try {
                        JSONObject object = new JSONObject(message);
                        content = object.optString("message");
                        // A missing or empty "message" field falls back to the default queue text.
                        if (TextUtils.isEmpty(content)) {
                            content = "排队中，您前面还有1人~";
                        }

                        // Adds "~" only when none appears anywhere in the text. For example,
                        // {"message":"wait"} becomes "wait~", but "a~b" stays unchanged.
                        if (!content.contains("~")) {
                            content += "~";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Text that is not valid JSON gets the same default text.
                        content = "排队中，您前面还有1人~";
                    } finally {
                        // The view may be absent from the layout, so the text is set only when it
                        // was found.
                        if (contentView != null) {
                            contentView.setText(content);
                        }
                    }

                });

        LiveEventBus.get()
                .with("exit_queue", String.class)
                .observe(true, activity, message -> {
                    z.a("Morgan", new Object[]{"退出排队：" + message});

                    // holder.d() is called only while holder.i() holds.
                    if (holder.i()) {
                        holder.d();
                    }

                });

    }

    // 关闭
    @Override
    public void a(t holder) {
        z.a("Morgan", new Object[]{"取消注册事件~~~~~~~~~~"});


        // Removes by owner, so this must be the same activity used in b().
        LiveEventBus.get()
                .with("queue_msg_update", String.class)
                .removeObserver(activity);

        LiveEventBus.get()
                .with("exit_queue", String.class)
                .removeObserver(activity);
    }


}
