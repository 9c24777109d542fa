package app.dialog;

import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.DialogEntity;
import com.callera.tvthumb.bean.resp.game.GameEntity;

import e.e.a.b.F;
import e.e.a.b.Q;
import e.e.a.b.q;
import e.j.c.c.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataCache {


    public static void saveAppConfigs(AppConfigs configs) {
        Q.a(KEY_APP_CONFIGS, q.a((Object) configs));
    }

    public static AppConfigs getAppConfigs() {
        return q.a(Q.a(KEY_APP_CONFIGS), AppConfigs.class);
    }

    //游戏数据缓存
    public static synchronized void saveGames(@DialogEntity.TitleType String titleType, List<GameEntity> data) {
        String string = Q.a(KEY_ACTIVE_DATA);
        // When F.a flags the stored text, a serialized empty map is parsed instead, and a null
        // result is also replaced, so put always has a map.
        HashMap<String, List<GameEntity>> map = q.a(F.a(string) ? q.a(new HashMap()) : string, a_2.a(HashMap.class, String.class, q.a(GameEntity.class)).b());
        if (map == null) {
            map = new HashMap<>();
        }
        // Replaces the whole list for this type and keeps the other types.
        map.put(titleType, data);
        Q.a(KEY_ACTIVE_DATA, q.a(map), true);
    }

    //游戏数据缓存
    public static List<GameEntity> loadGames(@DialogEntity.TitleType String titleType) {
        String string = Q.a(KEY_ACTIVE_DATA);
        HashMap<String, List<GameEntity>> map = q.a(F.a(string) ? q.a(new HashMap()) : string, a_2.a(HashMap.class, String.class, q.a(GameEntity.class)).b());
        // A missing type gives a new empty list, not null, and that list is not stored back.
        return map.get(titleType) != null ? map.get(titleType) : new ArrayList<GameEntity>();
    }


    /**
     * The category helpers use title types "1", "2" and "3".
     */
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
