/*
 * Handles every click by calling a() on the result of SuperTextView.e(view); with no null check, a
 * null result throws NullPointerException.
 */
package app.view.listener;

import android.view.View;

import com.allen.library.SuperTextView;

public class SuperTextViewRightTextClickListener implements View.OnClickListener {

    public final SuperTextView view;

    public SuperTextViewRightTextClickListener(SuperTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SuperTextView.e(view).a();
    }
}
