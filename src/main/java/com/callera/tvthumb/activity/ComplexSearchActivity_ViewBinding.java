/*
 * Binds views from a layout root into fields of a ComplexSearchActivity, attaches click listeners
 * to three of them, and later releases all of it. The constructor looks up each view by resource
 * id, casts it to the field's type and stores it on the activity. The three clickable views are
 * also kept in this binding so that their listeners can be removed later. unbind is meant to be
 * called once after construction: it nulls the activity reference first, so a second call throws.
 */
package com.callera.tvthumb.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.google.android.material.appbar.AppBarLayout;

import app.listeners.ComplexSearchClickListener;
import app.listeners.ComplexSearchClickListener2;
import app.listeners.ComplexSearchClickListener3;

public class ComplexSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public ComplexSearchActivity activity;

  /**
   * Kept only so that unbind can detach the click listener it was given.
   */
  public View backView;

  public View searchView;

  public View clearHistoryView;

  public ComplexSearchActivity_ViewBinding(ComplexSearchActivity activity, View rView) {
    this.activity = activity;
    // The description string goes into the exception Butter Knife raises when the id is missing
    // from rView, so a layout without this view fails during binding.
    View view = Utils.findRequiredView(rView, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.backView = view;
    // Each listener is given this binding and the activity.
    view.setOnClickListener(new ComplexSearchClickListener(this, activity));
    activity.editSearch = Utils.findRequiredViewAsType(rView, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(rView, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    activity.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    this.searchView = view;
    view.setOnClickListener(new ComplexSearchClickListener2(this, activity));
    activity.ivSearchTag = Utils.findRequiredViewAsType(rView, R.id.iv_search_tag, "field 'ivSearchTag'", ImageView.class);
    activity.tvEmptyTips = Utils.findRequiredViewAsType(rView, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    activity.horizontalGridView = Utils.findRequiredViewAsType(rView, R.id.hGridViewHistory, "field 'horizontalGridView'", HorizontalGridView.class);
    activity.llSearchHistory = Utils.findRequiredViewAsType(rView, R.id.ll_history, "field 'llSearchHistory'", ViewGroup.class);
    activity.viewPager = Utils.findRequiredViewAsType(rView, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(rView, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(rView, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    activity.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    this.clearHistoryView = view;
    view.setOnClickListener(new ComplexSearchClickListener3(this, activity));
    // Collects three required buttons in the order play, look, listen. listFilteringNull drops
    // null entries, but none of these required lookups returns null, so the list holds three
    // buttons.
    activity.tabs = Utils.listFilteringNull(new Button[]{Utils.findRequiredViewAsType(rView, R.id.btn_play, "field 'tabs'", Button.class), Utils.findRequiredViewAsType(rView, R.id.btn_look, "field 'tabs'", Button.class), Utils.findRequiredViewAsType(rView, R.id.btn_listen, "field 'tabs'", Button.class)});
  }

  @Override
  public void unbind() {
    // Copies the field into a local before the check, so the fields below can still be cleared
    // through it after this.activity is nulled.
    ComplexSearchActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.ivBack = null;
    activity.editSearch = null;
    activity.ivSearch = null;
    activity.ivSearchTag = null;
    activity.tvEmptyTips = null;
    activity.horizontalGridView = null;
    activity.llSearchHistory = null;
    activity.viewPager = null;
    activity.appBarLayout = null;
    activity.ivClearHistory = null;
    activity.tabs = null;
    // Removes the listener so that the view no longer holds the listener object created in the
    // constructor.
    backView.setOnClickListener(null);
    this.backView = null;
    searchView.setOnClickListener(null);
    this.searchView = null;
    clearHistoryView.setOnClickListener(null);
    this.clearHistoryView = null;
  }
}
