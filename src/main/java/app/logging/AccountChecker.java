package app.logging;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the TV's account system (com.changhong.chaccountsystem) is installed; LoginState
 * reads its login values only then.
 */
public class AccountChecker {

    public static final String ACCOUNT_SYSTEM_PACKAGE = "com.changhong.chaccountsystem";

    public final Context context;

    public AccountChecker(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        try {
            context.getPackageManager().getPackageInfo(ACCOUNT_SYSTEM_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
