// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the surface the game picture is drawn on.
package com.privilin.hmcp.widgets;

import android.view.View;

public interface IRenderView {
    View getView();
}
