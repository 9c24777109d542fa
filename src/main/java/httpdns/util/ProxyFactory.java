/*
 * Builds an HTTP proxy from a dotted IPv4 string and a port, without a name lookup.
 */
package httpdns.util;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;

public class ProxyFactory {

    public static Proxy createProxy(String ip ,int port) throws UnknownHostException {
        String cuts[] = ip.split("\\.");
        byte[] addrs = new byte[4];
        for (int i = 0; i < 4; i++) {
            addrs[i] = (byte) (Integer.parseInt(cuts[i]) & 0xFF);
        }

        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getByAddress(addrs),port));
    }
}
