/*
 * Binds the album play screen's views by id into the activity's fields and wires the back and
 * settings buttons to click listeners built from this binding and the activity. Each lookup uses
 * ButterKnife's required-view helpers, which throw IllegalStateException naming the field when a
 * view is missing or has the wrong type. unbind reverses this work: it clears the fields and both
 * click listeners, and it may be called only once.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callera.tvthumb.widgets.ThumbVideoPlayer;
import com.domoko.thumb.R;

import app.listeners.AlbumPlayClickListener;
import app.listeners.AlbumPlayViewClickListener;

public class AlbumPlayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    public AlbumPlayActivity target;
    /**
     * Kept so that unbind can detach the click listeners set in the constructor.
     */
    public View viewIvBack;
    public View viewIvSetting;

    public AlbumPlayActivity_ViewBinding(AlbumPlayActivity target, View view) {
        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view2;
        view2.setOnClickListener(new AlbumPlayViewClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view2, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        viewIvSetting = view2;
        view2.setOnClickListener(new AlbumPlayClickListener(this, target));
        target.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(view, R.id.thumbVideoPlayer, "field 'videoPlayer'", ThumbVideoPlayer.class);
        target.rightVGridView = Utils.findRequiredViewAsType(view, R.id.rightVGridView, "field 'rightVGridView'", VerticalGridView.class);
        target.llContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'llContainer'", CardView.class);
        target.playerFocusMask = Utils.findRequiredView(view, R.id.player_focus_mask, "field 'playerFocusMask'");
        target.llLoading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'llLoading'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AlbumPlayActivity target = this.target;
        // A second call finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivSetting = null;
        target.llTitle = null;
        target.videoPlayer = null;
        target.rightVGridView = null;
        target.llContainer = null;
        target.playerFocusMask = null;
        target.llLoading = null;

        // Detaching the listeners drops their references to this binding and the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
    }
}
