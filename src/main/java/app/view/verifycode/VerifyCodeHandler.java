/*
 * Counts down a SendVerifyCodeView by one step per message. Each message increments the count and
 * refreshes the text, and until the count reaches the total, the next message (what = 1) is posted
 * 1000 ms later.
 */
package app.view.verifycode;

import android.os.Handler;
import android.os.Message;

import com.selnovel.library.view.SendVerifyCodeView;

public class VerifyCodeHandler extends Handler {

    public final SendVerifyCodeView verifyCodeView;

    public VerifyCodeHandler(SendVerifyCodeView verifyCodeView){
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SendVerifyCodeView.increaseCount(verifyCodeView);
        SendVerifyCodeView.refreshText(verifyCodeView);
        // The >= check means a count already at or past the total also ends the countdown. In that
        // case resetCountdown runs and the finish listener, if set, is notified.
        if(SendVerifyCodeView.getCount(verifyCodeView)>=SendVerifyCodeView.getTotalCount(verifyCodeView) ){
            verifyCodeView.resetCountdown();
            if(SendVerifyCodeView.getOnFinishListener(verifyCodeView)!=null){
                SendVerifyCodeView.getOnFinishListener(verifyCodeView).onFinish();
            }
        }else {
            SendVerifyCodeView.getCountdownHandler(verifyCodeView).sendEmptyMessageDelayed(1, 1000);
        }
    }
}
