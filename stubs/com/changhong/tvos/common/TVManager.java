// Stand-in for the Changhong TV system SDK (com.changhong.tvos.common), a vendor library of the
// TV's firmware that no registry serves. Off such a TV the firmware service behind it is absent,
// so getMiscManager() reports that (IllegalStateException) instead of giving device data.
package com.changhong.tvos.common;

import android.content.Context;

public class TVManager {

    private TVManager() {
    }

    public static TVManager getInstance(Context context) {
        return new TVManager();
    }

    public MiscManager getMiscManager() {
        throw new IllegalStateException("Changhong TV firmware service is not available on this device");
    }

    /**
     * Device data of the TV firmware.
     */
    public interface MiscManager {
        String getPID();
    }
}
