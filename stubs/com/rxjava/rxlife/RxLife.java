// Stand-in for the RxLife library (com.rxjava.rxlife), not served by the registry: ties an
// Observable's subscription to a LifecycleOwner and disposes it when the owner reaches ON_DESTROY.
// Use: observable.as(RxLife.as(owner)).subscribe(...).
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(owner, Lifecycle.Event.ON_DESTROY);
    }
}
