package data.cache;

import com.callera.tvthumb.bean.resp.game.ContentTypeResp;
import com.callera.tvthumb.bean.resp.game.GameEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Both methods carry LifeCache with a duration of one hour, and both take an EvictDynamicKey stamp.
 */
public interface GameCache {
    @LifeCache(duration = 1L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<List<GameEntity>>> getGameList(Observable<List<GameEntity>> list, DynamicKey key, EvictDynamicKey stamp);

    @LifeCache(duration = 1L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<ContentTypeResp>> getContentType(Observable<ContentTypeResp> list, DynamicKey key, EvictDynamicKey stamp);
}
