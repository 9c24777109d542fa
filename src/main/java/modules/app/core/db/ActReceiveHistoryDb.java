package modules.app.core.db;

import com.callera.tvthumb.bean.resp.game.ActReceiveHistory;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.greendao.ActReceiveHistoryDao;
import com.callera.tvthumb.greendao.GameEntityDao;

import app.db.DaoManager;

import java.util.List;

/**
 * Local records of the game pages: activity rewards received (ACT_RECEIVE_HISTORY) and played or
 * collected games (GAME_ENTITY).
 */
public class ActReceiveHistoryDb {

    /**
     * The reward record of an activity content, or null when none was received.
     */
    public static ActReceiveHistory findByContentId(int contentId) {
        ActReceiveHistoryDao dao = DaoManager.getDefault().getDaoSession().getActReceiveHistoryDao();
        List<ActReceiveHistory> list = dao.queryBuilder()
                .where(ActReceiveHistoryDao.Properties.contentId.eq(contentId))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Removes a game row read from the GAME_ENTITY table.
     */
    public static void delete(GameEntity game) {
        DaoManager.getDefault().getDaoSession().getGameEntityDao().delete(game);
    }

    /**
     * Played games, the last played first.
     */
    public static List<GameEntity> getHistoryGames() {
        return DaoManager.getDefault().getDaoSession().getGameEntityDao().queryBuilder()
                .orderDesc(GameEntityDao.Properties.ModifyTime)
                .list();
    }

    /**
     * Collected games, the last changed first.
     */
    public static List<GameEntity> getCollectGames() {
        return DaoManager.getDefault().getDaoSession().getGameEntityDao().queryBuilder()
                .where(GameEntityDao.Properties.Collect.eq(true))
                .orderDesc(GameEntityDao.Properties.ModifyTime)
                .list();
    }

    /**
     * Takes games out of the collection; their rows stay for the history.
     */
    public static void uncollect(List<GameEntity> games) {
        GameEntityDao dao = DaoManager.getDefault().getDaoSession().getGameEntityDao();
        for (GameEntity game : games) {
            game.setCollect(false);
            dao.update(game);
        }
    }
}
