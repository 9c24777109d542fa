/*
 * Wraps android.util.Log with a static on/off switch and an optional on-screen mirror. Each debug,
 * info, warn and error overload ends in a three-argument form. That form drops a null message and
 * uses "Logger" for a null tag. It writes to Logcat only while enabled is true, then hands
 * priority, tag and message to publish whatever the switch says. publish colors the line and sends
 * it to the shared handler if one is set. formatJson pretty-prints JSON text for debugJson.
 */
package app.net.util;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：日志记录实现，本日志实现允许自由选择是否开启日志记录，如果未开启，则不会记录日志到控制台，否则
 * 会记录到控制台，如果需要调试记录日志，强烈推荐使用本实现替代 android.util.Log.
 *
 */

public class Logger {

    /**
     * 日志实现开关，如果为true则输出到控制台.
     */
    public static boolean enabled = false;


    /**
     * 日志输出 Handler,可以在外部不同控件上显示日志
     */
    public static Handler handler;
    /**
     * Placed in Message.what of every message publish sends, so the handler's handleMessage can
     * pick out log lines. It stays -1 until a caller sets it.
     */
    public static int messageWhat = -1;

    /**
     * 设置是否开启日志输出.
     *
     * @param set
     */
    public static void setEnabled(boolean set) {
        enabled = set;
    }


    /**
     * 调试输出,日志记录实现
     *
     * @param msg   调试信息
     * @param tr    异常对象
     */
    public static void debug(String tag, String msg, Throwable tr) {
        // Null messages stop here and reach neither Logcat nor the handler; an empty string still
        // goes through, and a null tag makes the published line read, for example, D:Logger->msg.
        if (msg == null) return;

        String tag1 = tag;

        if (tag1 == null)
            tag1 = "Logger";

        if (enabled) {
            // The throwable only reaches Logcat, where it adds a stack trace; publish gets the
            // message alone.
            if (tr == null)
                Log.d(tag1, msg);
            else
                Log.d(tag1, msg, tr);
        }
        publish(Log.DEBUG, tag1, msg);
    }


    /**
     * 普通错误调试.
     *
     * @param msg 错误消息体
     */
    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }


    /**
     * 普通信息输出.
     *
     * @param msg 消息体
     */
    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }


    /**
     * 警告输出.
     *
     * @param msg 警告消息体
     */
    public static void warn(String tag, String msg, Throwable tr) {
        if (msg == null) return;

        String tag1 = tag;

        if (tag1 == null)
            tag1 = "Logger";

        if (enabled) {

            if (tr == null)
                Log.w(tag1, msg);
            else
                Log.w(tag1, msg, tr);

        }
        publish(Log.WARN, tag1, msg);
    }

    /**
     * 警告输出.
     *
     * @param msg 警告消息体
     */
    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }


    /**
     * 获取当前的记录日志状态.
     *
     * @return 日志状态.
     */
    public static boolean isEnabled() {
        return enabled;
    }


    /**
     * 错误输出
     *
     * @param msg   错误信息
     * @param tr    错误异常对象
     */
    public static void error(String tag, String msg, Throwable tr) {
        if (msg == null) return;

        String tag1 = tag;

        if (tag1 == null)
            tag1 = "Logger";

        if (enabled) {
            if (tr == null)
                Log.e(tag1, msg);
            else
                Log.e(tag1, msg, tr);
        }
        publish(Log.ERROR, tag1, msg);
    }


    /**
     * @param msg   信息
     * @param tr    异常对象
     */
    public static void info(String tag, String msg, Throwable tr) {
        if (msg == null) return;

        String tag1 = tag;

        if (tag1 == null)
            tag1 = "Logger";


        if (enabled) {
            if (tr == null)
                Log.i(tag1, msg);
            else
                Log.i(tag1, msg, tr);
        }
        publish(Log.INFO, tag1, msg);
    }


    /**
     * Builds one line as prefix:tag->msg plus a newline and posts it to handler. For example,
     * Log.ERROR with tag "Net" and message "timeout" yields "E:Net->timeout\n" in Color.RED.
     */
    public static void publish(int priority, String tag, String msg) {
        if (handler == null) return;

        String tag1 = "";
        // A priority outside the five cases, such as Log.ASSERT, keeps the empty prefix and color
        // -1, which as an ARGB int is opaque white.
        int color = -1;
        switch (priority) {
            case Log.ERROR:
                tag1 = "E";
                color = Color.RED;
                break;
            case Log.INFO:
                tag1 = "I";
                color = 0xff007f00;
                break;
            case Log.DEBUG:
                tag1 = "D";
                color = 0xffff00ff;
                break;
            case Log.WARN:
                tag1 = "W";
                color = 0xffff7f00;
                break;
            case Log.VERBOSE:
                tag1 = "V";
                color = Color.GRAY;
                break;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(tag1).append(":").append(tag).append("->").append(msg).append("\n");
        SpannableString ss = new SpannableString(stringBuilder.toString());
        // The span runs from 0 to the full length, so the whole line, newline included, gets one
        // color.
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        //setSpan时需要指定的 flag 参数值是 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE(前后都不包括)。
        ss.setSpan(span,0,stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // sendMessage queues the message on the handler's Looper, so the line is shown later on
        // that thread, not inside this call.
        Message message = new Message();
        message.what = messageWhat;
        message.obj = ss;
        handler.sendMessage(message);
    }

    /**
     * Formats the json content and print it
     *
     * @param json the json content
     */
    public static void debugJson(String tag, String json) {
        debug(tag, formatJson(json));
    }


    /**
     * Formats the json content
     *
     * @param json the json content
     */
    public static String formatJson(String json) {
        // TextUtils.isEmpty covers both null and "", which return a fixed placeholder instead of
        // reaching the parser.
        if (TextUtils.isEmpty(json)) {
            return "Empty/Null json content";
        }
        try {
            String message = "";
            // Only the first character chooses the parser, so input with leading whitespace is
            // returned unchanged; toString(4) indents each nesting level by four spaces.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                message = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                message = jsonArray.toString(4);
            } else {
                message = json;
            }
            return message;
        } catch (JSONException e) {
            // Malformed input that starts with { or [ comes back as the parser's error text, a
            // newline and the raw input, so something is still logged.
            return e.getMessage() + "\n" + json;
        }
    }

    /**
     * The one-argument forms pass a null tag, so their lines are tagged "Logger".
     */
    public static void warn(String msg) {
        warn(null, msg, null);
    }

    public static void debug(String msg) {
        debug(null, msg, null);
    }

    public static void info(String msg) {
        info(null, msg, null);
    }

    /**
     * 普通调试.
     *
     * @param msg 调试错误消息域
     */
    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }
}
