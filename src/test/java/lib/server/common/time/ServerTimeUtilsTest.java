/*
 * Stores a reward history for content 42 with check cycle 3, last received two days ago by the
 * device clock, so isCanReceive starts false. A one-shot HTTP server on a loopback port then
 * answers a single request with a Date six days ahead. The call goes through an OkHttpClient
 * carrying ServerTimeUtils.INTERCEPTOR. By that server clock the last receipt lies eight days back
 * rather than two, and the same entity now answers true.
 */
package lib.server.common.time;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.resp.game.ActReceiveHistory;
import com.callera.tvthumb.bean.resp.game.ActivityEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import app.db.DaoManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The server clock that the activity rewards' cycles are measured with: it follows the Date of
 * the server's answers, not the device clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeUtilsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void weeklyRewardFollowsTheServersClock() throws Exception {
        ActReceiveHistory received = new ActReceiveHistory();
        received.setContent_id(42);
        received.setCheck_cycle(3);
        received.setLast_receive_time(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        DaoManager.getDefault().getDaoSession().getActReceiveHistoryDao().insert(received);
        ActivityEntity weekly = new ActivityEntity();
        weekly.content_id = 42;
        weekly.check_cycle = 3;
        assertFalse(weekly.isCanReceive());

        // A server whose clock is six days ahead of the device's.
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC)
                .format(Instant.now().plusSeconds(TimeUnit.DAYS.toSeconds(6)));
        // Port 0 lets the system pick a free port, and a backlog of 1 covers the single
        // connection. Leaving the try block closes the server socket.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads up to the blank line that ends the request headers, so the answer is
                    // only written once the whole request has arrived.
                    while (!request.readLine().isEmpty()) {
                        // the request's lines
                    }
                    socket.getOutputStream().write(("HTTP/1.1 204 No Content\r\nDate: " + date
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).start();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerTimeUtils.INTERCEPTOR).build();
            // execute is synchronous, so the Date has passed through the interceptor before the
            // second isCanReceive check. close releases the empty 204 response.
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getLocalPort() + "/").build()).execute().close();
        }
        assertTrue(weekly.isCanReceive());
    }
}
