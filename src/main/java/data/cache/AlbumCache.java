/*
 * RxCache provider for album groups. RxCache wraps the passed Observable, keeps its result per
 * DynamicKey for one hour, and uses the EvictDynamicKey argument to decide whether that key's copy
 * is dropped first.
 */
package data.cache;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Same one-hour LifeCache and EvictDynamicKey argument as GameCache.
 */
public interface AlbumCache {
    @LifeCache(duration = 1L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<List<AlbumGroup>>> getAlbumGroups(Observable<List<AlbumGroup>> list, DynamicKey key, EvictDynamicKey policy);
}
