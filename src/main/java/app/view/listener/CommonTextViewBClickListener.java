/*
 * Forwards a click to the stored CommonTextView: if CommonTextView.a(view) returns non-null, b()
 * is called on that result; a null result makes the click a no-op.
 */
package app.view.listener;

import android.view.View;

import com.allen.library.CommonTextView;

public class CommonTextViewBClickListener implements View.OnClickListener {

    public final CommonTextView view;

    public CommonTextViewBClickListener(CommonTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (CommonTextView.a(view) != null) {
            CommonTextView.a(this.view).b();
            // the callback returns normally; nothing more to do
            return;
        }
    }
}
