/*
 * Stores app settings and per-category game lists as JSON strings in the SPStaticUtils store.
 * Configs are one object under one key. Games share a single map from title type to list under a
 * second key. Each save therefore reads the whole map, replaces one entry and writes the map back.
 * The getCategoryNGames methods call loadGames with fixed type keys.
 */
package app.dialog;

import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.DialogEntity;
import com.callera.tvthumb.bean.resp.game.GameEntity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataCache {


    public static void saveAppConfigs(AppConfigs configs) {
        SPStaticUtils.put(KEY_APP_CONFIGS, GsonUtils.toJson(configs));
    }

    /**
     * No fallback object is built here, unlike loadGames. Callers must cope with whatever fromJson
     * returns when nothing has been saved.
     */
    public static AppConfigs getAppConfigs() {
        return GsonUtils.fromJson(SPStaticUtils.getString(KEY_APP_CONFIGS), AppConfigs.class);
    }

    //游戏数据缓存
    public static synchronized void saveGames(@DialogEntity.TitleType String titleType, List<GameEntity> data) {
        // synchronized guards the read-modify-write of the shared map, so two concurrent saves for
        // different types do not drop each other's entry.
        String string = SPStaticUtils.getString(KEY_ACTIVE_DATA);
        // An empty stored string is replaced by an empty map's JSON before parsing. The
        // parameterized TypeToken makes the lists come back as GameEntity objects rather than
        // generic maps.
        HashMap<String, List<GameEntity>> map = GsonUtils.fromJson(ObjectUtils.isEmpty(string) ? GsonUtils.toJson(new HashMap()) : string, TypeToken.getParameterized(HashMap.class, String.class, GsonUtils.getListType(GameEntity.class)).getType());
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(titleType, data);
        // The trailing true asks SPStaticUtils to commit synchronously instead of applying in the
        // background.
        SPStaticUtils.put(KEY_ACTIVE_DATA, GsonUtils.toJson(map), true);
    }

    //游戏数据缓存
    public static List<GameEntity> loadGames(@DialogEntity.TitleType String titleType) {
        String string = SPStaticUtils.getString(KEY_ACTIVE_DATA);
        HashMap<String, List<GameEntity>> map = GsonUtils.fromJson(ObjectUtils.isEmpty(string) ? GsonUtils.toJson(new HashMap()) : string, TypeToken.getParameterized(HashMap.class, String.class, GsonUtils.getListType(GameEntity.class)).getType());
        // A type with no entry yields a new empty list. For example, loadGames("2") before any
        // saveGames("2", ...) returns [].
        return map.get(titleType) != null ? map.get(titleType) : new ArrayList<GameEntity>();
    }


    public static List<GameEntity> getCategory1Games() {
        return loadGames("1");
    }

    public static List<GameEntity> getCategory2Games() {
        return loadGames("2");
    }

    public static List<GameEntity> getCategory3Games() {
        return loadGames("3");
    }


    /**
     * 本地存储中key常量
     */
    private static final String KEY_APP_CONFIGS = "app_configs";
    private static final String KEY_ACTIVE_DATA = "active_data";
}
