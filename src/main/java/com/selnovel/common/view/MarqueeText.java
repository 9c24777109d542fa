package com.selnovel.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.listener2.MarqueeRunnable;

/**
 * One-line text that scrolls from right to left when its content is wider than the view. After
 * setContent, a MarqueeRunnable checks the width once the view is laid out and starts the scroll;
 * run() moves the text a few pixels per frame and starts over once it has left the view.
 */
public class MarqueeText extends AppCompatTextView implements Runnable {

    /**
     * Pixels moved per frame.
     */
    public int speed = 2;
    public String content = "";
    public boolean scrolling;
    public int textWidth;
    public int offsetX;

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setContent(String text) {
        stopScroll();
        content = text == null ? "" : text;
        setText(content);
        post(new MarqueeRunnable(this));
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(this);
        offsetX = 0;
        scrollTo(0, 0);
    }

    @Override
    public void run() {
        if (!scrolling) {
            return;
        }
        offsetX += speed;
        // Once the text has left on the left, it comes back in from the right edge.
        if (offsetX > textWidth) {
            offsetX = -getWidth();
        }
        scrollTo(offsetX, 0);
        postDelayed(this, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrolling = false;
        removeCallbacks(this);
    }

    public static float measureTextWidth(MarqueeText marquee, String text) {
        return marquee.getPaint().measureText(text);
    }

    public static String getContent(MarqueeText marquee) {
        return marquee.content;
    }

    public static void setScrolling(MarqueeText marquee, boolean scrolling) {
        marquee.scrolling = scrolling;
    }

    /**
     * Starts the scroll of the given text from its first character.
     */
    public static void startScroll(MarqueeText marquee, String text) {
        marquee.textWidth = (int) measureTextWidth(marquee, text);
        marquee.offsetX = 0;
    }
}
