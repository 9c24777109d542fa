/*
 * Binds AudioListActivity's view fields by ID and attaches click listeners to the back and
 * play-all buttons, then undoes both on unbind. The two clickable views are kept in their own
 * fields because unbind still has to remove their listeners after the activity's fields are
 * cleared.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.listeners.AudioListBackClickListener;
import app.listeners.AudioListPlayAllClickListener;

public class AudioListActivity_ViewBinding implements Unbinder {
    public AudioListActivity target;

    public View ivBackView;
    public View ivPlayAllView;

    public AudioListActivity_ViewBinding(AudioListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView keeps the untyped view so it can be stored and
        // given a click listener. The description string names both the field and the method for
        // error messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The listener is constructed with both this binding and the target activity.
        view.setOnClickListener(new AudioListBackClickListener(this, target));
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
        target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        // Same pattern as the back button: the view is looked up, cast into the field, stored, and
        // given its own listener.
        view = Utils.findRequiredView(source, R.id.iv_play_all, "field 'ivPlayAll' and method 'onIvPlayAllClicked'");
        target.ivPlayAll = Utils.castView(view, R.id.iv_play_all, "field 'ivPlayAll'", ImageView.class);
        ivPlayAllView = view;
        view.setOnClickListener(new AudioListPlayAllClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FocusRecyclerView.class);
    }

    @Override
    public void unbind() {
        AudioListActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.imageView = null;
        target.tvAlbumName = null;
        target.tvDescription = null;
        target.tvTotalNum = null;
        target.ivPlayAll = null;
        target.recyclerView = null;

        // Setting the listener to null detaches the listeners that were built with this binding
        // and the target; the stored view is then dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivPlayAllView.setOnClickListener(null);
        ivPlayAllView = null;

    }
}
