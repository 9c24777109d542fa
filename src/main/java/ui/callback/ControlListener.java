/*
 * Callback interface for playback control changes: rate, position, enabled flag and state.
 */
package ui.callback;

public interface ControlListener {

    void onRateChanged(float rate);

    void onPositionChanged(int position);

    void onEnabledChanged(boolean enabled);

    void onStateChanged(int state);
}
