// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// a point given as fractions (0..1) of the picture.
package com.privilin.hmcp.widgets;

public class FPoint {
    public float x;
    public float y;

    public FPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
