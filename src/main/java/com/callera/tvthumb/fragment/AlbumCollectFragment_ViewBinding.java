/*
 * Binds AlbumCollectFragment's grid, empty-state container and tips text from the inflated layout,
 * and throws if any id is missing. unbind sets the three fields back to null and throws when
 * called a second time.
 */
package com.callera.tvthumb.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class AlbumCollectFragment_ViewBinding implements Unbinder {
    public AlbumCollectFragment target;

    public AlbumCollectFragment_ViewBinding(AlbumCollectFragment target, View source) {
        this.target = target;

        target.vGridView = Utils.findRequiredViewAsType(source, R.id.vGridView, "field 'vGridView'", FocusRecyclerView.class);
        // The empty container is stored as a plain View, so no cast is needed.
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vGridView = null;
        target.llEmpty = null;
        target.tvTips = null;
    }
}
