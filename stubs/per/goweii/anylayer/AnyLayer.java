// Stand-in for the AnyLayer library (per.goweii.anylayer), not served by the registry: only the
// entry point the app calls, AnyLayer.dialog(Context), which builds a DialogLayer.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {

    private AnyLayer() {
    }

    /**
     * Starts a dialog layer over the given (activity) context.
     */
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
