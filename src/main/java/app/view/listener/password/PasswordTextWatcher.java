/*
 * Mirrors the text of a PasswordInputEditText into its list of TextViews, one character per view,
 * and only afterTextChanged does any work. The trimmed text is stored as the password and then
 * read back to fill the views.
 */
package app.view.listener.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.selnovel.common.view.keybord.PasswordInputEditText;

public class PasswordTextWatcher implements TextWatcher{

    public final PasswordInputEditText passwordInput;

    public PasswordTextWatcher(PasswordInputEditText passwordInput) {
        this.passwordInput = passwordInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PasswordInputEditText.setPassword(passwordInput, s.toString().trim());
        char[] chars = PasswordInputEditText.getPassword(passwordInput).toCharArray();
        // Every view is cleared first so that boxes past the new length lose their old characters:
        // going from "123" to "12" blanks the third box.
        for (TextView item : PasswordInputEditText.getTextViewList(passwordInput)){
            item.setText("");
        }
        // The list needs at least as many views as there are characters, or get(i) throws
        // IndexOutOfBoundsException. When isTransformationMethod is true, each box shows a bullet
        // instead of the character.
        for (int i = 0; i < chars.length; i++) {
            if (PasswordInputEditText.isTransformationMethod(passwordInput)) {
                PasswordInputEditText.getTextViewList(passwordInput).get(i).setText("\u2022");
            } else {
                PasswordInputEditText.getTextViewList(passwordInput).get(i).setText(String.valueOf(chars[i]));
            }
        }
    }
}
