/*
 * Builds one DAO per registered entity for a single database session and exposes them through
 * getters. Each config is cloned from the master's map before its identity scope is set up, so
 * sessions never share entity caches. Each DAO is then registered by entity class, which lets
 * generic session calls such as insertOrReplace, delete and loadAll find the right DAO.
 */
package app.db;

import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.SearchHistory;
import com.callera.tvthumb.bean.resp.game.ActReceiveHistory;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.greendao.ActReceiveHistoryDao;
import com.callera.tvthumb.greendao.AlbumHistoryDao;
import com.callera.tvthumb.greendao.GameEntityDao;
import com.callera.tvthumb.greendao.SearchHistoryDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session会话
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig albumHistoryDaoConfig;
    public final DaoConfig searchHistoryDaoConfig;
    public final DaoConfig actReceiveHistoryDaoConfig;
    public final DaoConfig gameEntityDaoConfig;
    public final AlbumHistoryDao albumHistoryDao;
    public final SearchHistoryDao searchHistoryDao;
    public final ActReceiveHistoryDao actReceiveHistoryDao;
    public final GameEntityDao gameEntityDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null, and clone then throws, for any DAO class not registered in DaoMaster's
        // constructor; the clone keeps this session's identity scope apart from the master's
        // shared config.
        albumHistoryDaoConfig = daoConfigMap.get(AlbumHistoryDao.class).clone();
        albumHistoryDaoConfig.initIdentityScope(identityScopeType);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(identityScopeType);

        actReceiveHistoryDaoConfig = daoConfigMap.get(ActReceiveHistoryDao.class).clone();
        actReceiveHistoryDaoConfig.initIdentityScope(identityScopeType);

        gameEntityDaoConfig = daoConfigMap.get(GameEntityDao.class).clone();
        gameEntityDaoConfig.initIdentityScope(identityScopeType);

        // DAOs are built only after their configs carry an identity scope, since each DAO is
        // handed its config at construction.
        albumHistoryDao = new AlbumHistoryDao(albumHistoryDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        actReceiveHistoryDao = new ActReceiveHistoryDao(actReceiveHistoryDaoConfig, this);
        gameEntityDao = new GameEntityDao(gameEntityDaoConfig, this);

        // Without these entries, session-level calls that take an entity object would find no DAO
        // for that object's class.
        registerDao(AlbumHistory.class, albumHistoryDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(ActReceiveHistory.class, actReceiveHistoryDao);
        registerDao(GameEntity.class, gameEntityDao);
    }

    public AlbumHistoryDao getAlbumHistoryDao() {
        return albumHistoryDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public ActReceiveHistoryDao getActReceiveHistoryDao() {
        return actReceiveHistoryDao;
    }

    public GameEntityDao getGameEntityDao() {
        return gameEntityDao;
    }
}
