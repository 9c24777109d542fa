/*
 * Sends log HTTP requests through one of two paths, chosen by the static useNewClient flag on each
 * call. The flag is true by default, which selects a lazily built HttpDnsClient, and false selects
 * the shared HttpRequester instance. The client is configured from the static config and headers
 * when it is first created, so assigning new objects to those fields afterwards does not change
 * the existing client.
 */
package egame.log;

import app.net.http.HttpRequester;
import app.net.http.client.ClientConfig;
import app.net.http.client.DnsConfig;
import app.net.http.client.HttpDnsClient;
import app.net.http.error.HttpException2;

import java.util.HashMap;

public class HttpGateway {
    public static String request(String url, DnsConfig dnsConfig) throws HttpException2{
        // Same as execute; kept as a separate entry point.
        return execute(url,dnsConfig);
    }

    public static String execute(String url, DnsConfig dnsConfig) throws HttpException2{
        // Read on every call, so flipping the flag switches paths for later requests.
        if(useNewClient){
            return getClient().request(url,dnsConfig);
        }
        return HttpRequester.getInstance().request(url,dnsConfig);
    }

    public static HttpDnsClient sdkClient;

    public static  HttpDnsClient getClient(){
        // Builds the client on first use only, and later calls return the same instance.
        if(sdkClient == null){
            sdkClient = new HttpDnsClient();
            ClientConfig.Builder builder = new ClientConfig.Builder();
            builder.setDnsConfig(config);
            builder.setHeaders(headers);
            ClientConfig clientConfig = builder.build();
            sdkClient.setConfig(clientConfig);
        }
        return sdkClient;
    }

    public static HashMap<String,String> headers = new HashMap<String, String>();

    public static DnsConfig config;

    static {
        // Static initialisation runs before any getClient call, so config is already set when the
        // client is built.
        DnsConfig.Builder builder = new DnsConfig.Builder();
        builder.setRequestMethod(0);
        builder.setPolicy(0);
        builder.setTimeout(10*1000);
        config = builder.build();

        DnsConfig.Builder builder2 = new DnsConfig.Builder();
        builder2.setRequestMethod(1);
        builder2.setPolicy(0);
        builder2.setTimeout(10*1000);
        builder2.build();
    }

    public static boolean useNewClient = true;



}
