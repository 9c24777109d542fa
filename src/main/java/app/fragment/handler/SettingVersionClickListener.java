/*
 * Counts clicks on the version view. Once more than six clicks have been made, it fills the
 * fragment's version text with a detailed version string.
 */
package app.fragment.handler;

import android.view.View;

import com.callera.tvthumb.fragment.SettingFragment;

import java.text.MessageFormat;

public class SettingVersionClickListener implements View.OnClickListener {
    public int clickCount;
    public final SettingFragment fragment;

    public SettingVersionClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The post-increment compares the old count, so clicks 1 to 6 see 0 to 5 and do nothing;
        // the seventh and every later click set the text.
        if (clickCount++ > 5) {
            // Any v or V is stripped from the version name before MessageFormat puts it in slot
            // {0}; the other two values fill slots {1} and {2} as strings.
            fragment.tvVersion.setText(MessageFormat.format("版本号:v{0}.{1}.{2}", "1.1.20".replace("v", "").replace("V", ""), String.valueOf(42152), "92000037"));

        }

    }
}
