/*
 * Gives focus to the main screen's left grid view when run.
 */
package app.listeners;

import android.view.ViewGroup;

import com.callera.tvthumb.activity.TVMainActivity;

public class TVMainFocusRunnable implements Runnable {
    public final TVMainActivity activity;

    public TVMainFocusRunnable(TVMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup leftVGridView = activity.leftVGridView;
        // The grid may not exist yet, in which case the run does nothing.
        if (leftVGridView == null)
            return;
        // Focus is requested on the grid as a whole, which then chooses which child receives it.
        leftVGridView.requestFocus();
    }
}
