/*
 * Mirrors a view's focus onto the player's focus mask, showing it while focused and making it
 * INVISIBLE, which keeps its layout space, when focus leaves.
 */
package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.AlbumPlayActivity;

public class AlbumPlayFocusListener implements View.OnFocusChangeListener {
    public final AlbumPlayActivity activity;

    public AlbumPlayFocusListener(AlbumPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.playerFocusMask.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
