/*
 * RxJava function that hands the emitted list to GameContentFragment.withContents together with
 * the ContentType captured at construction. It then emits that ContentType instead of the list.
 */
package app.fragment.handler;

import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.fragment.GameContentFragment;

import io.reactivex.functions.Function;

import java.util.List;

public final class GameContentListAttacher implements Function {
    private final ContentType contentType;

    public GameContentListAttacher(ContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ContentType contentType = this.contentType;
        GameContentFragment.withContents(contentType, (List) obj);
        return contentType;
    }
}
