// Stand-in for the RxLife library (com.rxjava.rxlife), not served by the registry: subscribes the
// upstream through a LifeObserver, which is disposed when the owner's lifecycle reaches the event.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final Lifecycle.Event event;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, Lifecycle.Event event) {
        this.upstream = upstream;
        this.owner = owner;
        this.event = event;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<T>(observer, owner.getLifecycle(), event));
    }
}
