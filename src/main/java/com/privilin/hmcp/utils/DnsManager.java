/*
 * Resolves host names to IP strings through a per-host cache holding one IPv4 and one IPv6
 * address, which background threads fill while callers poll it until a deadline. The public static
 * entry points create the `sgManager` singleton on first use and report any exception instead of
 * throwing. `getHostAddress` returns its input unchanged unless `mIsEnabled` is true, and the
 * shown code sets that only in `_reset`. `_reset` also clears the caches and can turn IPv6 back
 * on. `networkFailed` evicts entries and can switch lookups to IPv4 only. Both cache maps are read
 * and written under `synchronized (this)`.
 */
package com.privilin.hmcp.utils;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DnsManager {

    public static final String LOG_TAG = "DnsManager";

    /**
     * Times are in milliseconds: wait 2000 ms for addresses and poll every 500 ms. 8 * 60 * 60 *
     * 1000 = 28,800,000 ms is the wait before IPv6 is retried. A gray percent of 0 keeps the
     * feature off.
     */
    public static long DEFAULT_DNS_GET_TIME_OUT = 2000;
    public static long DEFAULT_DNS_CHECK_INTERVAL = 500;
    public static long DEFAULT_DNS_GRAY_ENABLE_PERCENT = 0;
    public static long DEFAULT_DNS_RESET_IPV6_FLAG_TIME = 8 * 60 * 60 * 1000;

    /**
     * Read through `_isEnabled`. While false, both `getHostAddress` overloads return their input
     * untouched.
     */
    public boolean mIsEnabled = false;
    /**
     * While true, `_getIpFromAddrMap` prefers a cached IPv6 address. `mDisableIpv6Time` records
     * when `_networkFailed` turned this off.
     */
    public boolean mIsUsedIpv6 = true;
    public long mDisableIpv6Time = System.currentTimeMillis();
    /**
     * Each map holds host to one chosen address. Entries are replaced by resolver threads and
     * removed by `_networkFailed` and `_reset`.
     */
    public volatile Map<String, String> mIpv6AddrMap = new HashMap<String, String>();
    public volatile Map<String, String> mIpv4AddrMap = new HashMap<String, String>();
    /**
     * Volatile so the double-checked creation in `init` publishes a fully built instance.
     */
    public static volatile DnsManager sgManager = null;
    public static long sgGetTimeOut = DEFAULT_DNS_GET_TIME_OUT;
    public static long sgCheckInterval = DEFAULT_DNS_CHECK_INTERVAL;
    public static long sgResetIpv6FlagTime = DEFAULT_DNS_RESET_IPV6_FLAG_TIME;
    public static long sgGrayEnablePercent = DEFAULT_DNS_GRAY_ENABLE_PERCENT;

    /**
     * Runs on a worker thread and blocks in `getAllByName`, whose `UnknownHostException` is caught
     * in `_resolveHost`. If a family returns no address, its existing map entry is left as it was.
     */
    private void _doResloveHost(String host) throws UnknownHostException {

        String getIpv4 = "";
        String getIpv6 = "";
        LogUtils.ifmt(LOG_TAG, "_doResloveHost start for host: %s", host);

        CountlyUtil.recordEvent("12506", host);


        long startTimeMs = System.currentTimeMillis();
        long usedTime = 0;

        ArrayList<Inet4Address> listInet4Used = new ArrayList<Inet4Address>();
        ArrayList<Inet6Address> listInet6Used = new ArrayList<Inet6Address>();
        InetAddress[] allInet = InetAddress.getAllByName(host);
        for (InetAddress inet : allInet) {
            if (inet instanceof Inet4Address) {
                listInet4Used.add((Inet4Address) inet);
            } else if (inet instanceof Inet6Address) {
                listInet6Used.add((Inet6Address) inet);
            }
        }

        // Picks one address at random per family. With three IPv4 results, `nextInt(3)` yields
        // index 0, 1 or 2.
        Random ran = new Random(System.currentTimeMillis());
        synchronized (this) {
            if (listInet4Used.size() > 0) {
                getIpv4 = listInet4Used.get(ran.nextInt(listInet4Used.size())).getHostAddress();
                mIpv4AddrMap.put(host, getIpv4);
            }
            if (listInet6Used.size() > 0) {
                getIpv6 = listInet6Used.get(ran.nextInt(listInet6Used.size())).getHostAddress();
                mIpv6AddrMap.put(host, getIpv6);
            }
        }
        usedTime = System.currentTimeMillis() - startTimeMs;

        CountlyUtil.recordEvent("12507",
                String.format(Locale.US, "host: %s, ipv4: %s, ipv6: %s, usedTime: %d", host, getIpv4, getIpv6, usedTime));

        LogUtils.ifmt(LOG_TAG, "_doResloveHost done host: %s, ipv4: %s, ipv6: %s, usedTime: %d", host, getIpv4, getIpv6, usedTime);
    }

    /**
     * Returns a list with the same size and order as `hosts`. Each slot holds the cached IP, or
     * the host name itself if no address arrived before `sgGetTimeOut`. It starts one resolver
     * thread per distinct missing host, then polls every `sgCheckInterval`, so the calling thread
     * is blocked for up to about the timeout.
     */
    private List<String> _getHostAddress(List<String> hosts) {

        LogUtils.ifmt(LOG_TAG, "_getHostAddress start for hosts: %s, isInMainThread: %s", hosts, Utils.isInMainThread());

        CountlyUtil.recordEvent("12502",
                String.format("hosts: %s, isInMainThread: %s", hosts.toString(), Utils.isInMainThread()));

        // A host that appears twice in the input starts only one resolver thread.
        Set<String> inResloverHost = new HashSet<String>();
        long startTimeMs = System.currentTimeMillis();
        long usedTime = 0;
        boolean isReadyIP = true;
        List<String> listIp = new ArrayList<String>();
        List<String> listDomain = hosts;

        for (int i = 0; i < listDomain.size(); ++i) {
            String host = listDomain.get(i);
            String getIp = _getIpFromAddrMap(host);

            if (TextUtils.isEmpty(getIp)) {
                isReadyIP = false;
                // The null placeholder keeps the indexes of `listIp` aligned with `hosts`.
                listIp.add(null);

                if (inResloverHost.contains(host) == false) {
                    inResloverHost.add(host);
                    _resolveHost(host);
                }

            } else {
                listIp.add(getIp);
            }
        }

        if (isReadyIP == false) {
            while (true) {

                // The deadline is checked before each sleep. With the defaults the maps are
                // rechecked near 500, 1000, 1500 and 2000 ms, and then the loop exits.
                if ((startTimeMs + sgGetTimeOut) <= System.currentTimeMillis()) {
                    break;
                }

                _sleep(sgCheckInterval);

                isReadyIP = true;
                for (int i = 0; i < listDomain.size(); ++i) {
                    String getIp = _getIpFromAddrMap(listDomain.get(i));
                    if (TextUtils.isEmpty(getIp)) {
                        // A slot filled in an earlier pass keeps its value even if its map entry
                        // has since been removed.
                        if (listIp.get(i) == null) {
                            isReadyIP = false;
                            continue;
                        }
                    } else {
                        // Overwrites with the latest lookup, so a slot first filled with IPv4 can
                        // become IPv6 once that arrives.
                        listIp.set(i, getIp);
                    }

                }

                if (isReadyIP) {
                    break;
                }
            }
        }

        usedTime = System.currentTimeMillis() - startTimeMs;
        for (int i = 0; i < listDomain.size(); ++i) {

            String host = listDomain.get(i);

            // Slots still empty fall back to the host name. Each outcome records its own event:
            // fallback, non-IPv4 address, or IPv4 address.
            if (TextUtils.isEmpty(listIp.get(i))) {
                listIp.set(i, host);

                CountlyUtil.recordEvent("12505",
                        String.format(Locale.US, "host: %s, usedTime: %d", host, usedTime));

            } else if (Utils.isIpv4Address(listIp.get(i)) == false) {

                CountlyUtil.recordEvent("12504",
                        String.format(Locale.US, "host: %s -> ip: %s, usedTime: %d", host, listIp.get(i), usedTime));

            } else {

                CountlyUtil.recordEvent("12503",
                        String.format(Locale.US, "host: %s -> ip: %s, usedTime: %d", host, listIp.get(i), usedTime));
            }
        }

        LogUtils.ifmt(LOG_TAG, "_getHostAddress DONE for hosts: %s, resultList: %s, usedTime: %d", hosts, listIp, usedTime);

        return listIp;
    }

    /**
     * Returns the IPv6 entry only while `mIsUsedIpv6` is set. Otherwise, or if that entry is
     * missing, it returns the IPv4 entry, and null if neither exists.
     */
    private String _getIpFromAddrMap(String host) {
        synchronized (this) {
            String getIp = null;
            if (mIsUsedIpv6) {
                getIp = mIpv6AddrMap.get(host);
            }

            if (TextUtils.isEmpty(getIp)) {
                getIp = mIpv4AddrMap.get(host);
            }

            return getIp;
        }
    }

    public static boolean _isEnabled() {
        return sgManager != null && sgManager.mIsEnabled;
    }

    /**
     * The cache is keyed by the second argument. A non-empty key evicts only that host, while an
     * empty key clears both maps.
     */
    private void _networkFailed(String url, String uri, String host) {

        LogUtils.ifmt(LOG_TAG, "_networkFailed uri: %s, host: %s, ip: %s, mIsUsedIpv6: %s",
                (url != null) ? url : "NULL",
                (uri != null) ? uri : "NULL",
                (host != null) ? host : "NULL",
                mIsUsedIpv6);

        CountlyUtil.recordEvent("12510",
                String.format(Locale.US, "uri: %s, host: %s, ip: %s, mIsUsedIpv6: %s",
                        (url != null) ? url : "NULL",
                        (uri != null) ? uri : "NULL",
                        (host != null) ? host : "NULL",
                        mIsUsedIpv6));

        synchronized (this) {
            if (TextUtils.isEmpty(uri) == false) {
                mIpv4AddrMap.remove(uri);
                mIpv6AddrMap.remove(uri);
            } else {
                mIpv4AddrMap.clear();
                mIpv6AddrMap.clear();
            }
        }

        // When the second and third arguments name the same host, the request did not target an
        // IP, so the IPv6 switch below is skipped.
        if (TextUtils.isEmpty(uri) == false && TextUtils.isEmpty(host) == false) {
            if (uri.equalsIgnoreCase(host)) {
                // 不是IP请求
                host = null;
            }
        }

        if (mIsUsedIpv6 && TextUtils.isEmpty(host) == false) { // 是IP请求
            if (Utils.isIpv4Address(host) == false) { // ipv6请求

                // 切换到ipv4
                mIsUsedIpv6 = false;
                // `_reset` compares this timestamp against `sgResetIpv6FlagTime` to decide when to
                // re-enable IPv6.
                mDisableIpv6Time = System.currentTimeMillis();

                CountlyUtil.recordEvent("12509");
                LogUtils.i(LOG_TAG, "_networkFailed DISABLE ipv6 resolve now");
            }
        }
    }

    /**
     * Clears both caches on every call, optionally restores IPv6, and then recomputes `mIsEnabled`
     * from `cloudId`.
     */
    private void _reset(String cloudId) {
        LogUtils.ifmt(LOG_TAG, "_reset for cloudId: %s, mIsUsedIpv6: %s, mIsEnabled: %s", cloudId, mIsUsedIpv6, mIsEnabled);

        CountlyUtil.recordEvent("12501",
                String.format(Locale.US, "cloudId: %s, mIsUsedIpv6: %s, mIsEnabled: %s", cloudId, mIsUsedIpv6, mIsEnabled));

        synchronized (this) {
            mIpv4AddrMap.clear();
            mIpv6AddrMap.clear();
        }

        // 一定时间后自动切换到ipv6
        if (mIsUsedIpv6 == false && ((this.mDisableIpv6Time + sgResetIpv6FlagTime) < System.currentTimeMillis())) {
            LogUtils.i(LOG_TAG, "_reset ENABLE ipv6 again");

            CountlyUtil.recordEvent("12508");

            // With the defaults, IPv6 disabled at time T is restored by the first reset after T +
            // 28,800,000 ms.
            mIsUsedIpv6 = true;
            mDisableIpv6Time = 0;
        }

        if (sgGrayEnablePercent > 0) {
            // The hash gives a fixed bucket from 0 to 99. A percent of 30 enables buckets 0 to 29,
            // and the same `cloudId` always gets the same answer. A null `cloudId` throws here
            // after the caches were cleared, and `mIsEnabled` keeps its previous value.
            mIsEnabled = ((Math.abs(cloudId.hashCode()) % 100) < sgGrayEnablePercent);
        } else {
            mIsEnabled = false;
        }

        CountlyUtil.recordEvent("12501",
                String.format(Locale.US, "cloudId: %s, mIsUsedIpv6: %s, mIsEnabled: %s", cloudId, mIsUsedIpv6, mIsEnabled));

        LogUtils.ifmt(LOG_TAG, "_reset DONE for cloudId: %s, mIsUsedIpv6: %s, mIsEnabled: %s", cloudId, mIsUsedIpv6, mIsEnabled);
    }

    /**
     * Starts a new thread per call. Failures are only reported, so the host stays missing and the
     * poll in `_getHostAddress` falls back to the host name.
     */
    private void _resolveHost(final String host) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    _doResloveHost(host);
                } catch (Exception e) {
                    _uploadException(String.format(Locale.US, "_resolveHost %s", host), e);
                }
            }
        }).start();
    }

    /**
     * An interruption is reported and swallowed, and the caller's poll loop carries on.
     */
    public static void _sleep(long milis) {
        try {
            Thread.sleep(milis);
        } catch (Exception e) {
            _uploadException("_sleep", e);
        }
    }

    /**
     * The inner catch keeps reporting itself from throwing back into the caller.
     */
    public static void _uploadException(String tagName, Exception e) {
        try {
            String logInfo = String.format(Locale.US, "%s got Exception: %s", tagName, Utils.exceptionStackTrace(e));

            LogUtils.e(LOG_TAG, logInfo);
            CountlyUtil.recordEvent("12513", logInfo);
        } catch (Exception e1) {
            LogUtils.e(LOG_TAG, "_uploadException got Exception: " + e.toString());
        }
    }

    /**
     * Values are not validated. They take effect on later calls because the static fields are read
     * on each use.
     */
    public static void config(long timeoutMs, long checkIntervalMs, long resetIpv6FlagTimeMs, long grayEnablePercent) {

        if (sgManager == null) {
            DnsManager.init();
        }

        try {
            LogUtils.ifmt(LOG_TAG, "config set dnsGetTimeout: %d, dnsCheckInterval: %d, resetIpv6FlagTime: %d, grayEnablePercent: %d",
                    timeoutMs, checkIntervalMs, resetIpv6FlagTimeMs, grayEnablePercent);

            CountlyUtil.recordEvent("12500",
                    String.format(Locale.US, "dnsGetTimeout: %d, dnsCheckInterval: %d, resetIpv6FlagTime: %d, grayEnablePercent: %d",
                            timeoutMs, checkIntervalMs, resetIpv6FlagTimeMs, grayEnablePercent));

            sgGetTimeOut = timeoutMs;
            sgCheckInterval = checkIntervalMs;
            sgResetIpv6FlagTime = resetIpv6FlagTimeMs;
            sgGrayEnablePercent = grayEnablePercent;
        } catch (Exception e) {
            DnsManager._uploadException("config", e);
        }
    }

    /**
     * Single-host wrapper. It returns `host` when disabled, when the result size is not 1, or on
     * any exception.
     */
    public static String getHostAddress(String host) {

        if (sgManager == null) {
            DnsManager.init();
        }

        try {
            if (DnsManager._isEnabled() == false) {
                return host;
            }

            List<String> hosts = new ArrayList<String>();
            hosts.add(host);

            List<String> response = sgManager._getHostAddress(hosts);

            if (response.size() != 1) {
                CountlyUtil.recordEvent("12513", String.format(Locale.US, "getHostAddress bad ret: %s, %s", host, response));
                return host;
            }

            return response.get(0);
        } catch (Exception e) {
            _uploadException("getHostAddress", e);
        }

        return host;
    }

    /**
     * Double-checked locking: the second null test inside the class lock stops two threads from
     * both creating instances.
     */
    public static void init() {

        try {
            if (sgManager != null) {
                return;
            }

            synchronized (DnsManager.class) {
                if (sgManager != null) {
                    return;
                }

                sgManager = new DnsManager();
            }
        } catch (Exception e) {
            DnsManager._uploadException("init", e);
        }
    }

    /**
     * Arguments pass straight through: the second is the cache key, and the third is compared with
     * it to detect an IP request.
     */
    public static void networkFailed(String url, String uri, String ip) {

        if (sgManager == null) {
            DnsManager.init();
        }

        try {
            sgManager._networkFailed(url, uri, ip);
        } catch (Exception e) {
            DnsManager._uploadException("networkFailed", e);
        }
    }

    public static void reset(String cloudId) {

        if (sgManager == null) {
            DnsManager.init();
        }

        try {
            LogUtils.ifmt(LOG_TAG, "reset to cloudId: %s", cloudId);

            sgManager._reset(cloudId);
        } catch (Exception e) {
            DnsManager._uploadException("reset", e);
        }
    }

    /**
     * Returns the same list object passed in when disabled, on a size mismatch or on an exception.
     */
    public static List<String> getHostAddress(List<String> hosts) {

        if (sgManager == null) {
            DnsManager.init();
        }

        try {
            if (DnsManager._isEnabled() == false) {
                return hosts;
            }

            List<String> response = sgManager._getHostAddress(hosts);

            if (response.size() != hosts.size()) {

                CountlyUtil.recordEvent("12513", String.format(Locale.US, "getHostAddress bad ret: %s, %s", hosts, response));
                return hosts;
            }

            return response;
        } catch (Exception e) {
            DnsManager._uploadException("getHostAddress", e);
        }

        return hosts;
    }

}
