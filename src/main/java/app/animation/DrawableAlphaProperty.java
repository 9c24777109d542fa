package app.animation;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * A Property wrapper around the <code>alpha</code> functionality handled by the
 * {@link Drawable#setAlpha(int)} methods.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    /**
     * Weak keys let drawables be collected; entries are only written below KitKat.
     */
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<Drawable, Integer>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable object) {
        // KitKat and later read alpha from the drawable itself; older versions only know values
        // set through this property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return object.getAlpha();
        } else if (alphaMap.containsKey(object)) {
            return alphaMap.get(object);
        } else {
            // Default alpha of a drawable if no value has ever been set
            return 0xFF;
        }
    }

    @Override
    public void set(Drawable object, Integer value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Stored before setAlpha so get() can report it on versions without
            // Drawable.getAlpha().
            alphaMap.put(object, value);
        }
        object.setAlpha(value);
    }
}
