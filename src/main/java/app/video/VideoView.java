/*
 * Abstracts a view that supplies a drawing Surface and reports its readiness, size changes and
 * release through one callback.
 */
package app.video;

import android.view.Surface;
import android.view.View;

public interface VideoView {
    interface Callback {
        void onSurfaceReady(Surface surface);
        void onSurfaceSizeChanged(int width, int height);
        void onSurfaceReleased();
    }

    View getView();
    void setCallback(Callback callback);
}
