/*
 * Reacts to the home ad layer appearing and disappearing. On show, it stores the current time
 * under home_adv_last_show_time, adds focus scaling to the close icon and reports TYPE_HOME_03; on
 * dismiss, it reports TYPE_HOME_11.
 */
package app.dialog;

import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.domoko.thumb.R;

import app.util.FocusScaleHelper;

import per.goweii.anylayer.Layer;

public final class HomeAdListener implements Layer.OnVisibleChangeListener {
    @Override
    public void onDismiss(Layer dialog) {
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_11);
    }

    @Override
    public void onShow(Layer dialog) {
        SPStaticUtils.put("home_adv_last_show_time", System.currentTimeMillis());
        FocusScaleHelper.createFocusHelper(new View[]{dialog.getView(R.id.iv_close)});
        Analytics.reportEventType(Analytics.EventType.TYPE_HOME_03);
    }
}
