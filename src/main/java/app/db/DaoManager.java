/*
 * Hands out one lazily opened greenDAO database per file name, cached in a static map so every
 * caller asking for a name shares one DaoManager, whose master and session are then reused.
 * getDaoSession builds the master on first use, which opens the writable database through the
 * inner DbOpenHelper. That helper creates all tables on a fresh file and, on upgrade to a newer
 * schema version, drops and recreates them, so stored rows do not survive an upgrade.
 */
package app.db;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.greendao.database.Database;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库管理类
 */
public class DaoManager {
    /**
     * Name used by getDefault; changing it only affects calls made afterwards.
     */
    public static String dbName = "my_app.db";
    public static Map<String, DaoManager> instances = new HashMap<>();
    public DaoMaster.OpenHelper openHelper;//数据库帮助类

    public DaoMaster daoMaster;//dao主类

    public DaoSession daoSession;//dao和数据库会话

    public Context context;
    public String name;

    public DaoManager(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * 获取DaoMangager实例，每个数据库名对应一个实例
     */
    public static synchronized DaoManager getInstance(String name) {
        DaoManager manager = instances.get(name);
        if (manager == null) {
            // The application context is stored, so a cached manager never holds on to an
            // Activity.
            Application app = Utils.getApp();
            manager = new DaoManager(app, name);
            instances.put(name, manager);
        }
        return manager;
    }

    /**
     * 获取默认DaoMangager实例
     */
    public static DaoManager getDefault() {
        return getInstance(dbName);
    }

    /**
     * 获取dao和数据库会话，首次调用时创建
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

    /**
     * 获取dao主类
     */
    public final DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            //帮助类
            openHelper = new DbOpenHelper(context, name, null);
            //dao主类
            daoMaster = new DaoMaster(openHelper.getWritableDb());
        }
        return daoMaster;
    }

    /**
     * 数据库帮助类，主要是为了升级
     */
    private class DbOpenHelper extends DaoMaster.OpenHelper {

        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onCreate(Database db) {
            DaoMaster.createAllTables(db, true);
        }

        //升级时删除所有表后重建
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // With true, each drop uses IF EXISTS, so a table absent from the old file does not
            // abort the upgrade.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
