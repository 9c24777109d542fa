/*
 * Opens WebViewActivity with a title and a portal URL and reads the WebView's state through its
 * Robolectric shadow. The loaded address is the base that StandIn.start returned plus the URL's
 * path. A link handed to the page's WebViewClient is loaded in the same WebView.
 */
package com.selnovel.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.callera.tvthumb.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The common library's web page opens under its title from the portal, keeps links in
 * its own WebView and closes from the bar's back text.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void pageOpensUnderItsTitleAndLinksStayInside() {
        String base = StandIn.start();
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("url", "https://portal.example/support/app/ua");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The portal.example host is replaced by the StandIn base while the path support/app/ua is
        // kept.
        assertEquals(base + "support/app/ua", shadowOf(page.webView).getLastLoadedUrl());
        TextView title = (TextView) page.toolBar.getChildAt(1);
        assertEquals("用户协议", title.getText().toString());

        // Calls shouldOverrideUrlLoading directly, as a link click would, after which the URL
        // shows up as the WebView's last load.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, base + "privacy");
        assertEquals(base + "privacy", shadowOf(page.webView).getLastLoadedUrl());
        page.toolBar.getLeft_tv().performClick();
        assertTrue(page.isFinishing());
    }
}
