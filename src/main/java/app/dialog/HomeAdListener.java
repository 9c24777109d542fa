package app.dialog;

import android.view.View;

import com.domoko.thumb.R;

import app.tools.base.util.Preferences;
import app.util.FocusScaleHelper;

import popup.layer.core.PopupLayer;

public final class HomeAdListener implements PopupLayer.OnVisibleChangeListener {
    @Override
    public void onDismiss(PopupLayer dialog) {
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_11);
    }

    @Override
    public void onShow(PopupLayer dialog) {
        // The time is stored in epoch milliseconds under this key. It is written before the focus
        // and analytics steps.
        Preferences.put("home_adv_last_show_time", System.currentTimeMillis());
        FocusScaleHelper.createFocusHelper(new View[]{dialog.getView(R.id.iv_close)});
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_03);
    }
}
