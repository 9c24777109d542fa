/*
 * Holds device and app identifiers in static fields shared by the whole process, and turns them,
 * plus an optional LogRecord, into one log request string. collectDeviceInfo fills the hardware,
 * telephony and package fields from a Context and registers a SignalListener that keeps
 * signalStrength current. The setters strip prefixes and persist values to LogPrefs, and the
 * getters reload from LogPrefs whenever the static value is empty. buildRequestBody reads all of
 * this state, so values reach a request only after collectDeviceInfo or the setters have run.
 */
package egame.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.net.util.Logger;
import app.net.util.MobileOperator;
import app.net.util.NetworkUtils2;

import java.util.Map;

public class DeviceInfo {
    public static String appKey = "";
    /*
     * 渠道号
     */
    public static String channelId = "";
    /*
     * 来源
     */
    public static String from = "";
    public static String cpUid = "";
    public static String imsi = "";
    public static String msisdn = "";
    public static String userId = "";
    /**
     * Sent unchanged as the "version" parameter of every request.
     */
    public static String version = "120";
    public static String deviceId = "";
    public static String model = "";
    public static String buildId = "";
    public static String screenPixels = "";
    public static String agency = "";
    /**
     * Stays -1 until collectDeviceInfo has run at least once.
     */
    public static int apiLevel = -1;
    public static String cpuAbi = "";
    public static String appVersion = "";
    public static String mac = "";

    /**
     * Created and registered at most once per process, because collectDeviceInfo only registers
     * while this is null.
     */
    public static PhoneStateListener phoneStateListener = null;
    /**
     * Replaced by SignalListener on each telephony callback; while still null, the request carries
     * no signal parameter.
     */
    public static SignalStrength signalStrength = null;

    public static void collectDeviceInfo(Context context) {

        // Without READ_PHONE_STATE, imsi and deviceId keep their earlier values (empty at start),
        // and no signal listener is registered.
        if (LogGate.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From API 29 on, these identifier getters throw SecurityException for ordinary apps,
            // so they are only called on older releases.
            if (Build.VERSION.SDK_INT < 29) {
                imsi = telephonyManager.getSubscriberId();
                deviceId = telephonyManager.getDeviceId();
            }

            if (phoneStateListener == null) {
                phoneStateListener = new SignalListener();
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Stored as width*height in pixels, for example "1080*1920".
        screenPixels = metrics.widthPixels + "*" + metrics.heightPixels;
        model = Build.MODEL;
        buildId = Build.DISPLAY;
        // getSubscriberId can return null, and a literal "null" string is also skipped; agency
        // stays empty unless the IMSI maps to a known operator.
        if (!TextUtils.isEmpty(imsi) && !"null".equals(imsi)) {
            int agencyCode = MobileOperator.getImsiOperator(imsi).getId();
            if (agencyCode != MobileOperator.NOT_DEFINE.getId()) {
                agency = String.valueOf(agencyCode);
            }
        }
        apiLevel = Build.VERSION.SDK_INT;
        cpuAbi = Build.CPU_ABI;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be null when the manifest sets none.
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug(e.getLocalizedMessage());
        }
        mac = NullStrings.blank(null);

        // The uid comes from a different preference file than the other log settings; see
        // LogPrefs.getUid.
        String uid = LogPrefs.getUid(context);
        setUserId(uid);
    }

    public static void setChannelId(Context context,String channel) {
        // Empty or "null" input (any case) leaves both the static value and the stored value
        // unchanged. For example, "cid_10086" becomes "10086", and "10086" is kept as is.
        if (!TextUtils.isEmpty(channel) && !"null".equalsIgnoreCase(channel)) {
            if (channel.startsWith("cid_")) {
                channelId = channel.replaceFirst("cid_", "");
            } else {
                channelId = channel;
            }

            LogPrefs.setChannelId(context,channelId);
        }

    }

    public static void setAppKey(Context context,String key) {
        try {
            if (!TextUtils.isEmpty(key) && !"null".equalsIgnoreCase(key)) {
                // "egame_" and "key_" prefixes are stripped before storing, for example
                // "egame_abc" becomes "abc". A "key_" value shorter than 12 characters after
                // stripping is still stored, with an error logged. Any other prefix logs an error
                // and stores nothing.
                if (key.startsWith("egame_")) {
                    appKey = key.replaceFirst("egame_", "");
                    LogPrefs.setAppKey(context,appKey);
                } else if (key.startsWith("key_")) {
                    appKey = key.replaceFirst("key_", "");
                    if (appKey.length() < 12) {
                        Logger.error("egame_log", "AppKey获取异常,请检查'AndroidManifest.xml'中的参数配置." + " @Egame");
                    }

                    LogPrefs.setAppKey(context,appKey);
                } else {
                    Logger.error("egame_log", "AppKey获取异常,请检查'AndroidManifest.xml'中的参数配置." + " @Egame");
                }
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Lazy fallback: an empty static value is reloaded from LogPrefs, whose default here is "", so
     * an unset channel reads preferences on every call.
     */
    public static String getChannelId(Context context) {
        if(TextUtils.isEmpty(channelId))
            channelId = LogPrefs.getChannelId(context);
        return channelId;
    }

    public static String getAppKey(Context context) {
        if(TextUtils.isEmpty(appKey))
            appKey =LogPrefs.getAppKey(context);
        return appKey;
    }

    /**
     * LogPrefs defaults the source to "game", so this returns "game" when nothing has been set.
     */
    public static String getFrom(Context context) {
        if(TextUtils.isEmpty(from))
            from = LogPrefs.getFrom(context);
        return from;
    }

    public static String getCpUid(Context context) {
        if(TextUtils.isEmpty(cpUid))
            cpUid = LogPrefs.getCpUid(context);
        return cpUid;
    }

    public static void setFrom(Context context,String gamext) {
        if (!TextUtils.isEmpty(gamext) && !"null".equalsIgnoreCase(gamext)) {
            from = gamext;
            LogPrefs.setFrom(context,from);
        }
    }

    /*
     * 设置信号格
     */
    public static SignalStrength setSignalStrength(SignalStrength mSignalStrength) {
        // Returns the same object it stores, so callers can chain on it.
        signalStrength = mSignalStrength;
        return  signalStrength;
    }


    public static void setUserId(String userid) {
        // No validation, so an empty or null uid is stored as given.
        userId = userid;
    }


    public static String getDeviceId() {
        return deviceId;
    }

    /*
    *
    * 日志请求参数
     */
    public static String buildRequestParams(Context context,LogRecord record)
    {
        // Same body as buildRequestBody, with URL encoding turned on.
        return buildRequestBody(context,record, true);
    }


    public static String buildRequestBody(Context context,LogRecord record,boolean urlEncoding){
        // urlEncoding is handed to the parameter builder, which decides how values are encoded.
        AmpersandStrippingParams params = new AmpersandStrippingParams(urlEncoding);
        params.addParam("version", version);
        // Non-empty record fields win over the process-wide values: category replaces app_key,
        // extra replaces from, and label replaces channel_id.
        if(record != null && !TextUtils.isEmpty(record.category))
            params.addParam("app_key", record.category);
        else
            params.addParam("app_key", DeviceInfo.getAppKey(context));
        if(record != null && !TextUtils.isEmpty(record.extra))
            params.addParam("from", record.extra);
        else
            params.addParam("from", DeviceInfo.getFrom(context));
        if(record != null && !TextUtils.isEmpty(record.label))
            params.addParam("channel_id", record.label);
        else
            params.addParam("channel_id", DeviceInfo.getChannelId(context));
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        params.addParam("imsi", imsi);
        params.addParam("mac", mac);
        params.addParam("msisdn", msisdn);
        params.addParam("user_id", userId);
        params.addParam("cp_uid",DeviceInfo.getCpUid(context));
        params.addParam("network", NetworkUtils2.getNetworkTypeName(context));
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        // With no active network, network_int is -100 and network_class is -1. Otherwise they
        // carry NetworkInfo's subtype and type, for example type 1 for Wi-Fi.
        if (networkInfo == null) {
            params.addParam("network_int", "-100");
        } else {
            params.addParam("network_int", networkInfo.getSubtype() + "");
        }
        if (networkInfo == null) {
            params.addParam("network_class", "-1");
        } else {
            params.addParam("network_class", networkInfo.getType() + "");
        }
        params.addParam("meid", DeviceInfo.getDeviceId());
        params.addParam("model", DeviceInfo.model);
        params.addParam("build_id", DeviceInfo.buildId);
        params.addParam("screen_px", DeviceInfo.screenPixels);
        params.addParam("agency", DeviceInfo.agency);
        // Milliseconds since the epoch, taken when the body is built, not when the record was
        // created.
        params.addParam("timestamp", System.currentTimeMillis());
        params.addParam("api_level", apiLevel);
        params.addParam("cpu_abi", cpuAbi);
        params.addParam("app_ver", appVersion);
        // Exactly one of signal_gsm or signal_cdma is sent, chosen by isGsm on the latest
        // strength.
        if (signalStrength != null) {
            if (signalStrength.isGsm()) {
                params.addParam("signal_gsm", SignalLevels.getGsmLevel(signalStrength));
            } else {
                params.addParam("signal_cdma", SignalLevels.getCdmaLevel(signalStrength));
            }
        }
        // Record-specific entries are appended after all the standard parameters.
        if (record != null) {
            Map<String, String> recordMap = record.toParams();
            if (recordMap != null) {
                for (String key : recordMap.keySet()) {
                    params.addParam(key, recordMap.get(key));
                }
            }
        }
        String result = params.toString();
        // The complete body, including the identifiers, is written to the debug log.
        Logger.debug("EGAME_LOG", result);
        return result;
    }

}
