/*
 * An edit text with an optional left icon that shows a clear drawable in its right compound slot
 * only while it holds text. Each constructor loads the default close drawable and then calls
 * initialize. initialize makes this object its own touch listener and text watcher and sets the
 * first icon state. A touch released to the right of the clear icon's left edge empties the text.
 * The setters swap either drawable and refresh through updateClearIcon.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.selnovel.common.R;

public class ClearableEditTextWithIcon extends AppCompatEditText implements View.OnTouchListener, TextWatcher {
    public Drawable leftDrawable;
    public Drawable clearDrawable;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        // clearDrawable must be set before initialize, which sets its bounds and reads it.
        clearDrawable = getResources().getDrawable(R.drawable.ic_close);
        initialize();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.ic_close);
        initialize();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getResources().getDrawable(R.drawable.ic_close);
        initialize();
    }

    public void showClearIcon() {
        // setCompoundDrawables draws only with bounds already set, which is why initialize and
        // both setters call setBounds first; the existing top and bottom drawables are read back
        // and kept.
        setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
    }

    public final void initialize() {
        this.setOnTouchListener(this);
        this.addTextChangedListener(this);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    public void updateClearIcon() {
        // Empty text hides the icon and any other text shows it; this runs on every text change.
        if (this.getText().toString().equals("")) {
            hideClearIcon();
        } else {
            showClearIcon();
        }
    }

    public void hideClearIcon() {
        setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    public void afterTextChanged(Editable arg0) {}

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Index 2 is the right-hand slot, so a null there means the icon is hidden and the touch
        // is ignored.
        if (getCompoundDrawables()[2] == null) {
            return false;
        } else if (event.getAction() != 1) {
            return false;
        } else {
            // The hit area is everything right of width minus right padding minus icon width. For
            // a 400 pixel view with 20 padding and a 48 pixel icon, any x above 332 clears. The
            // vertical position is not checked.
            if (event.getX() > (float) (this.getWidth() - this.getPaddingRight() - this.clearDrawable.getIntrinsicWidth())) {
                this.setText("");
                this.hideClearIcon();
            }

            // Always returns false, so the EditText still handles the touch itself.
            return false;
        }
    }


    public void setDeleteImage(int resId) {
        this.clearDrawable = getResources().getDrawable(resId);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    public void setIconResource(int resId){
        // The left icon stays null, leaving the left slot empty, until this is called.
        this.leftDrawable = getResources().getDrawable(resId);
        leftDrawable.setBounds(0,0,leftDrawable.getIntrinsicWidth(),leftDrawable.getIntrinsicHeight());
        updateClearIcon();
    }
}
