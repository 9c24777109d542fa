// Stand-in for the RxLife library (com.rxjava.rxlife), not served by the registry: passes the
// events on until it is disposed, and disposes itself (and the upstream) when the lifecycle
// reaches the given event. The lifecycle observer is added and removed on the main thread.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

final class LifeObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable, LifecycleEventObserver {

    private final Observer<? super T> downstream;
    private final Lifecycle lifecycle;
    private final Lifecycle.Event event;

    LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle, Lifecycle.Event event) {
        this.downstream = downstream;
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            onMainThread(() -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else if (!isDisposed()) {
                    lifecycle.addObserver(this);
                }
            });
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            RxJavaPlugins.onError(e);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        removeLifecycleObserver();
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        removeLifecycleObserver();
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        removeLifecycleObserver();
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
        if (e == event) {
            dispose();
        }
    }

    private void removeLifecycleObserver() {
        onMainThread(() -> lifecycle.removeObserver(this));
    }

    private static void onMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(task);
        }
    }
}
