/*
 * Connects AlbumCollectionActivity's fields to views in an inflated layout and gives each
 * clickable view its own listener object. The constructor looks up every required id in source,
 * casts the view to the field's widget type and stores it on the target. It also keeps the raw
 * view so that unbind can detach its listener later. unbind reverses all of this once: it clears
 * the target's fields, removes every listener and drops its own references, and a second call
 * throws.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import app.listeners.AlbumClickListener;
import app.listeners.AlbumClickListener2;
import app.listeners.AlbumClickListener3;
import app.listeners.AlbumCollectionBackClickListener;
import app.listeners.AlbumCollectionSearchClickListener;
import app.listeners.AlbumCollectionMenuClickListener;
import app.listeners.AlbumCollectionShareClickListener;
import app.listeners.AlbumCollectionPlayClickListener;

public class AlbumCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as its already-cleared marker.
   */
  public AlbumCollectionActivity target;

  /**
   * Eight views are kept, one for each listener set in the constructor, so that unbind can still
   * reach them after the target's fields are nulled.
   */
  public View ivBackView;

  public View itemCollectView;

  public View itemHistoryView;

  public View tabActionVideoView;

  public View tabActionMusicView;

  public View actionCancelView;

  public View actionClearView;

  public View actionEditView;

  public AlbumCollectionActivity_ViewBinding(AlbumCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the description string in
    // its message, so a layout missing any of these ids fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each view gets a separate listener class, built from both this binding and the target.
    view.setOnClickListener(new AlbumClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_collect, "field 'itemCollect' and method 'onViewClicked'");
    target.itemCollect = Utils.castView(view, R.id.item_collect, "field 'itemCollect'", ImageView.class);
    itemCollectView = view;
    view.setOnClickListener(new AlbumClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.item_history, "field 'itemHistory' and method 'onViewClicked'");
    target.itemHistory = Utils.castView(view, R.id.item_history, "field 'itemHistory'", ImageView.class);
    itemHistoryView = view;
    view.setOnClickListener(new AlbumClickListener3(this, target));
    // The pager has no click handler, so no view reference is kept for it and unbind only nulls
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_action_video, "field 'tabActionVideo' and method 'onViewClicked'");
    target.tabActionVideo = Utils.castView(view, R.id.tab_action_video, "field 'tabActionVideo'", Button.class);
    tabActionVideoView = view;
    // The video tab's listener is AlbumCollectionBackClickListener; this line sets the pairing,
    // not the class name.
    view.setOnClickListener(new AlbumCollectionBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_action_music, "field 'tabActionMusic' and method 'onViewClicked'");
    target.tabActionMusic = Utils.castView(view, R.id.tab_action_music, "field 'tabActionMusic'", Button.class);
    tabActionMusicView = view;
    view.setOnClickListener(new AlbumCollectionSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_cancel, "field 'actionCancel' and method 'onViewClicked'");
    target.actionCancel = Utils.castView(view, R.id.action_cancel, "field 'actionCancel'", Button.class);
    actionCancelView = view;
    view.setOnClickListener(new AlbumCollectionMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_clear, "field 'actionClear' and method 'onViewClicked'");
    target.actionClear = Utils.castView(view, R.id.action_clear, "field 'actionClear'", Button.class);
    actionClearView = view;
    view.setOnClickListener(new AlbumCollectionShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_edit, "field 'actionEdit' and method 'onViewClicked'");
    target.actionEdit = Utils.castView(view, R.id.action_edit, "field 'actionEdit'", Button.class);
    actionEditView = view;
    view.setOnClickListener(new AlbumCollectionPlayClickListener(this, target));
  }

  @Override
  public void unbind() {
    AlbumCollectionActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.ivBack = null;
    target.itemCollect = null;
    target.itemHistory = null;
    target.viewPager = null;
    target.tabActionVideo = null;
    target.tabActionMusic = null;
    target.actionCancel = null;
    target.actionClear = null;
    target.actionEdit = null;

    // Listeners are removed through the stored views, because the target's view fields were just
    // nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemCollectView.setOnClickListener(null);
    itemCollectView = null;
    itemHistoryView.setOnClickListener(null);
    itemHistoryView = null;
    tabActionVideoView.setOnClickListener(null);
    tabActionVideoView = null;
    tabActionMusicView.setOnClickListener(null);
    tabActionMusicView = null;
    actionCancelView.setOnClickListener(null);
    actionCancelView = null;
    actionClearView.setOnClickListener(null);
    actionClearView = null;
    actionEditView.setOnClickListener(null);
    actionEditView = null;
  }
}
