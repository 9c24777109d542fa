/*
 * Process-wide holder that builds each RxCache provider once and then reuses it. getApi looks the
 * provider up by the interface's class name. On a miss it creates the RxCache folder under the app
 * cache directory if needed, builds a Gson-backed RxCache for that interface and stores it.
 */
package data.cache;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.util.HashMap;

public class CacheManager {
    /**
     * Keyed by the fully qualified interface name, one provider per interface for the life of the
     * process.
     */
    public HashMap<String, Object> cache = new HashMap<>();

    public static CacheManager getInstance() {
       return SingletonHolder.get();
    }

    private static class SingletonHolder {
        public static final CacheManager instance = new CacheManager();
        public static CacheManager get() {
            return instance;
        }
    }

    public static File getCacheDirectory() {
        File file = new File(Utils.getApp().getCacheDir(), "RxCache");
        return file;
    }

    public  <T> T getApi(Class<T> service) {
        Object o = cache.get(service.getName());
        if (o == null) {
            File file = getCacheDirectory();
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                LogUtils.d("创建缓存目录成功！" + file.getAbsolutePath() + " mkdirs:" + mkdirs);
            }
            o = new RxCache.Builder().persistence(file, new GsonSpeaker(GsonUtils.getGson())).using(service);
            cache.put(service.getName(), o);
        }
        // This is an unchecked cast. The stored object was built by using(service) under the same
        // name, so it implements T.
        return (T) o;
    }

}
