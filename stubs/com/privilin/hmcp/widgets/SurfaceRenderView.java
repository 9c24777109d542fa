// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the render surface of HmcpVideoView. No stream arrives, so it stays blank.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

public class SurfaceRenderView extends SurfaceView implements IRenderView {

    public SurfaceRenderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
