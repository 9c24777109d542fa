/*
 * A WebView subclass that keeps the three standard constructors and overrides setOverScrollMode
 * only to pass the mode straight to WebView, so it behaves like a plain WebView.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AutoSizeWebView extends WebView {

    public AutoSizeWebView(Context context) {
        super(context);
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
    }

    public AutoSizeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
}
