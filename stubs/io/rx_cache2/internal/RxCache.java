// Stand-in for the RxCache library (io.rx_cache2.internal.RxCache), not served by the registry.
// RxCache.Builder().persistence(dir, jolyglot).using(Providers.class) returns a dynamic proxy of the
// providers interface. Each provider method takes (Observable loader, DynamicKey key, Evict... evict)
// and returns Observable<Reply<T>>: a record kept per method and key is served while it is younger
// than the method's @LifeCache; otherwise (or when the evict argument says so) the loader runs and
// its result is kept in memory and written as JSON under the persistence directory.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {
    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
    }

    /**
     * This builder takes only persistence, and nothing caps the total size of the files written
     * under the directory, whereas RxCache's builder also offers a maximum persistence size in
     * megabytes.
     */
    public static final class Builder {
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            if (cacheDirectory == null || jolyglot == null) {
                throw new IllegalArgumentException("cacheDirectory and jolyglot are required");
            }
            return new RxCache(cacheDirectory, jolyglot);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return call(method, args == null ? new Object[0] : args);
        };
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    private Observable<Object> call(Method method, Object[] args) {
        Observable<?> loader = null;
        String dynamicKey = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = String.valueOf(((DynamicKey) arg).getDynamicKey());
            } else if (arg instanceof EvictDynamicKey) {
                evict |= ((EvictDynamicKey) arg).evict();
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        String key = method.getName() + "$" + dynamicKey;
        Type dataType = dataType(method);
        final Observable<?> source = loader;
        final boolean evictNow = evict;
        return Observable.defer(() -> {
            if (evictNow) {
                evict(key);
            } else {
                Object cached = read(key, dataType);
                if (cached != null) {
                    // Replies here carry only the data, whereas RxCache's Reply also tells whether
                    // the data came from memory, from disk or from the loader.
                    return Observable.just((Object) new Reply<>(cached));
                }
            }
            return source.map(data -> {
                write(key, data, lifeMillis);
                return (Object) new Reply<>(data);
            });
        });
    }

    /** T of the method's Observable<Reply<T>> return type. */
    private static Type dataType(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            Type reply = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (reply instanceof ParameterizedType) {
                return ((ParameterizedType) reply).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private Object read(String key, Type dataType) {
        Record record = memory.get(key);
        if (record == null) {
            record = readDisk(key);
            if (record != null) {
                try {
                    record.data = jolyglot.fromJson(record.json, dataType);
                } catch (RuntimeException e) {
                    record = null;
                }
                if (record != null) {
                    memory.put(key, record);
                }
            }
        }
        if (record == null) {
            return null;
        }
        if (record.expireAt > 0 && record.expireAt <= System.currentTimeMillis()) {
            evict(key);
            return null;
        }
        return record.data;
    }

    private void write(String key, Object data, long lifeMillis) {
        Record record = new Record();
        record.data = data;
        record.json = jolyglot.toJson(data);
        record.expireAt = lifeMillis > 0 ? System.currentTimeMillis() + lifeMillis : 0;
        memory.put(key, record);
        writeDisk(key, record);
    }

    private void evict(String key) {
        memory.remove(key);
        File file = file(key);
        if (file.exists()) {
            file.delete();
        }
    }

    private File file(String key) {
        return new File(cacheDirectory, key.replaceAll("[^A-Za-z0-9._$-]", "_"));
    }

    private Record readDisk(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return jolyglot.fromJson(new String(bytes, 0, off, StandardCharsets.UTF_8), Record.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void writeDisk(String key, Record record) {
        if (!cacheDirectory.isDirectory() && !cacheDirectory.mkdirs()) {
            return;
        }
        Record stored = new Record();
        stored.json = record.json;
        stored.expireAt = record.expireAt;
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(jolyglot.toJson(stored).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the memory copy still serves
        }
    }

    private static final class Record {
        String json;
        long expireAt;
        transient Object data;
    }
}
