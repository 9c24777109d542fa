/*
 * Answers three connectivity questions through ConnectivityManager: whether the active network is
 * available, the NetworkType name of the active network, and whether the Wi-Fi network is
 * available. Each method catches any exception, including the one a null context raises in
 * isNetworkAvailable, and returns false or the UNKNOW_TYPE name instead of throwing.
 */
package app.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态类
 */


public class NetworkUtils2 {
    /**
     * 判断网络是否可用
     *
     * @return true为有网络，false为无网络
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return false;
            }
            NetworkInfo active = mgr.getActiveNetworkInfo();
            if (active == null) {
                return false;
            }

            // isAvailable means connectivity is possible, not that a connection is up, so this can
            // be true before the network has connected.
            if (active != null && active.isAvailable()) {
                isConnected = true;
            }
        } catch (Exception e) {

        }
        return isConnected;
    }


    public static String getNetworkTypeName(Context context) {
        try {
            if (context == null) {
                return NetworkType.UNKNOW_TYPE.getName();
            }
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return NetworkType.UNKNOW_TYPE.getName();
            }
            NetworkInfo active = mgr.getActiveNetworkInfo();
            // A null active network comes back as UNKNOW_TYPE, giving "unknow"; an EDGE mobile
            // link gives "cm2g".
            NetworkType type = NetworkType.getNetworkType(active);
            return type.getName();
        } catch (Exception e) {
            return NetworkType.UNKNOW_TYPE.getName();
        }
    }


    public static boolean isWifiAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return false;
            }
            // Looks up the Wi-Fi network by type, not the active network, so this can return true
            // while mobile data is the active connection.
            NetworkInfo active = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (active == null) {
                return false;
            }
            return active.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }
}
