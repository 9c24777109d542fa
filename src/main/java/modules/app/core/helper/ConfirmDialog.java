package modules.app.core.helper;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import modules.app.core.timelimit.TimeLimitManager;
import modules.app.core.timelimit.TimeLimitType;

/**
 * Time-limit picker: lists the choices of one TimeLimitType with the stored one checked, and
 * hands the picked minutes to the listener.
 */
public class ConfirmDialog {

    public interface OnTimeLimitSelectedListener {
        /**
         * @param type    the limit the dialog was opened for
         * @param minutes the picked value, 0 = no limit
         */
        void onSelected(TimeLimitType type, int minutes);
    }

    /**
     * @param subTitle shown after the title; may be null
     */
    public static AlertDialog show(Context context, String title, String subTitle, TimeLimitType type,
                                   OnTimeLimitSelectedListener listener) {
        int[] options = type.getOptions();
        String[] labels = new String[options.length];
        int current = TimeLimitManager.getInstance().get(type).getMinutes();
        int checked = -1;
        for (int i = 0; i < options.length; i++) {
            labels[i] = TimeLimitType.labelOf(options[i]);
            if (options[i] == current) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(subTitle == null ? title : title + "（" + subTitle + "）");
        builder.setSingleChoiceItems(labels, checked, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(type, options[which]);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
