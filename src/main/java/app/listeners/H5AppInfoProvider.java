package app.listeners;

import com.callera.tvthumb.activity.H5Activity;

import jsbridge.a_2;

/**
 * All values are fixed strings. b() returns the same code H5BridgeHandler logs as channelCode.
 */
public class H5AppInfoProvider implements a_2.a_3 {
    public final H5Activity activity;

    public H5AppInfoProvider(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public String d() {
        return String.valueOf(42152);
    }

    @Override
    public String a() {
        return "0";
    }

    @Override
    public String b() {
        return "92000037";
    }

    @Override
    public String c() {
        return "1.1.20";
    }
}
