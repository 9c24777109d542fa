/*
 * RxJava mapping step that stamps each AlbumGroup passing through with an odd sort flag (1, 3, 5
 * and so on) and returns the same group object.
 */
package app.fragment.handler;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.fragment.ComplexContentFragment;

import io.reactivex.functions.Function;

public class ComplexAlbumSortFlagMapper implements Function<AlbumGroup, AlbumGroup> {

    public final ComplexContentFragment fragment;

    /**
     * Next flag to hand out. It starts at 1 and rises by 2 per group, so the third group mapped
     * gets 5; the count runs across every group sent through one instance.
     */
    public int sortFlag;

    public ComplexAlbumSortFlagMapper(ComplexContentFragment fragment) {
        this.fragment = fragment;
        sortFlag = 1;
    }

    public AlbumGroup assignSortFlag(AlbumGroup group) throws Exception {
        /** 设置AlbumGroup的SortFlag，每次加2 */
        group.setSortFlag(sortFlag);
        sortFlag += 2;
        return group;
    }

    @Override
    public AlbumGroup apply(AlbumGroup group) throws Exception {
        return assignSortFlag(group);
    }
}
