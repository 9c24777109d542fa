/*
 * Builds a GradientDrawable with one solid fill color, rounded corners and a stroke; setStroke and
 * setCornerRadius both take pixel values.
 */
package app.util;

import android.graphics.drawable.GradientDrawable;

public class ShapeFactory {
    public static GradientDrawable createRoundedShape(int radiusDp, int color, int strokeColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(strokeWidth, strokeColor);
        shape.setColor(color);
        shape.setCornerRadius(radiusDp);
        shape.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return shape;
    }
}
