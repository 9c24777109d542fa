/*
 * Binds the activity's views by id into its public fields and attaches a click listener to each
 * clickable one, in the pattern of a ButterKnife binding. The constructor fills the target fields
 * and keeps its own reference to every view that got a listener. unbind reverses both, first
 * nulling the activity fields and then detaching and dropping each kept view's listener. The
 * binding is single use, and a second unbind throws.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import core.tv.app.activity.CollectionBackClickListener;
import core.tv.app.activity.CollectionItemCollectClickListener;
import core.tv.app.activity.CollectionItemHistoryClickListener;
import core.tv.app.activity.CollectionTabGameClickListener;
import core.tv.app.activity.CollectionTabVideoClickListener;
import core.tv.app.activity.CollectionTabMusicClickListener;
import core.tv.app.activity.CollectionCancelClickListener;
import core.tv.app.activity.CollectionClearClickListener;
import core.tv.app.activity.CollectionEditClickListener;

/**
 * Holds the activity until unbind; the nine View fields are kept only so unbind can remove the
 * listeners set on them.
 */
public class ComplexCollectionActivity_ViewBinding implements Unbinder {
  public ComplexCollectionActivity target;

  public View ivBackView;
  public View itemCollectView;
  public View itemHistoryView;
  public View tabGameView;
  public View tabVideoView;
  public View tabMusicView;
  public View cancelView;
  public View clearView;
  public View editView;

  /**
   * findRequiredView throws if the id is missing from source, and castView throws if the view is
   * not the expected type; the description strings only feed those error messages. Each clickable
   * view gets its own listener object built with this binding and the activity.
   */
  public ComplexCollectionActivity_ViewBinding(ComplexCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new CollectionBackClickListener(this, target));
    view = Utils.findRequiredView(source,R.id.item_collect, "field 'itemCollect' and method 'onViewClicked'");
    target.itemCollect = Utils.castView(view, R.id.item_collect, "field 'itemCollect'", ImageView.class);
    itemCollectView = view;
    view.setOnClickListener(new CollectionItemCollectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_history, "field 'itemHistory' and method 'onViewClicked'");
    target.itemHistory = Utils.castView(view, R.id.item_history, "field 'itemHistory'", ImageView.class);
    itemHistoryView = view;
    view.setOnClickListener(new CollectionItemHistoryClickListener(this, target));
    // The container only receives fragments, so it gets no listener and no kept reference, and
    // unbind only nulls the activity field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_action_game, "field 'tabActionGame' and method 'onViewClicked'");
    target.tabActionGame = Utils.castView(view, R.id.tab_action_game, "field 'tabActionGame'", Button.class);
    tabGameView = view;
    view.setOnClickListener(new CollectionTabGameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_action_video, "field 'tabActionVideo' and method 'onViewClicked'");
    target.tabActionVideo = Utils.castView(view, R.id.tab_action_video, "field 'tabActionVideo'", Button.class);
    tabVideoView = view;
    view.setOnClickListener(new CollectionTabVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_action_music, "field 'tabActionMusic' and method 'onViewClicked'");
    target.tabActionMusic = Utils.castView(view, R.id.tab_action_music, "field 'tabActionMusic'", Button.class);
    tabMusicView = view;
    view.setOnClickListener(new CollectionTabMusicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_cancel, "field 'actionCancel' and method 'onViewClicked'");
    target.actionCancel = Utils.castView(view, R.id.action_cancel, "field 'actionCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new CollectionCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_clear, "field 'actionClear' and method 'onViewClicked'");
    target.actionClear = Utils.castView(view, R.id.action_clear, "field 'actionClear'", Button.class);
    clearView = view;
    view.setOnClickListener(new CollectionClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_edit, "field 'actionEdit' and method 'onViewClicked'");
    target.actionEdit = Utils.castView(view, R.id.action_edit, "field 'actionEdit'", Button.class);
    editView = view;
    view.setOnClickListener(new CollectionEditClickListener(this, target));
  }

  @Override
  public void unbind() {
    ComplexCollectionActivity target = this.target;
    // Because target is cleared right after this check, a second call fails here instead of
    // touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, any code in the activity that reads these fields gets null.
    target.ivBack = null;
    target.itemCollect = null;
    target.itemHistory = null;
    target.container = null;
    target.tabActionGame = null;
    target.tabActionVideo = null;
    target.tabActionMusic = null;
    target.actionCancel = null;
    target.actionClear = null;
    target.actionEdit = null;

    // Each listener was built with this binding and the activity; setting it to null stops clicks
    // on these views from reaching either after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemCollectView.setOnClickListener(null);
    itemCollectView = null;
    itemHistoryView.setOnClickListener(null);
    itemHistoryView = null;
    tabGameView.setOnClickListener(null);
    tabGameView = null;
    tabVideoView.setOnClickListener(null);
    tabVideoView = null;
    tabMusicView.setOnClickListener(null);
    tabMusicView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
