/*
 * Binds the vertical grid into the fragment and wires both the collect and search icons to click
 * listeners that receive this binding and the fragment. unbind, allowed once, nulls the grid field
 * and detaches both listeners.
 */
package com.callera.tvthumb.fragment;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.fragment.handler.ComplexContentClickListener;
import app.fragment.handler.ComplexContentClickListener2;

public class ComplexContentFragment_ViewBinding implements Unbinder {
    public ComplexContentFragment target;

    public View collectView;

    public View searchView;

    public ComplexContentFragment_ViewBinding(ComplexContentFragment target, View source) {
        this.target = target;

        target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.vGridView, "field 'mVerticalGridView'", VerticalGridView.class);
        // The description strings name onViewClicked, the method reported if a required view is
        // missing from the layout.
        collectView = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
        collectView.setOnClickListener(new ComplexContentClickListener(this, target));
        searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        searchView.setOnClickListener(new ComplexContentClickListener2(this, target));
    }

    @Override
    public void unbind() {
        ComplexContentFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVerticalGridView = null;

        // Listeners are detached before the view references are dropped, so the views no longer
        // point at the listener objects.
        collectView.setOnClickListener(null);
        collectView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
