/*
 * Resolves a domain by requesting a URL built from a format string and parsing the plain-text
 * reply into a DnsRecord. DnsResolver.lookupIp calls fetchRecord when its cache has no live entry.
 */
package httpdns.resolver;

import android.text.TextUtils;
import app.net.util.Logger;

public class DnsPodResolver extends DnsResolver {
    public static String urlFormat = "http://119.29.29.29/d?dn=%s.&ttl=1";

    @Override
    public DnsRecord fetchRecord(String domain) {
        // When the system property thumb.httpdns.url is set, it replaces urlFormat, and its single
        // %s receives the domain.
        String url = String.format(System.getProperty("thumb.httpdns.url", urlFormat), domain);
        String response = queryHttp(url);
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        // response looks like "ip1;ip2,ttl"
        try {
            String[] responseSet = response.split(",");
            if (responseSet != null && responseSet.length > 0) {
                String[] ipArray = responseSet[0].split(";");
                if (ipArray != null && ipArray.length > 0) {
                    if (responseSet.length > 1) {
                        // For "a;b,60" this gives ips {a, b} and ttl 60. A non-numeric TTL throws,
                        // is logged below and makes the lookup return null.
                        int ttl = Integer.valueOf(responseSet[1]);
                        return new DnsRecord(ipArray, ttl);
                    }
                    return new DnsRecord(ipArray);
                }
            }
        } catch (Exception e) {
            Logger.error("HttpDns", e.getMessage());
        }

        return null;
    }
}
