// Stand-in for the RxLife library (com.rxjava.rxlife), not served by the registry: the converter
// that Observable.as(...) applies, giving an ObservableLife bound to the owner.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {

    private final LifecycleOwner owner;
    private final Lifecycle.Event event;

    RxConverter(LifecycleOwner owner, Lifecycle.Event event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner, event);
    }
}
