/*
 * Looks up each view of the audio player layout in the constructor and stores it, cast to its
 * type, in the matching field of AudioPlayActivity. For the seven clickable buttons it also keeps
 * the view in a field of its own and attaches a listener built from this binding and the activity.
 * unbind() reverses all of it: it clears the target, nulls every view field of the activity and
 * detaches each listener. A binding is built once and unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.listeners.ActionListClickListener;
import app.listeners.ActionModeClickListener;
import app.listeners.ActionNextClickListener;
import app.listeners.ActionPlayClickListener;
import app.listeners.ActionPrevClickListener;
import app.listeners.AudioPlayBackClickListener;
import app.listeners.CollectClickListener;

/**
 * Binds the AudioPlayActivity views and routes the clicks on its buttons to the activity's
 * handlers, in the form ButterKnife generates.
 */
public class AudioPlayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared,
     * which is what makes a second unbind throw.
     */
    public AudioPlayActivity target;

    /**
     * The seven view fields hold only the views that got a click listener, so unbind can still
     * reach them to detach the listener after the activity's own fields are nulled.
     */
    public View ivBackView;
    public View ivCollectView;
    public View ivActionModeView;
    public View ivActionPrevView;
    public View ivActionPlayView;
    public View ivActionNextView;
    public View ivActionListView;

    public AudioPlayActivity_ViewBinding(AudioPlayActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is missing from the layout, and
        // castView throws when the view has another type; the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new AudioPlayBackClickListener(this, target));
        // The disk image, title, both time labels and the seek bar get no listener, so they have
        // no view field here and unbind only nulls them on the activity.
        target.ivDisk = Utils.findRequiredViewAsType(source, R.id.iv_disk, "field 'ivDisk'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onIvCollectClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new CollectClickListener(this, target));
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_action_mode, "field 'ivActionMode' and method 'onIvActionModeClicked'");
        target.ivActionMode = Utils.castView(view, R.id.iv_action_mode, "field 'ivActionMode'", ImageView.class);
        ivActionModeView = view;
        view.setOnClickListener(new ActionModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_action_prev, "field 'ivActionPrev' and method 'onIvActionPrevClicked'");
        target.ivActionPrev = Utils.castView(view, R.id.iv_action_prev, "field 'ivActionPrev'", ImageView.class);
        ivActionPrevView = view;
        view.setOnClickListener(new ActionPrevClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_action_play, "field 'ivActionPlay' and method 'onIvActionPlayClicked'");
        target.ivActionPlay = Utils.castView(view, R.id.iv_action_play, "field 'ivActionPlay'", ImageView.class);
        ivActionPlayView = view;
        view.setOnClickListener(new ActionPlayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_action_next, "field 'ivActionNext' and method 'onIvActionNextClicked'");
        target.ivActionNext = Utils.castView(view, R.id.iv_action_next, "field 'ivActionNext'", ImageView.class);
        ivActionNextView = view;
        view.setOnClickListener(new ActionNextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_action_list, "field 'ivActionList' and method 'onIvActionListClicked'");
        target.ivActionList = Utils.castView(view, R.id.iv_action_list, "field 'ivActionList'", ImageView.class);
        ivActionListView = view;
        view.setOnClickListener(new ActionListClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before anything else, so the
        // check above it catches any later call.
        AudioPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivDisk = null;
        target.tvTitle = null;
        target.ivCollect = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.seekBar = null;
        target.ivActionMode = null;
        target.ivActionPrev = null;
        target.ivActionPlay = null;
        target.ivActionNext = null;
        target.ivActionList = null;

        // Each listener is set to null before its field is dropped, so the views no longer hold a
        // listener that refers to this binding and the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivActionModeView.setOnClickListener(null);
        ivActionModeView = null;
        ivActionPrevView.setOnClickListener(null);
        ivActionPrevView = null;
        ivActionPlayView.setOnClickListener(null);
        ivActionPlayView = null;
        ivActionNextView.setOnClickListener(null);
        ivActionNextView = null;
        ivActionListView.setOnClickListener(null);
        ivActionListView = null;
    }
}
