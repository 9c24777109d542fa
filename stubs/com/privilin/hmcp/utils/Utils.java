// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// small helpers used by DnsManager.
package com.privilin.hmcp.utils;

import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Utils {

    public static boolean isInMainThread() {
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Dotted quad with four parts of 0..255.
     */
    public static boolean isIpv4Address(String address) {
        if (address == null) {
            return false;
        }
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.length() == 0 || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    public static String exceptionStackTrace(Exception e) {
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
