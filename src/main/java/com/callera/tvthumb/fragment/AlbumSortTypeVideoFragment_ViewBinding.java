/*
 * Binds the recycler view from the inflated layout into the fragment's field and nulls it again on
 * unbind. unbind may run once only.
 */
package com.callera.tvthumb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class AlbumSortTypeVideoFragment_ViewBinding implements Unbinder {
    public AlbumSortTypeVideoFragment target;

    public AlbumSortTypeVideoFragment_ViewBinding(AlbumSortTypeVideoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FocusRecyclerView.class);
    }

    @Override
    public void unbind() {
        AlbumSortTypeVideoFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
