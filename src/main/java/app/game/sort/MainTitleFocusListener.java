package app.game.sort;

import android.view.View;

/**
 * A main title chosen by focus alone: the remote's arrows move through the groups and the
 * sub-title row follows.
 */
public class MainTitleFocusListener implements View.OnFocusChangeListener {
    public static final MainTitleFocusListener listener = new MainTitleFocusListener();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.performClick();
        }
    }
}
