/*
 * Applies one visibility value to the view found under view for each listed id, from last to
 * first; an id that finds nothing makes the call throw.
 */
package app.util;

import android.view.View;

public class ViewHelper {


    public static void setVisibilityForIds(View view, int visibility, int... colorsId) {
        for (int i = colorsId.length - 1; i >= 0; i--) {
            view.findViewById(colorsId[i]).setVisibility(visibility);
        }
    }
}
