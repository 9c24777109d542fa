/*
 * Shows, hides and toggles the soft keyboard for whichever activity `ActivityThread` records as
 * not paused, found by reflection on hidden framework fields. Each public operation begins with
 * `getGlobleActivity` and turns any exception into a false result, or into `onError` for the
 * listener setup. `mIsShwoInput` is shared static state: `hideInput` clears it, the listener
 * adapter sets it from `HmKeyBoardListener` return values, and `isShowInput` reads it. `showInput`
 * and `toggleInput` leave it unchanged.
 */
package com.privilin.hmcp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class InputMethodUtil {
    public static String TAG = InputMethodUtil.class.getSimpleName();
    /**
     * True when the keyboard is considered shown. It is written only by `hideInput` and the
     * adapter in `setKeyBoardListener`.
     */
    public static boolean mIsShwoInput = false;

    /**
     * 键盘弹出/收起回调
     */
    public interface HmKeyBoardListener {
        /**
         * The return value becomes the shown flag: true marks the keyboard as shown.
         */
        public abstract boolean onKeyBoardShow(int height);

        /**
         * Returning true marks the keyboard as hidden, because the adapter inverts this value.
         */
        public abstract boolean onKeyBoardHide(int height);

        public abstract void onError();
    }

    /**
     * 通过反射返回当前未暂停界面的 Activity
     */
    public static Activity getGlobleActivity() throws ClassNotFoundException, IllegalArgumentException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, NoSuchFieldException {
        // Calls the static `currentActivityThread` with a null receiver, then walks the
        // `mActivities` records. It returns the first record whose `paused` field is false, in the
        // map's iteration order, or null if every record is paused. On a null result the callers'
        // `getSystemService` call throws, and their catch blocks return false.
        Class<?> activityThreadClass;
        activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field activitiesField;
        activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        Map<Object, Object> activities;
        activities = (Map<Object, Object>) activitiesField.get(activityThread);
        for (Object activityRecord : activities.values()) {
            Class<?> activityRecordClass = activityRecord.getClass();
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(activityRecord)) {
                Field activityField;
                activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity;
                activity = (Activity) activityField.get(activityRecord);
                return activity;
            }
        }
        return null;
    }

    /**
     * 显示虚拟键盘
     *
     * @param using 需要弹出输入法的输入框
     */
    public static boolean showInput(final EditText using) {
        LogUtils.i(TAG, "键盘 弹出开始============>");
        try {
            Activity globalActivity = getGlobleActivity();
            final InputMethodManager imeManager = (InputMethodManager) globalActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (using != null) {
                //1.获取焦点
                using.setFocusable(true);
                using.setFocusableInTouchMode(true);
                using.requestFocus();
                //2.弹出虚拟键盘
                if (imeManager != null) {
                    imeManager.showSoftInput(using, InputMethodManager.SHOW_FORCED);
                    final View view = globalActivity.getWindow().getDecorView();
                    // Schedules a layout pass on the decor view 500 ms after the show request.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.requestLayout();
                            }
                        }
                    }, 500);
                    return true;
                }
                // With an `EditText` but no manager, this returns false without the error log
                // below.
                return false;
            } else {
                // With no `EditText`, the window's decor view takes focus and becomes the target
                // of the show request.
                final View view = globalActivity.getWindow().getDecorView();
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                //2.弹出虚拟键盘
                if (imeManager != null) {
                    imeManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    return true;
                }
            }
            LogUtils.e(TAG, "弹出键盘失败：InputMethodManager=null");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "弹出键盘报错:" + e.getMessage());
        }
        return false;
    }

    /**
     * 隐藏虚拟键盘
     */
    public static boolean hideInput() {
        LogUtils.i(TAG, "键盘 收起开始============>");
        try {
            Activity globalActivity = getGlobleActivity();
            final InputMethodManager imm = (InputMethodManager) globalActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // `peekDecorView` returns null if the decor view was never created. The method then
            // returns false and leaves the flag unchanged.
            View view = globalActivity.getWindow().peekDecorView();
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                mIsShwoInput = false;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "弹出收起报错:" + e.getMessage());
        }
        return false;
    }

    public static boolean isShowInput() {
        LogUtils.i(TAG, "键盘弹出状态:" + mIsShwoInput);
        return mIsShwoInput;
    }

    /**
     * 设置当键盘弹出隐藏的时候，要执行的回调函数
     *
     * @param keyBoardListener
     */
    public static void setKeyBoardListener(final HmKeyBoardListener keyBoardListener) {
        try {
            // Adapts `SoftKeyBoardListener` callbacks to `HmKeyBoardListener` and stores the
            // results in `mIsShwoInput`.
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    mIsShwoInput = keyBoardListener.onKeyBoardShow(height);
                }

                @Override
                public void keyBoardHide(int height) {
                    mIsShwoInput = !keyBoardListener.onKeyBoardHide(height);
                }
            };
            Activity globalActivity = getGlobleActivity();
            SoftKeyBoardListener.setListener(globalActivity, keyBoardChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including no active activity being found, is reported to the caller
            // only through `onError`.
            keyBoardListener.onError();
        }
    }

    /**
     * 强制显示虚拟键盘
     */
    public static boolean showInputNoFocus() {
        // Hides first so that the following toggle flips the keyboard to shown.
        hideInput();
        return toggleInput();
    }

    /**
     * 强制切换输入法键盘的显示与隐藏
     */
    public static boolean toggleInput() {
        try {
            Activity globalActivity = getGlobleActivity();
            final InputMethodManager imeManager = (InputMethodManager) globalActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                // Returns true once the toggle call is made, not once the keyboard is actually
                // visible.
                imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
