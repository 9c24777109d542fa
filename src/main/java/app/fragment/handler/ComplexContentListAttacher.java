/*
 * RxJava function that passes the emitted list, together with the ContentType captured at
 * construction, to ComplexContentFragment.withContents. It then emits that ContentType in place of
 * the list.
 */
package app.fragment.handler;

import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.fragment.ComplexContentFragment;

import io.reactivex.functions.Function;

import java.util.List;

public final class ComplexContentListAttacher implements Function {
    private final ContentType contentType;

    public ComplexContentListAttacher(ContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ContentType contentType = this.contentType;
        ComplexContentFragment.withContents(contentType, (List) obj);
        return contentType;
    }
}
