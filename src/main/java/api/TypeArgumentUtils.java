/*
 * Finds a generic type argument of the direct superclass of an object's runtime class, logging the
 * superclass and the argument it sees.
 */
package api;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeArgumentUtils {
    public static Class<?> getTypeArgument(Object object) {
        return getTypeArgument(object, 0);
    }

    public static Class<?> getTypeArgument(Object object, int i) {
        Type genType = object.getClass().getGenericSuperclass();
        Log.i("dev", "analysisClassInfo: genType=" + genType.toString());
        // The superclass must be parameterized and the argument a plain class, else the casts
        // throw; i picks the argument, with zero for the first.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[i];
        Log.i("ReflectUtils", "analysisClassInfo: params=" + type.toString());
        return (Class<?>) type;
    }
}
