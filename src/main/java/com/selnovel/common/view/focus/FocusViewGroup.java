/*
 * Makes a linear layout take focus as a single unit and hand it back to the descendant that last
 * held it. While the group lacks focus, addFocusables offers only the group itself. requestFocus
 * then redirects focus to the remembered focusedChild, which requestChildFocus sets, or to the
 * first child when the remembered view cannot be used. onViewRemoved and a parent-chain check stop
 * a view that has left the group from being refocused.
 */
package com.selnovel.common.view.focus;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class FocusViewGroup extends LinearLayoutCompat
{
    public FocusViewGroup(Context context){
        this(context, null);
    }
    public FocusViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public FocusViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);//先焦点到自己
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The remembered view is used only while it is still focusable and still under this group.
     * Both branches report success without checking whether the child accepted focus. The first
     * child is tried only when it is shown.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (focusedChild != null && focusedChild.isFocusable() && isDescendant(focusedChild)){
            focusedChild.requestFocusFromTouch();
            return true;
        }else if (getChildCount()>0 && getChildAt(0).isShown()){
            getChildAt(0).requestFocusFromTouch();
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = super.dispatchKeyEvent(event);
        return ret;
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        LogUtils.dTag("FocusViewGroup","dispatchUnhandledMove~~~ focused:"+focused+"  direction:"+direction);
        return super.dispatchUnhandledMove(focused, direction);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }

    /**
     * Clears the stored view only when the removed child is that view itself. A deeper view
     * removed along with its ancestor is caught by isDescendant in requestFocus.
     */
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == focusedChild)
            focusedChild = null;
    }

    @Override
    public void focusableViewAvailable(View v) {
        super.focusableViewAvailable(v);
    }

    /**
     * The view that actually took focus, which may sit several levels down rather than being a
     * direct child.
     */
    public View focusedChild;

    @Override
    public void requestChildFocus(View child, View focused) {
        this.focusedChild = focused;
        super.requestChildFocus(child, focused);
    }

    /**
     * Offering only the group keeps a directional search from picking an inner view directly, so
     * focus always enters through requestFocus.
     */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (!hasFocus()){
            views.add(this);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /**
     * Climbs the parents until one of them is this group; the chain of a detached view ends before
     * reaching it.
     */
    private boolean isDescendant(View v) {
        ViewParent p = v.getParent();
        while (p instanceof View) {
            if (p == this) return true;
            p = p.getParent();
        }
        return false;
    }
}
