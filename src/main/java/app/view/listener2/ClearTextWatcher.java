/*
 * Keeps the clear-button flag of a ClearEditText in step with its content: the flag is on whenever
 * the text is non-empty, including text that is only spaces.
 */
package app.view.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selnovel.common.view.ClearEditText;

public class ClearTextWatcher implements TextWatcher {


    public final ClearEditText editText;

    public ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ClearEditText.setShowClear(editText, !TextUtils.isEmpty(s));
        // Redraws the view so the new flag value shows without waiting for some other redraw.
        editText.invalidate();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
