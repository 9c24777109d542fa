/*
 * Builds a loading dialog with no title, a transparent window, a dimmed background, an
 * accent-tinted progress bar and an optional message, and the user cannot cancel it. The message
 * from setMessage is applied only when the dialog attaches to its window, so it must be set before
 * show() to appear.
 */
package app.view.listener2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnovel.common.R;

public class LoadingDialog extends Dialog {

    public TextView messageView;
    public String message;

    public LoadingDialog(Context context) {
        super(context);
        //去掉dialog的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // initView calls setContentView, which has to come after requestWindowFeature above, or
        // Android throws an AndroidRuntimeException.
        initView();
    }

    public final void initView(){
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.load_view,null);
        // 获取自定义Dialog布局中的控件
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        messageView = (TextView) dialogView.findViewById(R.id.tipTextView);
        // Neither the back key nor a touch outside dismisses it, so whatever code shows it must
        // also call dismiss.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        setContentView(dialogView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(message == null || "".equals(message)){
            messageView.setVisibility(View.GONE);
            return;
        }
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
