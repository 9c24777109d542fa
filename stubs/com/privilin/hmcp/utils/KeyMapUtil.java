// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// key classification and the Android key code -> PC ("PASS") virtual key code table.
package com.privilin.hmcp.utils;

import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;

public class KeyMapUtil {

    public static final SparseIntArray PASS_KEYS = new SparseIntArray();

    static {
        // letters A..Z -> 65..90
        for (int i = 0; i < 26; i++) {
            PASS_KEYS.put(KeyEvent.KEYCODE_A + i, 65 + i);
        }
        // digits 0..9 -> 48..57
        for (int i = 0; i < 10; i++) {
            PASS_KEYS.put(KeyEvent.KEYCODE_0 + i, 48 + i);
            PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_0 + i, 96 + i);
        }
        // F1..F12 -> 112..123
        for (int i = 0; i < 12; i++) {
            PASS_KEYS.put(KeyEvent.KEYCODE_F1 + i, 112 + i);
        }
        PASS_KEYS.put(KeyEvent.KEYCODE_DEL, 8);
        PASS_KEYS.put(KeyEvent.KEYCODE_TAB, 9);
        PASS_KEYS.put(KeyEvent.KEYCODE_ENTER, 13);
        PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_ENTER, 13);
        PASS_KEYS.put(KeyEvent.KEYCODE_SHIFT_LEFT, 16);
        PASS_KEYS.put(KeyEvent.KEYCODE_SHIFT_RIGHT, 16);
        PASS_KEYS.put(KeyEvent.KEYCODE_CTRL_LEFT, 17);
        PASS_KEYS.put(KeyEvent.KEYCODE_CTRL_RIGHT, 17);
        PASS_KEYS.put(KeyEvent.KEYCODE_ALT_LEFT, 18);
        PASS_KEYS.put(KeyEvent.KEYCODE_ALT_RIGHT, 18);
        PASS_KEYS.put(KeyEvent.KEYCODE_CAPS_LOCK, 20);
        PASS_KEYS.put(KeyEvent.KEYCODE_ESCAPE, 27);
        PASS_KEYS.put(KeyEvent.KEYCODE_SPACE, 32);
        PASS_KEYS.put(KeyEvent.KEYCODE_PAGE_UP, 33);
        PASS_KEYS.put(KeyEvent.KEYCODE_PAGE_DOWN, 34);
        PASS_KEYS.put(KeyEvent.KEYCODE_MOVE_END, 35);
        PASS_KEYS.put(KeyEvent.KEYCODE_MOVE_HOME, 36);
        PASS_KEYS.put(KeyEvent.KEYCODE_DPAD_LEFT, 37);
        PASS_KEYS.put(KeyEvent.KEYCODE_DPAD_UP, 38);
        PASS_KEYS.put(KeyEvent.KEYCODE_DPAD_RIGHT, 39);
        PASS_KEYS.put(KeyEvent.KEYCODE_DPAD_DOWN, 40);
        PASS_KEYS.put(KeyEvent.KEYCODE_INSERT, 45);
        PASS_KEYS.put(KeyEvent.KEYCODE_FORWARD_DEL, 46);
        PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 106);
        PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_ADD, 107);
        PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 109);
        PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_DOT, 110);
        PASS_KEYS.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 111);
        PASS_KEYS.put(KeyEvent.KEYCODE_SEMICOLON, 186);
        PASS_KEYS.put(KeyEvent.KEYCODE_EQUALS, 187);
        PASS_KEYS.put(KeyEvent.KEYCODE_COMMA, 188);
        PASS_KEYS.put(KeyEvent.KEYCODE_MINUS, 189);
        PASS_KEYS.put(KeyEvent.KEYCODE_PERIOD, 190);
        PASS_KEYS.put(KeyEvent.KEYCODE_SLASH, 191);
        PASS_KEYS.put(KeyEvent.KEYCODE_GRAVE, 192);
        PASS_KEYS.put(KeyEvent.KEYCODE_LEFT_BRACKET, 219);
        PASS_KEYS.put(KeyEvent.KEYCODE_BACKSLASH, 220);
        PASS_KEYS.put(KeyEvent.KEYCODE_RIGHT_BRACKET, 221);
        PASS_KEYS.put(KeyEvent.KEYCODE_APOSTROPHE, 222);
    }

    /**
     * The four directions and the centre key of a d-pad.
     */
    public static boolean isDirectionKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    /**
     * 0 when the key has no PC key code.
     */
    public static int androidKeyCode2PASSKey(int keyCode) {
        return PASS_KEYS.get(keyCode, 0);
    }

    /**
     * The number keys 0..9 (remote or keyboard row).
     */
    public static boolean isDpadNumKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        return keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
    }

    /**
     * True when the event comes from a full (alphabetic) keyboard rather than a remote.
     */
    public static boolean isKeyboardEvent(KeyEvent event) {
        InputDevice device = event.getDevice();
        return device != null && (event.getSource() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD
                && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC;
    }

    /**
     * W, A, S and D, which drive the keyboard stick pad.
     */
    public static boolean isJoyPadKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_W || keyCode == KeyEvent.KEYCODE_A
                || keyCode == KeyEvent.KEYCODE_S || keyCode == KeyEvent.KEYCODE_D;
    }
}
