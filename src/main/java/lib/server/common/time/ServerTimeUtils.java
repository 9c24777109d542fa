package lib.server.common.time;

import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The server's clock: the device clock moved by the difference to the "Date" header of the last
 * answer of the API server. Every API client adds INTERCEPTOR (network.ApiClient); until the first
 * answer the device clock stands.
 */
public class ServerTimeUtils {

    /**
     * Server time minus device time, in milliseconds.
     */
    private static volatile long offset;

    public static final Interceptor INTERCEPTOR = chain -> {
        Response response = chain.proceed(chain.request());
        Date date = response.headers().getDate("Date");
        if (date != null) {
            offset = date.getTime() - System.currentTimeMillis();
        }
        return response;
    };

    public static Date getServerDate() {
        return new Date(System.currentTimeMillis() + offset);
    }
}
