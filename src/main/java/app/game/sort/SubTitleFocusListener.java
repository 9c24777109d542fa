package app.game.sort;

import android.view.View;

import app.util.FocusScaleHelper;

/**
 * A focused sub title grows a little, as the other focusable items do.
 */
public class SubTitleFocusListener implements View.OnFocusChangeListener {
    public static final SubTitleFocusListener listener = new SubTitleFocusListener();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FocusScaleHelper.animateFocus(v, hasFocus);
    }
}
