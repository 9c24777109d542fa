/*
 * Links the player's controls and focus mask to one animation: controls are shown as it starts and
 * the mask is hidden once it ends.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.callera.tvthumb.activity.AlbumPlayActivity;

public class AlbumPlayAnimationListener extends AnimatorListenerAdapter {
    public final AlbumPlayActivity activity;

    public AlbumPlayAnimationListener(AlbumPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding waits for the end so the mask stays on screen for the whole animation.
        activity.playerFocusMask.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.videoPlayer.setControlsVisible(true);
    }
}
