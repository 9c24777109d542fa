package app.listeners;

import com.callera.tvthumb.activity.H5Activity;

import jsbridge.AppInfoHandler;

/**
 * All values are fixed strings. getChannelId() returns the same code H5BridgeHandler logs as channelCode.
 */
public class H5AppInfoProvider implements AppInfoHandler.AppInfoProvider {
    public final H5Activity activity;

    public H5AppInfoProvider(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getVersionCode() {
        return String.valueOf(42152);
    }

    @Override
    public String getClientUa() {
        return "0";
    }

    @Override
    public String getChannelId() {
        return "92000037";
    }

    @Override
    public String getVersionName() {
        return "1.1.20";
    }
}
