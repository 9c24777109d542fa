// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// a mapped touch point: centre (x, y), half sizes (rx, ry) of a stick pad, origin (oX, oY), the
// key it is bound to and an optional multi-point gesture.
package com.privilin.hmcp.beans;

import com.privilin.hmcp.widgets.FPoint;

import java.util.List;

public class PointCoord extends FPoint {
    public float rx;
    public float ry;
    public float oX;
    public float oY;
    public int keyCode;
    public int toKeyCode;
    public boolean isFn;
    public List<FPoint> pointList;

    public PointCoord() {
        super(0F, 0F);
    }

    public PointCoord(float x, float y) {
        super(x, y);
        this.oX = x;
        this.oY = y;
    }
}
