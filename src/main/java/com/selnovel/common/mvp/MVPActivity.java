/*
 * Base activity whose onCreate sets the layout only when getLayoutId returns a positive id, stores
 * itself as context and creates the presenter, which is null by default. It then calls initView
 * and then loadData, so both hooks can use the presenter and loading runs after view setup.
 */
package com.selnovel.common.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.contract.EventListener;
import app.contract.StateObserver;

public abstract  class MVPActivity<P extends EventListener> extends AppCompatActivity implements StateObserver {
    public  Context context;
    public P presenter;
    public abstract int getLayoutId();
    public  P createPresenter(){
        return null;
    }
    public void initView(){}
    public void loadData(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layId=getLayoutId();
        if(layId>0)
            setContentView(layId);

        context=this;
        presenter=createPresenter();

        initView();

        loadData();
    }
}
