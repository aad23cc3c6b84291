package cn.galvizo.sky.libs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A business request goes through HttpExecutor to a server on this machine: a 200 reply comes back
 * as the result body with its protocol id, any other status as an ApiException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", exchange -> {
            // Echoes the request's protocol id, so the test can see the header was sent.
            byte[] body = ("echo:" + exchange.getRequestHeaders().getFirst("X-Protocol-Id")).getBytes(StandardCharsets.UTF_8);
            // Sent percent-encoded; the client must decode "%2F" to '/'.
            exchange.getResponseHeaders().add("X-Protocol-Id", "quote%2F2000");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // Length -1 means no body, so the exchange is closed directly.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // The listener is set through a static call, so it is reset here before each test.
        HttpClient.setListener(null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static HttpRequest request() {
        HttpRequest request = new HttpRequest();
        request.setJsonBody("{}");
        return request;
    }

    @Test
    public void okReplyCarriesBodyAndDecodedProtocolId() {
        Headers headers = new Headers.Builder().add("X-Protocol-Id", "2000").build();
        // blockingFirst waits for the first emission and rethrows an error as a RuntimeException.
        HttpRequest result = HttpClient.doRequest(base + "/ok", headers, request(), "t1").blockingFirst();
        assertEquals("echo:2000", new String(result.getBody(), StandardCharsets.UTF_8));
        assertEquals("quote/2000", result.getProtocolId());
    }

    @Test
    public void otherStatusBecomesApiException() {
        Headers headers = new Headers.Builder().add("X-Protocol-Id", "2000").build();
        try {
            HttpClient.doRequest(base + "/missing", headers, request(), "t2").blockingFirst();
            fail("a 404 must not succeed");
        } catch (RuntimeException e) {
            // The ApiException may arrive as it is or wrapped, depending on how blockingFirst
            // rethrew it, so both are handled.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertTrue(cause instanceof ApiException);
            // A non-200 status becomes code -100005, with the status number as its message.
            assertEquals(-100005, ((ApiException) cause).getErrorCode());
            assertEquals("404", ((ApiException) cause).getErrorMessage());
        }
    }
}
