/*
 * Base presenter holding a view and a model. Once observing an owner's lifecycle, on ON_DESTROY it
 * nulls both through release and removes itself as observer, so any later call sees null view and
 * model.
 */
package com.selnovel.common.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ActionCallback;
import app.contract.EventListener;
import app.contract.StateObserver;

/*
 * Activity影响Presenter的生命
 */
public class BasePresenter<M extends ActionCallback,V extends StateObserver >
        implements EventListener, LifecycleObserver {
    public V view;
    public M model;

    //回收当前Presenter使用的资源
    public void release(){
        view=null;
        model=null;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        release();
        owner.getLifecycle().removeObserver(this);
    }
}
