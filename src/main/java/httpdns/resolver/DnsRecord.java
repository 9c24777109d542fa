/*
 * Holds the resolved IPs, a TTL in seconds that defaults to 120, and the creation time in
 * milliseconds that DnsResolver.lookupIp checks against the TTL.
 */
package httpdns.resolver;

public class DnsRecord {
    public String[] ips = null;
    public int ttl = 2 * 60;
    public long timestamp = System.currentTimeMillis();

    public DnsRecord(String[] ips) {
        this.ips = ips;
    }

    public DnsRecord(String[] ips, int ttl) {
        this.ips = ips;
        this.ttl = ttl;
    }
}
