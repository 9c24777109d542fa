/*
 * Enlarges views while they hold focus. createFocusHelper installs a focus listener on each
 * focusable view; the listener animates the view's scale and then forwards the event to the
 * helper's focusListener. That listener is read when focus changes, so it can be set after
 * creation. bindFocusAnimation walks a view tree and applies this to every leaf view. Each
 * installed listener replaces any focus listener the view already had.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 控件获取焦点后自动放大组件
 */
public class FocusScaleHelper {
    public View.OnFocusChangeListener focusListener;

    // 添加获取焦点动效
    public static FocusScaleHelper createFocusHelper(View... views) {
        FocusScaleHelper helper = new FocusScaleHelper();
        for (View view : views) {
            // Non-focusable views are skipped and keep their existing listener.
            if(view.isFocusable()){
                view.setOnFocusChangeListener((v, hasFocus) -> {
                    animateFocus(v, hasFocus);
                    // 调用外部注册的回调
                    if (helper.focusListener != null) {
                        helper.focusListener.onFocusChange(v, hasFocus);
                    }
                });
            }
        }
        return helper;
    }
    /**
     * Computed when the class loads, so Utils must already hold the application by then.
     */
    public static final float focusScaleOffset = AutoSizeUtils.dp2px(Utils.getApp(), 16);
    /**
     * 提供新的方法用于设置自己的 FocusChangeListener
     */
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    /**
     * Only leaf views are bound, and ViewGroups themselves get no listener. Each leaf gets its own
     * helper, which is discarded, so this path gives no way to attach an external listener.
     */
    public static void bindFocusAnimation(View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0, childCount = group.getChildCount(); i < childCount; i++) {
                bindFocusAnimation(group.getChildAt(i));
            }
        } else {
            createFocusHelper(rootView);
        }
    }

    public static void animateFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            // 强制光标移动到末尾
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelection(editText.getText().length());
            }
            // The width falls back from the laid-out width, to the last measured width, to a fresh
            // unconstrained measure. If all three are 0, the view is left unscaled so the next
            // step never divides by zero.
            int width = view.getWidth();
            if(width==0) {
                width = view.getMeasuredWidth();
            }
            if(width==0) {
                width = measureWidth(view);
            }
            if(width==0) {
                return;
            }
            // The scale makes the width grow by focusScaleOffset pixels. For example, a 200 px
            // wide view with a 32 px offset gives 232 / 200 = 1.16. Height uses the same factor,
            // so it grows in proportion rather than by a fixed amount.
            float targetScale = 1f * (width + focusScaleOffset) / width;
            // 获取焦点，放大
            view.animate()
                    .scaleX(targetScale)
                    .scaleY(targetScale)
                    .setDuration(200)
                    .start();
        } else {
            // 恢复原状
            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start();
        }
    }


    /**
     * Measuring with unspecified specs overwrites the view's measured width and height with its
     * unconstrained size.
     */
    public static int measureWidth(View view) {
        view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );
        return view.getMeasuredWidth();
    }
}
