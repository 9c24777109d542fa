// Stand-in for the AnyLayer library (per.goweii.anylayer), not served by the registry: a dialog
// layer shown in its own full-screen, transparent android.app.Dialog window. The layout given to
// contentView(int) is inflated into a full-screen container at the chosen gravity, over an
// optional dimmed background. Back key and touches outside the content dismiss it when allowed.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class DialogLayer extends Layer {

    /**
     * Colour of the default dimmed background.
     */
    private static final int DIM_DEFAULT_COLOR = 0x99000000;

    private final Context mContext;
    private int mContentLayoutId;
    private int mGravity = Gravity.CENTER;
    private boolean mBackgroundDim;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;

    private FrameLayout mContainer;
    private Dialog mDialog;

    public DialogLayer(Context context) {
        mContext = context;
    }

    public DialogLayer contentView(int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mBackgroundDim = true;
        if (mContainer != null) {
            mContainer.setBackgroundColor(DIM_DEFAULT_COLOR);
        }
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer bindData(DataBinder dataBinder) {
        addDataBinder(dataBinder);
        return this;
    }

    public DialogLayer onShowListener(OnShowListener listener) {
        addOnShowListener(listener);
        return this;
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        addOnVisibleChangeListener(listener);
        return this;
    }

    /**
     * Calls the listener when one of the views is clicked.
     */
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        addClick(listener, false, viewIds);
        return this;
    }

    /**
     * Calls the listener when one of the views is clicked, then dismisses the layer.
     */
    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        addClick(listener, true, viewIds);
        return this;
    }

    /**
     * Dismisses the layer when one of the views is clicked.
     */
    public DialogLayer onClickToDismiss(int... viewIds) {
        addClick(null, true, viewIds);
        return this;
    }

    @Override
    public ViewGroup getContainer() {
        return mContainer;
    }

    @Override
    protected View onCreateChild() {
        mContainer = new FrameLayout(mContext);
        if (mBackgroundDim) {
            mContainer.setBackgroundColor(DIM_DEFAULT_COLOR);
        }
        View child = LayoutInflater.from(mContext).inflate(mContentLayoutId, mContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        params.gravity = mGravity;
        mContainer.addView(child, params);
        // Touches never reach what lies below; a tap outside the content dismisses when allowed.
        mContainer.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && mCancelableOnTouchOutside
                    && !isInside(child, event)) {
                dismiss();
            }
            return true;
        });

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The window never cancels itself: every way out goes through dismiss() and its listeners.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return child;
    }

    @Override
    protected void onAttach() {
        mDialog.show();
    }

    @Override
    protected void onDetach() {
        mDialog.dismiss();
    }

    private static boolean isInside(View child, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
    }
}
