/*
 * Handles every click by calling a() on the result of SuperTextView.g(view); with no null check, a
 * null result throws NullPointerException.
 */
package app.view.listener;

import android.view.View;

import com.allen.library.SuperTextView;

public class SuperTextViewBottomTextClickListener implements View.OnClickListener {

    public final SuperTextView view;

    public SuperTextViewBottomTextClickListener(SuperTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SuperTextView.g(view).a();
    }
}
