package app.common.utils.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.selnovel.common.utils.CustomCountDown;

/**
 * Drives a CustomCountDown on the main thread: each message reports the time left through
 * onTick2 and schedules the next tick one interval later (or at the end time if that comes
 * first); at the end time it calls onFinish2 once.
 */
public class CountDownHandler extends Handler {

    private static final int MSG = 1;

    private final CustomCountDown countDown;

    public CountDownHandler(CustomCountDown countDown) {
        super(Looper.getMainLooper());
        this.countDown = countDown;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (countDown) {
            if (CustomCountDown.isCancelled(countDown) || CustomCountDown.isFinished(countDown)) {
                return;
            }
            long millisLeft = CustomCountDown.getEndTime(countDown) - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                countDown.finished = true;
                countDown.onFinish2();
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            countDown.onTick2(millisLeft);
            long interval = CustomCountDown.getInterval(countDown);
            // The time onTick2 took is taken off the delay, so ticks do not drift.
            long tickDuration = SystemClock.elapsedRealtime() - tickStart;
            long delay;
            if (millisLeft < interval) {
                delay = Math.max(0, millisLeft - tickDuration);
            } else {
                delay = interval - tickDuration;
                while (delay < 0) {
                    delay += interval;
                }
            }
            if (!CustomCountDown.isCancelled(countDown)) {
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    }
}
