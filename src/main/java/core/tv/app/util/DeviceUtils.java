package core.tv.app.util;

import app.dialog.ChangHongLogin;

/**
 * Device checks of the history/collection screen.
 */
public class DeviceUtils {

    /**
     * Whether this device may only show the played games (no favourites, no video or music
     * tabs). Taken to be the vendor TV on which the platform account is used, as
     * ChangHongLogin.isSupportedDevice() tells; this mapping is a reading of the callers, not a
     * known rule.
     */
    public static boolean isRestricted() {
        return ChangHongLogin.isSupportedDevice();
    }
}
