// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// string helpers.
package com.privilin.hmcp.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class StringUtils {

    /**
     * Drops tabs and line breaks, which break the JSON texts the server sends.
     */
    public static String replaceSpecialStr(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\t\\r\\n]", "");
    }

    public static String encodeToBase64String(String str) {
        if (str == null) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
