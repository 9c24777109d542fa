/*
 * Runs one tick of a SendCodeView countdown per message, and each tick either ends the countdown
 * or queues the next tick one second later.
 */
package app.view.listener.sendcode;

import android.os.Handler;
import android.os.Message;

import com.selnovel.common.view.search.SendCodeView;

public class SendCodeHandler extends Handler {

    public final SendCodeView sendCodeView;

    public SendCodeHandler(SendCodeView sendCodeView){
        this.sendCodeView = sendCodeView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SendCodeView.increaseCount(sendCodeView);
        SendCodeView.refreshText(sendCodeView);
        // With a total of 60, the tick that raises the count to 59 queues another tick. The tick
        // that reaches 60 resets the countdown and notifies the finish listener if one is set.
        if(SendCodeView.getCount(sendCodeView)>=SendCodeView.getTotalCount(sendCodeView) ){
            sendCodeView.resetCountdown();
            if(SendCodeView.getOnFinishListener(sendCodeView)!=null){
                SendCodeView.getOnFinishListener(sendCodeView).onFinish();
            }
        }else {
            SendCodeView.getCountdownHandler(sendCodeView).sendEmptyMessageDelayed(1, 1000);
        }
    }
}
