/*
 * RxJava mapping step that stamps each ContentType with an even sort flag (-2, 0, 2 and so on) and
 * returns the same object.
 */
package app.fragment.handler;

import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.fragment.ComplexContentFragment;

import io.reactivex.functions.Function;

public class ComplexContentSortFlagMapper implements Function<ContentType, ContentType> {
    public final ComplexContentFragment fragment;

    /**
     * Next flag to assign. After n items it holds -2 + 2n, so the fourth item gets 4. These even
     * values can never equal the odd flags from ComplexAlbumSortFlagMapper.
     */
    public int sortFlag;

    public ComplexContentSortFlagMapper(ComplexContentFragment fragment) {
        this.fragment = fragment;
        sortFlag = -2;
    }

    public ContentType assignSortFlag(ContentType contentType) throws Exception {
        /** 设置ContentType的SortFlag，每次加2 */
        contentType.setSortFlag(sortFlag);
        sortFlag += 2;
        return contentType;
    }

    @Override
    public ContentType apply(ContentType contentType) throws Exception {
        return assignSortFlag(contentType);
    }
}
