/*
 * Timer task that, on each run, switches to the UI thread and spins the disk image one full turn
 * around its centre. The turn lasts 20 seconds at constant speed, and the started animator is
 * stored on the activity.
 */
package app.listeners;

import android.view.animation.LinearInterpolator;

import com.callera.tvthumb.activity.AudioPlayActivity;

import java.util.TimerTask;

public class AudioPlayProgressTask extends TimerTask {
    
    public final AudioPlayActivity activity;

    public AudioPlayProgressTask(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // The pivot is recomputed from the current size on every run so the spin stays
            // centred; a 300 px wide view gets pivot x 150.
            activity.ivDisk.setPivotX(activity.ivDisk.getWidth() * 1.0f / 2);
            activity.ivDisk.setPivotY(activity.ivDisk.getHeight() * 1.0f / 2);
            // rotationBy adds 360 degrees to the current rotation instead of setting an absolute
            // angle, so each run continues from wherever the disk stopped.
            activity.diskAnimator = activity.ivDisk.animate().rotationBy(360).setDuration(20000).setInterpolator(new LinearInterpolator());
            activity.diskAnimator.start();
        });
    }
}
