/*
 * Adds D-pad focus handling to a RecyclerView. dispatchKeyEvent moves focus to the next focusable
 * view inside the list and scrolls by one item's size, or holds or releases focus at the list's
 * edges depending on the start and end flags. When no target is laid out yet, a pending direction
 * flag is set, and onScrolled moves focus once scrolling brings one in. requestChildFocus stores
 * the focused item's adapter position in focusedPosition, and requestFocus and addFocusables use
 * it so that focus returning to the list lands on that item. Listeners are told when focus enters,
 * changes item, leaves through focusSearch, or reaches a border.
 */
package com.selnovel.common.view.focus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selnovel.common.R;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

/**
 * 支持焦点控制的RecyclerView
 */
public class FocusRecyclerView extends RecyclerView {
    /**
     * The start and end flags decide whether focus may leave past the first or last scroll edge;
     * when a flag is false, the key is consumed at that edge. Each flag starts true and is then
     * overridden from XML by loadAttributes.
     */
    public boolean focusEndOutEnable = true;
    public boolean focusStartOutEnable = true;
    public boolean flexFocusEndOutEnable = true;
    public boolean flexFocusStartOutEnable = true;
    public boolean keepFocusEnable = true;
    /**
     * Adapter position of the item that last took focus, set in requestChildFocus. It starts at 0
     * and becomes RecyclerView.NO_POSITION if the holder had no adapter position.
     */
    public int focusedPosition;
    public OnChildFocusChangeListener childFocusChangeListener = null;
    public OnFocusMoveListener focusMoveListener = null;
    public OnFocusArriveBorderListener focusArriveBorderListener = null;

    public FocusRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    /**
     * RecyclerView.HORIZONTAL is 0 and VERTICAL is 1. GridLayoutManager and both focus layout
     * managers are LinearLayoutManager subclasses and report their own orientation; any other
     * manager, or none, counts as vertical.
     */
    private int getCurrentLayoutDirection(){
        if (this.getLayoutManager() != null) {
            if (this.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
                return manager.getOrientation();
            } else if (this.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.getLayoutManager();
                return manager.getOrientation();
            }
        }
        return (RecyclerView.VERTICAL);
    }

    /**
     * Each attribute falls back to the field's current value. That value is true, because field
     * initializers run before the constructor calls this method. The TypedArray is recycled after
     * reading.
     */
    public final void loadAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.FocusRecyclerView);

        focusStartOutEnable = typedArray.getBoolean(R.styleable.FocusRecyclerView_isFocusStartOutEnable,focusStartOutEnable);
        focusEndOutEnable = typedArray.getBoolean(R.styleable.FocusRecyclerView_isFocusEndOutEnable,focusEndOutEnable);
        flexFocusStartOutEnable = typedArray.getBoolean(R.styleable.FocusRecyclerView_isFlexFocusStartOutEnable,flexFocusStartOutEnable);
        flexFocusEndOutEnable = typedArray.getBoolean(R.styleable.FocusRecyclerView_isFlexFocusEndOutEnable,flexFocusEndOutEnable);
        keepFocusEnable = typedArray.getBoolean(R.styleable.FocusRecyclerView_isKeepFocusEnable,keepFocusEnable);

        typedArray.recycle();
    }
    public FocusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Drawing order is enabled so getChildDrawingOrder can raise the focused item. The list itself
     * is focusable and takes focus before its children. Removing the item animator makes item
     * changes apply without animation.
     */
    public FocusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context,attrs);
        setFocusFrontAble(true);// 允许改变View渲染的循序

        setFocusable(true);
        this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);//先焦点到自己
        setItemAnimator(null);
    }

    /**
     * Only ACTION_DOWN is handled here; key-up and all other actions go straight to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.dTag("Alex","dispatchKeyEvent~~~~ id:"+getId()+" event: "+event.getAction()+"  "+event.getKeyCode());
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            // Each new press drops any pending move left by the previous one, so onScrolled never
            // acts on a stale direction.
            clearPendingFocus();
            if (null == this.getChildAt(0)) {
                return super.dispatchKeyEvent(event);
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getChildAt(0).getLayoutParams();
            // The scroll step is the first child's size plus its margins. For example, height 200
            // with top and bottom margins of 10 scrolls 220 pixels per press.
            int verItemHeight = getChildAt(0).getHeight() + params.topMargin + params.bottomMargin;
            int horItemWidth = getChildAt(0).getWidth() + params.leftMargin + params.rightMargin;

            View focusedChild = getFocusedChild();
            int currentLayoutDirection = getCurrentLayoutDirection();

            if (focusedChild != null) {
                int keyCode = event.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        View upNextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_UP);
                        // Up is handled here only in vertical layouts, and only when the list must
                        // keep the key: leaving is disabled, a target exists inside the list, or
                        // more content lies above. A missing target with content above sets
                        // pendingFocusUp for onScrolled. The key is consumed and the list scrolls
                        // by one item; with leaving disabled at the top, that scroll does nothing
                        // and focus stays.
                        if (currentLayoutDirection != 0 && (!focusStartOutEnable || upNextFocus != null || !isAtTop())) {
                            if (upNextFocus != null) {
                                upNextFocus.requestFocus();
                            } else {
                                if (!isAtTop())
                                    pendingFocusUp = true;
                            }
                            this.smoothScrollBy(0, -verItemHeight);
                            return true;
                        } else {
                            // Otherwise the key goes to the default dispatch, so focus may leave
                            // the list. The border listener fires only when no target exists and
                            // the list cannot scroll further up.
                            if (isAtTop() && upNextFocus == null) {
                                if (focusArriveBorderListener != null)
                                    focusArriveBorderListener.onArriveTopBorder();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Down mirrors up, using focusEndOutEnable, isAtBottom and
                        // pendingFocusDown.
                        View downNextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_DOWN);
                        if (currentLayoutDirection != 0 && (!focusEndOutEnable || downNextFocus != null || !isAtBottom())) {
                            if (downNextFocus != null) {
                                downNextFocus.requestFocus();
                            } else {
                                if (!isAtBottom())
                                    pendingFocusDown = true;
                            }
                            this.smoothScrollBy(0, verItemHeight);
                            return true;
                        } else {
                            if (isAtBottom() && downNextFocus == null) {
                                if (focusArriveBorderListener != null)
                                    focusArriveBorderListener.onArriveBottomBorder();
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        View leftNextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_LEFT);
                        // Left and right apply the same rules in non-vertical layouts and scroll
                        // by the first child's width. Left uses the start flag and right uses the
                        // end flag.
                        if (currentLayoutDirection != 1 && (!focusStartOutEnable || leftNextFocus != null || !isAtLeft())) {
                            if (leftNextFocus != null) {
                                leftNextFocus.requestFocus();
                            } else {
                                if (!isAtLeft())
                                    pendingFocusLeft = true;
                            }
                            this.smoothScrollBy(-horItemWidth, 0);
                            return true;
                        } else {
                            if (isAtLeft() && leftNextFocus == null) {
                                if (focusArriveBorderListener != null)
                                    focusArriveBorderListener.onArriveLeftBorder();
                            }
                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        View rightNextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_RIGHT);
                        if (currentLayoutDirection != 1 && (!focusEndOutEnable || rightNextFocus != null || !isAtRight())) {
                            if (rightNextFocus != null) {
                                rightNextFocus.requestFocus();
                            } else {
                                if (!isAtRight())
                                    pendingFocusRight = true;
                            }
                            smoothScrollBy(horItemWidth, 0);
                            return true;
                        } else {
                            if (isAtRight() && rightNextFocus == null) {
                                if (focusArriveBorderListener != null)
                                    focusArriveBorderListener.onArriveRightBorder();
                            }
                        }
                        break;
                }
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * Fired from dispatchKeyEvent when a key will reach the default dispatch, no target exists
     * inside the list, and the list is at that edge.
     */
    public interface OnFocusArriveBorderListener {
        void onArriveTopBorder();
        void onArriveRightBorder();
        void onArriveBottomBorder();
        void onArriveLeftBorder();
    }
    /**
     * Resets all four pending directions. Every key press calls this, and only the press that
     * needs a pending direction sets one again.
     */
    public final void clearPendingFocus(){
        pendingFocusDown = false;
        pendingFocusUp = false;
        pendingFocusLeft = false;
        pendingFocusRight = false;
    }
    // 滚动后待移动焦点的方向
    public boolean pendingFocusDown;
    public boolean pendingFocusUp;
    public boolean pendingFocusLeft;
    public boolean pendingFocusRight;

    /**
     * Each edge test is true when the list cannot scroll further that way, including when it
     * cannot scroll on that axis at all.
     */
    public boolean isAtLeft() {
        return !canScrollHorizontally(-1);
    }

    public boolean isAtRight() {
        return !canScrollHorizontally(1);
    }

    public boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * When the found view is not inside any item of this list, focus is leaving it. The listeners
     * are told from a posted runnable, which reads focusedPosition when it runs, not at the time
     * of posting.
     */
    @Override
    public View focusSearch(View focused, int direction) {
        Log.i("Alex", "focusSearch  recyclerView ID:"+ getId() +"  " + focused + ",direction= " + direction);
        View nextFocus = super.focusSearch(focused, direction);
        if (null == focused) {
            return nextFocus;
        }
        if (null != nextFocus && null == findContainingItemView(nextFocus)) {
            post(() -> {
                if (focusMoveListener != null) {
                    focusMoveListener.onFocusMove(focusedPosition);
                }
                if (childFocusChangeListener != null) {
                    View oldFocus = null;
                    if (this.getLayoutManager() != null) {
                        oldFocus = this.getLayoutManager().findViewByPosition(focusedPosition);
                    }
                    childFocusChangeListener.onChildUnfocused(oldFocus, focusedPosition);
                }
            });
        }
        return nextFocus;
    }

    //设置子控件叠加顺序，聚焦的View始终处于最上层
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // Swaps the focused child with the last one in drawing order, so the focused child is
        // drawn on top. With 5 children and focus at index 1, slot 1 draws child 4 and slot 4
        // draws child 1. indexOfChild gives -1 when nothing is focused, which leaves the order
        // unchanged.
        int focusPosition = this.indexOfChild(getFocusedChild());
        if (focusPosition == -1) {
            return i;
        } else if (focusPosition == i) {
            return childCount - 1;
        } else if (i == childCount - 1) {
            return focusPosition;
        }
        return i;
    }

    @Override
    public View getFocusedChild() {
        return super.getFocusedChild();
    }
    /**
     * Walks down the chain of focused children, starting from this list, until it reaches the view
     * that itself holds focus; that view may be the list. Returns null if the chain ends without
     * one.
     */
    public View getRealFocusedChild() {
        View focusedView = this;
        while (focusedView != null) {
            if (focusedView.isFocused()) {
                return focusedView;
            }
            if (focusedView instanceof ViewGroup) {
                focusedView = ((ViewGroup) focusedView).getFocusedChild();
            } else {
                focusedView = null;
            }
        }
        return null;
    }

    /**
     * Finishes a move that dispatchKeyEvent could not complete. After each scroll step, the
     * pending direction is searched again from the focused child, checking right, left, down, then
     * up. The flag is cleared once a target is found and asked for focus; without a target, the
     * flag stays set and the next scroll callback retries.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        View focusedChild = this.getFocusedChild();
        if (focusedChild != null) {
            View nextFocus = null;
            if (pendingFocusRight) {
                nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_RIGHT);
                if (nextFocus != null) {
                    pendingFocusRight = false;
                    nextFocus.requestFocus();
                }
            } else if (pendingFocusLeft) {
                nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_LEFT);
                if (nextFocus != null) {
                    pendingFocusLeft = false;
                    nextFocus.requestFocus();
                }
            } else if (pendingFocusDown) {
                nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_DOWN);
                if (nextFocus != null) {
                    pendingFocusDown = false;
                    nextFocus.requestFocus();
                }
            } else if (pendingFocusUp) {
                nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_UP);
                if (nextFocus != null) {
                    pendingFocusUp = false;
                    nextFocus.requestFocus();
                }
            }
        }
    }
    @Override
    public void requestChildFocus(View child, View focused) {
        // The old position is saved before focusedPosition changes, so the listener can be told
        // which item lost focus.
        int oldFocusedPosition = focusedPosition;
        RecyclerView.ViewHolder holder = this.getChildViewHolder(child);
        focusedPosition = holder.getAdapterPosition();
        // hasFocus is checked before the superclass call, which makes it true. As a result,
        // onFocusEnter fires only when focus enters from outside the list.
        if (!this.hasFocus()) {
            if (focusMoveListener != null)
                focusMoveListener.onFocusEnter(focusedPosition);
        }

        super.requestChildFocus(child, focused);
        if (childFocusChangeListener != null) {
            View oldFocus = null;
            if (this.getLayoutManager() != null) {
                // The old item's view is null when that position is no longer laid out.
                oldFocus = this.getLayoutManager().findViewByPosition(oldFocusedPosition);
            }
            View newFocus = findContainingItemView(focused);
            // Moving focus within the same item skips onChildUnfocused but still reports
            // onChildFocused.
            if (focusedPosition != oldFocusedPosition) {
                childFocusChangeListener.onChildUnfocused(oldFocus, oldFocusedPosition);
            }
            childFocusChangeListener.onChildFocused(newFocus, focusedPosition);
        }
    }
    /**
     * Focus returning to the list goes first to the item at focusedPosition. Only if that item is
     * not laid out, or refuses focus, does the default request run.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (this.getLayoutManager() != null) {
            View view = this.getLayoutManager().findViewByPosition(focusedPosition);
            if (view != null && view.requestFocus()) {
                return true;
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // While the list lacks focus and the remembered item is laid out and focusable, only the
        // list itself is offered as a candidate. A focus search then lands on the list, and
        // requestFocus sends focus on to that item. Otherwise, or once the list has focus, its
        // children are offered as usual.
        if (keepFocusEnable) {
            if (hasFocus()) {//完全获得焦点所要处理的逻辑
                super.addFocusables(views, direction, focusableMode);
            } else {//获得焦点的前期所要处理的逻辑，优先回到之前获得焦点的位置
                boolean isAdd = false;
                if (this.getLayoutManager() != null) {
                    View view = this.getLayoutManager().findViewByPosition(focusedPosition);
                    if (view != null) {
                        if (view.isFocusable()) {
                            views.add(this);
                            isAdd = true;
                        }
                    }
                }
                if (!isAdd)//进不去才使用默认的规则
                    super.addFocusables(views, direction, focusableMode);
            }
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }
    public interface OnChildFocusChangeListener {
        void onChildUnfocused(View oldFocused,int oldFocusPosition);
        void onChildFocused(View newFocused,int newFocusPosition);
    }
    public void setOnChildFocusChangeListener(OnChildFocusChangeListener listener){
        this.childFocusChangeListener = listener;
    }
    /**
     * onFocusEnter comes from requestChildFocus when the list gains focus from outside.
     * onFocusMove comes from focusSearch when focus leaves the list, carrying the last focused
     * position.
     */
    public interface OnFocusMoveListener {
        /**
         * 进入当前recyclerView
         * */
        void onFocusEnter(int focusPosition);
        void onFocusMove(int focusPosition);
    }
    public void setOnFocusMoveListener(OnFocusMoveListener listener){
        this.focusMoveListener = listener;
    }
    public void setOnFocusArriveBorderListener(OnFocusArriveBorderListener listener){
        this.focusArriveBorderListener = listener;
    }

    public void setKeepFocusEnable(boolean inFocusEnable) {
        this.keepFocusEnable = inFocusEnable;
    }


    public void setFocusStartOutEnable(boolean focusStartOutEnable) {
        this.focusStartOutEnable = focusStartOutEnable;
    }



    public void setFocusEndOutEnable(boolean focusEndOutEnable) {
        this.focusEndOutEnable = focusEndOutEnable;
    }

    /**
     * Toggles custom drawing order; getChildDrawingOrder is consulted only while this is enabled.
     */
    public void setFocusFrontAble(boolean focusFrontAble) {
        setChildrenDrawingOrderEnabled(focusFrontAble);
    }

}
