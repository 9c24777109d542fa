// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the virtual mouse pointer drawn over the video view. Remote direction keys move it, the centre
// key (or gamepad A) presses and releases a touch at its position through the video view.
package com.privilin.hmcp.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TcMouseManager {
    public static final int POINTER_SIZE_PX = 24;
    /**
     * Screen fraction one step of move step 1 covers.
     */
    public static final float STEP_UNIT = 0.004F;

    public View parent;
    public int type;
    public ImageView mouseView;
    public float x = 0.5F;
    public float y = 0.5F;
    public int moveStep = 5;
    public boolean pressed = false;
    public boolean showMouse = false;
    public Bitmap normalIcon;
    public Bitmap pressedIcon;

    public void init(View parent, int type) {
        this.parent = parent;
        this.type = type;
        mouseView = new ImageView(parent.getContext());
        GradientDrawable pointer = new GradientDrawable();
        pointer.setShape(GradientDrawable.OVAL);
        pointer.setColor(0xFFFFFFFF);
        pointer.setStroke(2, 0xFF000000);
        mouseView.setBackground(pointer);
        mouseView.setFocusable(false);
    }

    public void showMouseView() {
        if (parent instanceof ViewGroup && mouseView != null && mouseView.getParent() == null) {
            ((ViewGroup) parent).addView(mouseView, new FrameLayout.LayoutParams(POINTER_SIZE_PX, POINTER_SIZE_PX));
        }
        updateView();
    }

    public void setShowMouse(boolean show) {
        showMouse = show;
        updateView();
    }

    /**
     * Position as fractions (0..1) of the view.
     */
    public void setMousePoint(float x, float y) {
        this.x = clamp(x);
        this.y = clamp(y);
        updateView();
    }

    /**
     * Releases a touch the pointer is holding.
     */
    public void clearFPoint() {
        if (pressed) {
            pressed = false;
            send(2);
            updateIcon();
        }
    }

    public void setMouseMoveStep(int step) {
        if (step > 0) {
            moveStep = step;
        }
    }

    /**
     * Moves the pointer by count steps in the direction of a d-pad key; a held touch follows it.
     */
    public void dispatchKeyCodeToMouse(int keyCode, int count) {
        float distance = STEP_UNIT * moveStep * count;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                x = clamp(x - distance);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                x = clamp(x + distance);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                y = clamp(y - distance);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                y = clamp(y + distance);
                break;
            default:
                return;
        }
        updateView();
        if (pressed) {
            send(3);
        }
    }

    /**
     * type 0 sets the normal pointer picture, 1 the pressed one, from an image file.
     */
    public void setMouseIcon(String path, int type) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        if (type == 0) {
            normalIcon = bitmap;
        } else {
            pressedIcon = bitmap;
        }
        updateIcon();
    }

    public void onclick(View view, KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && !pressed) {
                pressed = true;
                send(1);
            } else if (event.getAction() == KeyEvent.ACTION_UP && pressed) {
                pressed = false;
                send(2);
            }
            updateIcon();
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            dispatchKeyCodeToMouse(keyCode, 1);
        }
    }

    public void send(int action) {
        if (parent instanceof HmcpVideoView) {
            ((HmcpVideoView) parent).sendMotionEvent(action, new FPoint(x, y));
        }
    }

    public void updateIcon() {
        if (mouseView == null) {
            return;
        }
        Bitmap icon = pressed && pressedIcon != null ? pressedIcon : normalIcon;
        if (icon != null) {
            mouseView.setImageBitmap(icon);
        }
    }

    public void updateView() {
        if (mouseView == null || parent == null) {
            return;
        }
        mouseView.setVisibility(showMouse ? View.VISIBLE : View.GONE);
        mouseView.setTranslationX(x * parent.getWidth() - POINTER_SIZE_PX / 2F);
        mouseView.setTranslationY(y * parent.getHeight() - POINTER_SIZE_PX / 2F);
    }

    public static float clamp(float value) {
        return Math.max(0F, Math.min(1F, value));
    }
}
