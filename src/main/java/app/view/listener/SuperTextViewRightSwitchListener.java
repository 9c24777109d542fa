/*
 * Forwards each checked-state change to the stored SuperTextView: when SuperTextView.b(view)
 * returns non-null, its onCheckedChanged receives the same button and state; otherwise the change
 * is dropped.
 */
package app.view.listener;

import android.widget.CompoundButton;

import com.allen.library.SuperTextView;

public class SuperTextViewRightSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SuperTextView view;

    public SuperTextViewRightSwitchListener(SuperTextView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (SuperTextView.b(view) != null) {
            SuperTextView.b(view).onCheckedChanged(buttonView, isChecked);
        }
    }
}
