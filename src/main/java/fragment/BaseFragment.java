/*
 * Base fragment that creates a presenter and binds views with ButterKnife. onAttach stores the
 * context and asks the createPresenter hook for a presenter. onActivityCreated binds views to the
 * fragment's root view once that view exists. onDestroy drops the presenter and unbinds the views,
 * and onDetach clears the context, so the presenter and bound views are only usable between those
 * calls.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.contract.EventListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment基类，负责视图绑定和presenter创建
 *
 */
public abstract class BaseFragment<P extends EventListener> extends Fragment {

    protected P presenter;
    /**
     * Simple name of the runtime subclass, since getClass() resolves on the actual instance.
     */
    protected final String className = this.getClass().getSimpleName();
    protected Context context;
    Unbinder unbinder;
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            // Binding needs the created view, so it waits until onActivityCreated and is skipped
            // when the fragment has no view.
            unbinder = ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        this.context = context;
        // A presenter is created on every attach through createPresenter, which returns null
        // unless a subclass overrides it.
        presenter = createPresenter();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    protected P createPresenter(){
        return null;
    }
}
