// Stand-in for the bus-gradle-plugin (com.blankj:bus-gradle-plugin), not served by the registry and
// a Gradle build step besides: at build time it writes one registerBus call into BusUtils.init() for
// each method marked @BusUtils.Bus. The decompiled sources lost those marks; the methods are the
// user-info refreshes of SettingFragment and AccountCenterFragment, the tags those UserSession posts.
package com.blankj.utilcode.util;

public final class BusRegistrations {

    private static boolean registered;

    private BusRegistrations() {
    }

    /** Registers the app's bus methods once per process, as the plugin's code in init() does. */
    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        String[] classes = {"com.callera.tvthumb.fragment.SettingFragment",
                "com.callera.tvthumb.fragment.AccountCenterFragment"};
        for (String className : classes) {
            BusUtils.registerBus4Test("user_info_update", className, "onUserInfoUpdate", "", "", false, "MAIN", 0);
            BusUtils.registerBus4Test("user_login_state_change", className, "onUserInfoUpdate", "boolean", "hasLogin",
                    false, "MAIN", 0);
        }
    }
}
