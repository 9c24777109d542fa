/*
 * Handles every click by calling a() on SuperTextView.h(view)'s result; with no null check, a null
 * result throws NullPointerException.
 */
package app.view.listener;

import android.view.View;

import com.allen.library.SuperTextView;

public class SuperTextViewTopTextClickListener implements View.OnClickListener {

    public final SuperTextView view;

    public SuperTextViewTopTextClickListener(SuperTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SuperTextView.h(view).a();
    }
}
