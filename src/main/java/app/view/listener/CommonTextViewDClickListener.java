/*
 * Forwards a click to the stored CommonTextView by calling d() on the result of
 * CommonTextView.a(view), skipped when that result is null.
 */
package app.view.listener;

import android.view.View;

import com.allen.library.CommonTextView;

public class CommonTextViewDClickListener implements View.OnClickListener {

    public final CommonTextView view;

    public CommonTextViewDClickListener(CommonTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (CommonTextView.a(view) != null) {
            CommonTextView.a(this.view).d();
        }
    }
}
