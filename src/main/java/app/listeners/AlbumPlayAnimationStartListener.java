/*
 * At an animation's start, shows the player's focus mask and hides its controls, the reverse of
 * AlbumPlayAnimationListener.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.callera.tvthumb.activity.AlbumPlayActivity;

public class AlbumPlayAnimationStartListener extends AnimatorListenerAdapter {
    public final AlbumPlayActivity activity;

    public AlbumPlayAnimationStartListener(AlbumPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only the start is handled; the mask stays visible after the animation until another
        // listener hides it.
        activity.playerFocusMask.setVisibility(View.VISIBLE);
        activity.videoPlayer.setControlsVisible(false);
    }
}
