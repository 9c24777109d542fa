/*
 * Supplies a device id persisted in the default SharedPreferences, plus a television UI-mode test
 * that ChangHongLogin.isChangHongTv also relies on.
 */
package app.dialog;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

public class DeviceIdHelper {

    private static final String KEY_MY_DEVICE_ID = "my_device_id";

    /**
     * Computed once and stored; a non-empty stored id is always returned as is. The source is the
     * TV serial when supported, otherwise DeviceUtils.getUniqueDeviceId().
     */
    public static String getDeviceId() {
        String deviceId = PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).getString(KEY_MY_DEVICE_ID, null);
        // Both null and "" count as missing, so an empty saved value causes the id to be
        // recomputed.
        if (TextUtils.isEmpty(deviceId)) {
            //rom
            if (ChangHongLogin.isSupportedDevice()) {
                // getSn throws on unsupported devices, so it is reached only after
                // isSupportedDevice returns true.
                deviceId = ChangHongLogin.getSn();
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getUniqueDeviceId();
            }
            // apply writes asynchronously; the id is returned without waiting for the write.
            PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).edit().putString(KEY_MY_DEVICE_ID, deviceId).apply();
        }
        LogUtils.d("Morgan~~~  my_device_id:" + deviceId);
        return deviceId;
    }

    public static boolean isTvMode() {
        UiModeManager modeManager = (UiModeManager) Utils.getApp().getSystemService(Context.UI_MODE_SERVICE);
        // Only UI_MODE_TYPE_TELEVISION gives true; every other mode type gives false.
        return modeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
