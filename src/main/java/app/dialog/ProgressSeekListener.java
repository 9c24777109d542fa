package app.dialog;

import android.widget.SeekBar;

import ui.callback.ControlListener;

/**
 * Forwards every progress change, whether from a user drag or set in code, to
 * ControlListener.onRateChanged as a float. A null callback ignores changes, and the touch start
 * and stop callbacks do nothing.
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ControlListener callback;

    public ProgressSeekListener(ControlListener playerControlListener) {
        this.callback = playerControlListener;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.callback != null) {
            this.callback.onRateChanged((float) progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
