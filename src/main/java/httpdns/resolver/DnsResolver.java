/*
 * Base resolver that keeps a per-domain cache of DnsRecords and answers lookups from it until a
 * record's TTL lapses, then asks the subclass's fetchRecord for a fresh record. All instances
 * share one static DNS configuration, built once at class load, with 5 s connect and read timeouts
 * and no retries. Each instance owns its own HTTP client and cache. Subclasses send their requests
 * through queryHttp, which turns request failures into a null response.
 */
package httpdns.resolver;

import app.net.util.Logger;
import app.net.util.StringUtils2;
import app.net.http.client.ClientConfig;
import app.net.http.client.DnsConfig;
import app.net.http.client.HttpDnsClient;
import app.net.http.error.HttpException2;

import java.util.HashMap;

public abstract class DnsResolver {
    /**
     * Reads and writes go through the synchronized getRecord and putRecord.
     */
    public HashMap<String, DnsRecord> cache = new HashMap<>();
    public HttpDnsClient client = null ;
    public static DnsConfig config;
    public static ClientConfig clientConfig;

    static{
        DnsConfig.DnsConfigBuilder dnsConfigBuilder = new DnsConfig.DnsConfigBuilder();
        dnsConfigBuilder.setConnectTimeout(5000);
        dnsConfigBuilder.setReadTimeout(5000);
        dnsConfigBuilder.setRetryTimes(0);
        config = dnsConfigBuilder.build();

        ClientConfig.ClientConfigBuilder clientConfigBuilder = new ClientConfig.ClientConfigBuilder();
        clientConfigBuilder.setDnsConfig(config);
        clientConfig = clientConfigBuilder.build();
    }

    public DnsResolver(){
        client = new HttpDnsClient();
        client.setClientConfig(clientConfig);
    }

    public abstract DnsRecord fetchRecord(String domain);

    public final synchronized DnsRecord getRecord(String domain) {
        return cache.get(domain);
    }

    public final synchronized void putRecord(String domain, DnsRecord record) {
        cache.put(domain, record);
    }

    public String lookupIp(String domain) {
        if (StringUtils2.isEmpty(domain)) {
            return null;
        }

        DnsRecord record = getRecord(domain);
        // A cached record is used while its age in milliseconds is at most ttl * 1000. For
        // example, ttl 120 keeps it for 120000 ms after its timestamp.
        if (record != null && record.ips != null && record.ips.length > 0
                && System.currentTimeMillis() - record.timestamp <= record.ttl * 1000) {
            return record.ips[0];
        }

        record = fetchRecord(domain);
        if (record == null) {
            return null;
        }

        putRecord(domain, record);
        // Only the first address of the freshly fetched record is returned.
        return record.ips[0];
    }

    public String queryHttp(String url){
        String response = null;
        try {
            response = client.request(url,config);
        } catch (HttpException2 e) {
            Logger.error("HttpDns",e.getMessage());
        }
        return response;
    }
}
