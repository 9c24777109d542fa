package app.db;

import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.SearchHistory;
import com.callera.tvthumb.greendao.AlbumHistoryDao;
import com.callera.tvthumb.greendao.SearchHistoryDao;

import java.util.Map;

/**
 * Session会话
 */
public class DaoSession extends n.a.a.c_2 {

    public final n.a.a.c.a_2 albumHistoryDaoConfig;
    public final n.a.a.c.a_2 searchHistoryDaoConfig;
    public final AlbumHistoryDao albumHistoryDao;
    public final SearchHistoryDao searchHistoryDao;

    public DaoSession(n.a.a.a.a_2 db, n.a.a.b.d_2 identityScopeType,
                      Map<Class<? extends n.a.a.a_2<?, ?>>, n.a.a.c.a_2> daoConfigMap) {
        super(db);

        // Each config is cloned so the session sets its own identity scope without touching the
        // master's shared config. The clone throws a NullPointerException if the DAO was not
        // registered in DaoMaster.
        albumHistoryDaoConfig = daoConfigMap.get(AlbumHistoryDao.class).clone();
        albumHistoryDaoConfig.a(identityScopeType);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.a(identityScopeType);

        albumHistoryDao = new AlbumHistoryDao(albumHistoryDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // This maps entity classes to their DAOs for the session's generic entity calls used by
        // HistoryHelper.
        a(AlbumHistory.class, albumHistoryDao);
        a(SearchHistory.class, searchHistoryDao);
    }

    public AlbumHistoryDao getAlbumHistoryDao() {
        return albumHistoryDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }
}
