package data.cache;

import com.callera.tvthumb.bean.resp.game.ContentTypeResp;
import com.callera.tvthumb.bean.resp.game.GameEntity;

import g.a.p;
import g.b.b_2;
import g.b.g_2;
import g.b.i_2;
import g.b.m_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Both methods carry i_2 with a duration of one hour, and both take a g_2 stamp.
 */
public interface GameCache {
    @i_2(duration = 1L, timeUnit = TimeUnit.HOURS)
    p<m_2<List<GameEntity>>> getGameList(p<List<GameEntity>> list, b_2 key, g_2 stamp);

    @i_2(duration = 1L, timeUnit = TimeUnit.HOURS)
    p<m_2<ContentTypeResp>> getContentType(p<ContentTypeResp> list, b_2 key, g_2 stamp);
}
