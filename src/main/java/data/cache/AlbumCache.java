package data.cache;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;

import g.a.p;
import g.b.b_2;
import g.b.f_2;
import g.b.i_2;
import g.b.m_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Same one-hour i_2 as GameCache, but takes an f_2 argument.
 */
public interface AlbumCache {
    @i_2(duration = 1L, timeUnit = TimeUnit.HOURS)
    p<m_2<List<AlbumGroup>>> getAlbumGroups(p<List<AlbumGroup>> list, b_2 key, f_2 policy);
}
