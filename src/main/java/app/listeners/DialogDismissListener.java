/*
 * Dialog button handler that only closes the dialog; the button index is ignored and the held game
 * activity is left running.
 */
package app.listeners;

import android.content.DialogInterface;

import com.callera.tvthumb.activity.GamePlayActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final GamePlayActivity activity;

    public DialogDismissListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing does not finish the activity, so the game screen stays open after this
        // button.
        dialog.dismiss();
    }
}
