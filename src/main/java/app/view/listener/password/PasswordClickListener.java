/*
 * Click listener that holds a PasswordInputEditText; its onClick does nothing with either the
 * clicked view or the stored field.
 */
package app.view.listener.password;

import android.view.View;

import com.selnovel.common.view.keybord.PasswordInputEditText;

public class PasswordClickListener implements View.OnClickListener {

    public final PasswordInputEditText passwordInput;

    public PasswordClickListener(PasswordInputEditText passwordInput) {
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
    }
}
