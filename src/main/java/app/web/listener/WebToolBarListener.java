/*
 * Toolbar listener tied to a WebViewActivity; its navigation click only runs the default behavior
 * of CToolBar.ToolBarListener.
 */
package app.web.listener;

import com.selnovel.common.web.WebViewActivity;
import com.selnovel.library.view.CToolBar;

public class WebToolBarListener extends CToolBar.ToolBarListener {

    public final WebViewActivity activity;

    public WebToolBarListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick() {
        super.onNavigationClick();
    }
}
