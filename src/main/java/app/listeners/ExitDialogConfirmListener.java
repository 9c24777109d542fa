/*
 * Dialog button handler that closes the dialog and then finishes the game activity, whichever
 * button index is reported.
 */
package app.listeners;

import android.content.DialogInterface;

import com.callera.tvthumb.activity.GamePlayActivity;

public class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
    public final GamePlayActivity activity;

    public ExitDialogConfirmListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the game activity is finished, and earlier activities in the back stack stay open.
        activity.finish();
    }
}
