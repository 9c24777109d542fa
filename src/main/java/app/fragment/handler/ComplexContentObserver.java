/*
 * Consumes a stream of sort-flagged items and adds each one to the fragment as a section, logging
 * every callback under the fragment's tag. When the stream completes, a ToBottomType item is
 * appended through notifyAdapter; an error is only logged, so no ToBottomType item is added.
 */
package app.fragment.handler;

import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.ISortFlag;
import com.callera.tvthumb.fragment.ComplexContentFragment;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ComplexContentObserver implements Observer<ISortFlag> {
    public final ComplexContentFragment fragment;

    public ComplexContentObserver(ComplexContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LogUtils.dTag(fragment.tag, "onSubscribe~~~~~~~~~~");
    }

    @Override
    public void onNext(ISortFlag contentType) {
        LogUtils.dTag(fragment.tag,
                "onNext~~~~~~~~~~ " + contentType.getClass().getSimpleName() + " sortFlag: " + contentType.getSortFlag());
        // Sections are added in the order they are emitted; the sort flag is read only for the log
        // line.
        fragment.addSection(contentType);
    }

    @Override
    public void onError(Throwable ex) {
        LogUtils.dTag(fragment.tag, "onError~~~~~~~~~~");
    }

    @Override
    public void onComplete() {
        LogUtils.dTag(fragment.tag, "onComplete~~~~~~~~~~");
        // The marker is appended only after the last section.
        fragment.notifyAdapter(new ToBottomType());
    }
}
