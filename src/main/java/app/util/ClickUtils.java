/*
 * Throttles clicks app-wide through one shared timestamp, rejecting any click within 800 ms of the
 * last accepted one.
 */
package app.util;

/**
 * 防止重复点击的类
 */
public class ClickUtils {
    public static long lastClickTime;
    /**
     * 判断是否快速点击重复的
     *
     * 返回true表示需要拒绝此次操作，false表示通过
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 800L) {
            return true;
        }
        // Only accepted clicks move the timestamp, so tapping every 500 ms lets every other click
        // through.
        lastClickTime = currentTime;
        return false;
    }
}
