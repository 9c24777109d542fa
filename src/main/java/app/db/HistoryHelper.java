/*
 * Static shortcuts for album play history and search history, each going through the default
 * database's shared session. Search entries are upserted by their text and album entries by
 * insertOrReplace. Reads return a single match, a list capped by count, or every album row cut to
 * ten.
 */
package app.db;

import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.SearchHistory;
import com.callera.tvthumb.greendao.AlbumHistoryDao;
import com.callera.tvthumb.greendao.SearchHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryHelper {

  /**
   * Session delete dispatches by entity class to AlbumHistoryDao, which removes the row by its
   * key.
   */
  public static void deleteAlbumHistory(AlbumHistory albumHistory) {
    DaoManager.getDefault().getDaoSession().delete(albumHistory);
  }

  /**
   * 保存查询历史
   */
  public static void saveSearchHistory(SearchHistory searchHistory) {
    SearchHistoryDao dao = DaoManager.getDefault().getDaoSession().getSearchHistoryDao();
    QueryBuilder<SearchHistory> queryBuilder = dao.queryBuilder();
    queryBuilder.where(SearchHistoryDao.Properties.Content.eq(searchHistory.getContent()));
    // unique returns null when no row has this text and throws if several do; on a hit the stored
    // key is copied in, so update overwrites that row instead of adding a duplicate.
    SearchHistory history = queryBuilder.unique();
    if (history != null) {
      searchHistory.set_id(history.get_id());
      dao.update(searchHistory);
    } else {
      dao.insert(searchHistory);
    }
  }

  /**
   * 根据专辑id查询专辑播放历史
   */
  public static AlbumHistory getAlbumHistory(int album_id) {
    AlbumHistoryDao albumHistoryDao = DaoManager.getDefault().getDaoSession().getAlbumHistoryDao();

    QueryBuilder<AlbumHistory> queryBuilder = albumHistoryDao.queryBuilder();
    queryBuilder.where(AlbumHistoryDao.Properties.Album_id.eq(album_id));
    return queryBuilder.unique();
  }

  public static List<SearchHistory> getSearchHistories(int count) {
    SearchHistoryDao dao = DaoManager.getDefault().getDaoSession().getSearchHistoryDao();
    QueryBuilder<SearchHistory> queryBuilder = dao.queryBuilder();
    // With count 5 and 8 rows stored, the 5 rows with the highest Id values come back, highest
    // first.
    queryBuilder.distinct();
    queryBuilder.limit(count);
    queryBuilder.orderDesc(SearchHistoryDao.Properties.Id);
    return queryBuilder.list();
  }

  public static long insertAlbumHistory(AlbumHistory album) {
    // Returns the row id; an existing row with the same key is replaced rather than duplicated.
    return DaoManager.getDefault().getDaoSession().insertOrReplace(album);
  }

  //查询专辑播放历史
  public static List<AlbumHistory> getAlbumHistories() {
    List<AlbumHistory> lists = DaoManager.getDefault().getDaoSession().loadAll(AlbumHistory.class);

    //只显示10条历史纪录
    if(lists.size() > 10){
      // subList is a view over the loaded list that keeps the first ten in load order, e.g. 15
      // loaded rows give entries 0 to 9.
      return lists.subList(0, 10);
    }
    return lists;
  }

  //清空查询历史记录
  public static void clearSearchHistory() {
    DaoManager.getDefault().getDaoSession().getSearchHistoryDao().deleteAll();
  }

  public static void deleteAlbumHistory(int type) {
    AlbumHistoryDao albumHistoryDao = DaoManager.getDefault().getDaoSession().getAlbumHistoryDao();
    QueryBuilder<AlbumHistory> queryBuilder = albumHistoryDao.queryBuilder();
    queryBuilder.where(AlbumHistoryDao.Properties.Type.eq(type));
    // Removes every row of this type in one delete statement; entities already loaded stay in the
    // session's identity scope.
    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
  }
}
