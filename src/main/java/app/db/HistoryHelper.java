package app.db;

import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.SearchHistory;
import com.callera.tvthumb.greendao.AlbumHistoryDao;
import com.callera.tvthumb.greendao.SearchHistoryDao;

import java.util.List;

import n.a.a.d.i_2;

public class HistoryHelper {

  public static void saveAlbumHistory(AlbumHistory albumHistory) {
    DaoManager.getDefault().getDaoSession().a(albumHistory);
  }

  /**
   * 保存查询历史
   */
  public static void saveSearchHistory(SearchHistory searchHistory) {
    // Search history stays unique by content. If a row with the same text exists, its id is copied
    // onto the new entry so the entry replaces that row; otherwise a new row is added.
    SearchHistoryDao dao = DaoManager.getDefault().getDaoSession().getSearchHistoryDao();
    i_2<SearchHistory> queryBuilder = dao.h();
    queryBuilder.a(SearchHistoryDao.Properties.Content.a(searchHistory.getContent()));
    SearchHistory history = queryBuilder.g();
    if (history != null) {
      searchHistory.set_id(history.get_id());
      dao.h(searchHistory);
    } else {
      dao.f(searchHistory);
    }
  }

  /**
   * 根据专辑id查询专辑播放历史
   */
  public static AlbumHistory getAlbumHistory(int album_id) {
    AlbumHistoryDao albumHistoryDao = DaoManager.getDefault().getDaoSession().getAlbumHistoryDao();

    i_2<AlbumHistory> queryBuilder = albumHistoryDao.h();
    queryBuilder.a(AlbumHistoryDao.Properties.Album_id.a(album_id));
    return queryBuilder.g();
  }

  public static List<SearchHistory> getSearchHistories(int count) {
    SearchHistoryDao dao = DaoManager.getDefault().getDaoSession().getSearchHistoryDao();
    i_2<SearchHistory> queryBuilder = dao.h();
    queryBuilder.e();
    queryBuilder.a(count);
    queryBuilder.a(SearchHistoryDao.Properties.Id);
    return queryBuilder.f();
  }

  public static long insertAlbumHistory(AlbumHistory album) {
    return DaoManager.getDefault().getDaoSession().b(album);
  }

  //查询专辑播放历史
  public static List<AlbumHistory> getAlbumHistories() {
    // All album history rows are loaded, then cut to the first 10 in load order. The returned
    // subList is a view backed by the loaded list.
    List<AlbumHistory> lists = DaoManager.getDefault().getDaoSession().b(AlbumHistory.class);

    //只显示10条历史纪录
    if(lists.size() > 10){
      return lists.subList(0, 10);
    }
    return lists;
  }

  //清空查询历史记录
  public static void clearSearchHistory() {
    DaoManager.getDefault().getDaoSession().getSearchHistoryDao().b();
  }

  /**
   * Rows are matched on the Type column against the given value.
   */
  public static void deleteAlbumHistory(int type) {
    AlbumHistoryDao albumHistoryDao = DaoManager.getDefault().getDaoSession().getAlbumHistoryDao();
    i_2<AlbumHistory> queryBuilder = albumHistoryDao.h();
    queryBuilder.a(AlbumHistoryDao.Properties.Type.a(type));
    queryBuilder.b().b();
  }
}
