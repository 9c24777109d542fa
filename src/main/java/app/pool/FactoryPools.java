/*
 * Wraps androidx SimplePool so acquiring from an empty pool builds an object from a factory
 * instead of returning null. Releasing runs a resetter before handing the object back. Poolable
 * objects have their Releasable flag cleared on acquire and set on release, which lets them detect
 * use after release. List pools pair the ArrayList factory with a resetter that clears the list,
 * while Poolable pools default to a resetter that does nothing.
 */
package app.pool;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import android.util.Log;

import java.util.List;

public final class FactoryPools {
    public static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * 对象重置器接口
     *
     * @param <T> 类型
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * 对象工厂接口
     *
     * @param <T> 类型
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * 对象生命周期管理接口
     */
    public interface Poolable {
        Releasable getReleasable();
    }

    private static final class FactoryPool<T> implements Pool<T> {
        public final Resetter<T> resetter;
        public final Factory<T> factory;
        public final Pool<T> pool;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // SimplePool returns null when it has nothing idle; the factory then fills the gap, so
            // acquire yields null only if the factory does.
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is verbose, so new allocations are reported only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                ((Poolable) result).getReleasable().setReleased(false);
            }

            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleasable().setReleased(true);
            }

            // The reset runs before the pool takes the object back, so a list is already empty
            // when it is reacquired. release returns false when the pool is full, and the object
            // is then dropped after being reset and marked released.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        return wrapPool((Pool) (new SimplePool(size)), (Factory) factory);
    }

    public static <T> Pool<List<T>> createDefaultListPool() {
        // The default list pool keeps up to 20 idle lists; any released beyond that are discarded.
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int size) {
        return wrapPool((Pool)(new SimplePool(size)), new ArrayListFactory(), new ListResetter());
    }

    public static <T extends Poolable> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, defaultResetter());
    }

    public static <T> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    public static <T> Resetter<T> defaultResetter() {
        return (Resetter) noopResetter;
    }
}
