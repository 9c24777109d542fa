// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// constants the tree's SDK files read.
package com.privilin.hmcp;

public class Constants {
    /**
     * Delay (ms) before a trackball touch that went back to neutral is lifted.
     */
    public static final long TRACK_BALL_TASK_TIMER = 200L;
    /**
     * Default half sizes (screen fractions) of the keyboard stick pad when the mapping gives none.
     */
    public static final float KEYBOARD_RX = 0.08F;
    public static final float KEYBOARD_RY = 0.14F;
}
