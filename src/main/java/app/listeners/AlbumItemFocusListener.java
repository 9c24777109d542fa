/*
 * Forwards focus changes on an episode row to the owning adapter's scale config.
 */
package app.listeners;

import android.view.View;

public class AlbumItemFocusListener implements View.OnFocusChangeListener {
    public final AlbumPlayAdapter owner;

    public AlbumItemFocusListener(AlbumPlayAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // focusState is read at each event, so a config swapped into the adapter also affects rows
        // already bound.
        owner.focusState.onFocusChange(v,hasFocus);
    }
}
