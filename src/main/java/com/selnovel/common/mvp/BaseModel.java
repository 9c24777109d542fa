/*
 * Base model that, once added as a lifecycle observer, calls release on the owner's ON_DESTROY and
 * then unregisters itself; subclasses override release to free their resources.
 */
package com.selnovel.common.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ActionCallback;

public class BaseModel implements ActionCallback , LifecycleObserver {


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        release();
        owner.getLifecycle().removeObserver(this);
    }
    public void release(){}
}
