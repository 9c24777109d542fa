package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.callera.tvthumb.greendao.AlbumHistoryDao;
import com.callera.tvthumb.greendao.SearchHistoryDao;

/**
 * dao主类
 */
public class DaoMaster extends n.a.a.b_2 {
    /**
     * Raising this number makes DbOpenHelper drop and recreate every table on the next open.
     */
    public static final int SCHEMA_VERSION = 7;  //数据库版本号
    public DaoMaster(n.a.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        a(AlbumHistoryDao.class);
        a(SearchHistoryDao.class);
    }


    //注意加数据库表用的是这条命令
    public static void createAllTables(n.a.a.a.a_2 db, boolean ifNotExists) {
        // A new entity table must be added here, in dropAllTables, and in the constructor
        // registrations.
        AlbumHistoryDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(n.a.a.a.a_2 db, boolean ifExists) {
        AlbumHistoryDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        //Session会话
        return new DaoSession(a, n.a.a.b.d_2.Session, c);
    }

    public abstract static class OpenHelper extends n.a.a.a.b_2 {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
    }
}
