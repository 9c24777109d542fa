package app.fragment.handler;

import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.ISortFlag;
import com.callera.tvthumb.fragment.ComplexContentFragment;

import e.e.a.b.z;

import g.a.b.b_2;
import g.a.w;

/**
 * Passes sort-flagged items to the fragment in arrival order, and adds a ToBottomType once the
 * stream completes.
 */
public class ComplexContentObserver implements w<ISortFlag> {
    public final ComplexContentFragment fragment;

    public ComplexContentObserver(ComplexContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        // Subscription is only logged, and the handle is not kept.
        z.a(ComplexContentFragment.getTag(fragment), new Object[]{"onSubscribe~~~~~~~~~~"});
    }

    @Override
    public void onNext(ISortFlag contentType) {
        z.a(ComplexContentFragment.getLogTag(fragment),
                new Object[]{"onNext~~~~~~~~~~ " + contentType.getClass().getSimpleName() + " sortFlag: " + contentType.getSortFlag()});
        ComplexContentFragment.handleSortFlag(fragment, contentType);
    }

    @Override
    public void onError(Throwable ex) {
        // Errors are only logged, so no ToBottomType is added after a failure.
        z.a(ComplexContentFragment.getSimpleTag(fragment), new Object[]{"onError~~~~~~~~~~"});
    }

    @Override
    public void onComplete() {
        z.a(ComplexContentFragment.getTitle(fragment), new Object[]{"onComplete~~~~~~~~~~"});
        ComplexContentFragment.handleSortFlag(fragment, new ToBottomType());
    }
}
