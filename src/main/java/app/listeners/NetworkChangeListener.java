/*
 * Waits on the loading screen for connectivity to return, then starts data loading and unregisters
 * the activity's network listener.
 */
package app.listeners;

import com.blankj.utilcode.util.NetworkUtils;
import com.callera.tvthumb.activity.PrepareLoadingActivity;

/**
 * 网络状态变化监听器
 */
public class NetworkChangeListener implements NetworkUtils.OnNetworkStatusChangedListener {
    public final PrepareLoadingActivity activity;
    /**
     * Not tested here; it is passed on to loadDataFrom when the connection comes back.
     */
    public final boolean isNetworkAvailable;

    public NetworkChangeListener(PrepareLoadingActivity activity, boolean isNetworkAvailable) {
        this.activity = activity;
        this.isNetworkAvailable = isNetworkAvailable;
    }

    /**
     * Disconnects are ignored; only a later connection triggers anything.
     */
    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        PrepareLoadingActivity.loadDataFrom(activity,isNetworkAvailable);
        // Loading is started before the activity's stored networkListener is unregistered, so
        // later connectivity changes do not reach it.
        NetworkUtils.unregisterNetworkStatusChangedListener(activity.networkListener);
    }
}
