package cn.galvizo.acg.act.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.push.PushOptionsResponse;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;

/**
 * The push channels of the message settings: fetched from the web API (a server on this machine) and cached; push
 * counts as on until options were fetched, then while any channel is on. Message-centre read marks stay apart.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOptionsHelperTest {

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread.
     */
    private volatile String reply;

    @Before
    public void serverHere() throws Exception {
        // Drops the cached options so each test starts with none fetched.
        Util.getDBHelper().remove("cache_push_options");
        // Port 0 takes any free port on loopback, and backlog 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config/push/GetOptions", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the body's byte count in UTF-8.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DebugConfig.setHostWebApi("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        // RequestUrl keeps its host, and resetHOST makes it take the one just set.
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private TestObserver<PushOptionsResponse> fetch(String body) throws InterruptedException {
        reply = body;
        TestObserver<PushOptionsResponse> observer = new TestObserver<>();
        PushOptionsHelper.fetchOptions().subscribe(observer);
        // Up to 200 rounds of 20 ms, about 4 s, until a value or an error arrives. The main looper
        // is idled so that results posted there arrive.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void pushIsOnUntilEveryFetchedChannelIsOff() throws Exception {
        // With nothing fetched yet, push counts as on.
        assertTrue(PushOptionsHelper.hasEnabledOption());
        fetch("{\"result\":{\"code\":0},\"detail\":[{\"name\":\"alerts\",\"catalogId\":1,\"enable\":false},"
                + "{\"name\":\"news\",\"catalogId\":2,\"enable\":false}]}").assertNoErrors();
        assertEquals(2, PushOptionsHelper.getCachedOptions().size());
        assertFalse(PushOptionsHelper.hasEnabledOption());

        // A nonzero result code fails the fetch with an ApiException carrying msg. The options
        // cached before stay, so push is still off.
        TestObserver<PushOptionsResponse> refused = fetch("{\"result\":{\"code\":12,\"msg\":\"later\"}}");
        assertEquals("later", ((ApiException) refused.errors().get(0)).getErrorMessage());
        assertFalse(PushOptionsHelper.hasEnabledOption());

        // One enabled channel is enough for push to count as on.
        fetch("{\"result\":{\"code\":0},\"detail\":[{\"catalogId\":1,\"enable\":true}]}").assertNoErrors();
        assertTrue(PushOptionsHelper.hasEnabledOption());

        PushOptionsHelper.markMessageRead("77");
        assertTrue(PushOptionsHelper.isMessageRead("77"));
        // Message read marks are kept apart from news read marks.
        assertFalse(cn.galvizo.acg.util.InfoUtils.isNewsRead("77"));
    }
}
