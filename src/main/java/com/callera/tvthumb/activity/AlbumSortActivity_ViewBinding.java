/*
 * Binds AlbumSortActivity's back button, tab strip and pager fields to views looked up by ID in
 * the given root, and clears them on unbind. Each lookup passes a description string that names
 * the field for error reporting.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class AlbumSortActivity_ViewBinding implements Unbinder {
    public AlbumSortActivity target;

    public AlbumSortActivity_ViewBinding(AlbumSortActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.hGridView = Utils.findRequiredViewAsType(source, R.id.hGridView, "field 'hGridView'", FocusRecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AlbumSortActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.hGridView = null;
        target.viewPager = null;
    }
}
