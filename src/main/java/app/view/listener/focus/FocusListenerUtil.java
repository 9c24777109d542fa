/*
 * Static bind and unbind entry points for a FocusRecyclerView border-focus listener; neither
 * method reads or stores the listener it receives.
 */
package app.view.listener.focus;

import com.selnovel.common.view.focus.FocusRecyclerView;

public final class FocusListenerUtil {

    public static void bindFocusListener(FocusRecyclerView.OnFocusArriveBorderListener listener){

    }

    public static void unbindFocusListener(FocusRecyclerView.OnFocusArriveBorderListener listener){

    }
}
