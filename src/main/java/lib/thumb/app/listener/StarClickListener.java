package lib.thumb.app.listener;

import android.view.View;

import com.callera.tvthumb.activity.GameDetailActivity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.greendao.GameEntityDao;

import app.db.DaoManager;

/**
 * The star of the game detail collects the game, or takes it out of the collection, in the local
 * GAME_ENTITY table that the collected-games page reads. The star shows selected while collected.
 */
public class StarClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public StarClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameEntity entity = GameDetailActivity.Companion.getEntity(activity);
        GameEntityDao dao = DaoManager.getDefault().getDaoSession().getGameEntityDao();
        GameEntity stored = dao.queryBuilder().where(GameEntityDao.Properties.Game_id.eq(entity.getGame_id())).unique();
        if (stored == null) {
            stored = entity;
            stored.set_ID(null);
        }
        stored.setCollect(!v.isSelected());
        stored.setModifyTime(System.currentTimeMillis());
        dao.insertOrReplace(stored);
        v.setSelected(stored.getCollect());
    }
}
