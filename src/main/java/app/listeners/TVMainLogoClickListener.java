/*
 * Counts taps on the main screen logo and, on each tenth tap, exports logs through LogExporter.
 */
package app.listeners;

import android.view.View;

import com.callera.tvthumb.activity.TVMainActivity;

import app.dialog.LogExporter;

public class TVMainLogoClickListener implements View.OnClickListener {

    public int clickCount;
    
    public final TVMainActivity activity;
    
    public TVMainLogoClickListener(TVMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        clickCount += 1;
        // The count is reset only when it reaches exactly 10, so it runs 1 to 10 and then returns
        // to 0.
        if (clickCount == 10) {
            LogExporter.exportLogs(activity.fragmentActivity);
            clickCount = 0;
        }
    }
    
}
