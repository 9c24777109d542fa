/*
 * Base activity with a fixed creation order: the full-screen window flag, an optional presenter
 * from createPresenter, the content view with ButterKnife binding, then the initView, initListener
 * and initData hooks. On destroy it unbinds the views and drops the presenter reference.
 */
package com.selnovel.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.contract.EventListener;
import app.contract.StateObserver;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends EventListener> extends AppCompatActivity implements StateObserver {

    public Unbinder unbinder;
    public final String TAG = this.getClass().getSimpleName();
    public Activity activity;
    public P presenter;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);


    /**
     * The default is no presenter, so presenter stays null unless a subclass overrides this.
     */
    public P createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        this.presenter = createPresenter();
        int layoutId = getLayoutId(savedInstanceState);
        // A layout id of 0 lets a subclass set its own content; binding is then skipped and
        // unbinder stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        // The hooks run after the views are bound, so they can use injected fields.
        initView(savedInstanceState);
        initListener(savedInstanceState);
        initData(savedInstanceState);
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = super.onCreateView(name, context, attrs);
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped, as is a null unbinder left when no layout was set.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        this.unbinder = null;

        this.presenter = null;
    }
}
