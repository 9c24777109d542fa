/*
 * Registers the four entity DAOs against one database and schema version, and offers the static
 * create and drop steps used by DaoManager's open helper. The constructor fills the DAO config map
 * that each new DaoSession clones. A new table therefore needs matching lines in the constructor,
 * createAllTables, dropAllTables and DaoSession.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.callera.tvthumb.greendao.ActReceiveHistoryDao;
import com.callera.tvthumb.greendao.AlbumHistoryDao;
import com.callera.tvthumb.greendao.GameEntityDao;
import com.callera.tvthumb.greendao.SearchHistoryDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * dao主类
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Shared by the master and OpenHelper; raising it makes DaoManager's helper drop and recreate
     * every table on devices holding an older file.
     */
    public static final int SCHEMA_VERSION = 7;  //数据库版本号
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlbumHistoryDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(ActReceiveHistoryDao.class);
        registerDaoClass(GameEntityDao.class);
    }


    //注意加数据库表用的是这条命令
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlbumHistoryDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        ActReceiveHistoryDao.createTable(db, ifNotExists);
        GameEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AlbumHistoryDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        ActReceiveHistoryDao.dropTable(db, ifExists);
        GameEntityDao.dropTable(db, ifExists);
    }

    /**
     * Session scope keeps one cached object per primary key for the session's lifetime, so
     * repeated loads of a key return the same instance.
     */
    public DaoSession newSession() {
        //Session会话
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
    }
}
