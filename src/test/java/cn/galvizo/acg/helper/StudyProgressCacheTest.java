package cn.galvizo.acg.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import cn.galvizo.sky.libs.http.ApiResult;

/**
 * A strategy's study progress, shown on its detail page: fetched from the web API (a server on this machine),
 * kept in the settings DB for the next start; a refused reply keeps what was known.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressCacheTest {

    private HttpServer server;
    /**
     * Volatile because the handler reads it on the server's thread while the test sets it.
     */
    private volatile String reply;

    @Before
    public void serverHere() throws Exception {
        // Port 0 picks a free loopback port, so runs never clash.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/SmartInvestment/Strategy/StudyProgress", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length given must be the body's exact byte length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DebugConfig.setHostWebApi("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        // Resetting the host makes requests go to the API host just set.
        RequestUrl.resetHOST();
        // Clears progress kept by an earlier test.
        StudyProgressCache.getInstance().clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void fetch() throws InterruptedException {
        TestObserver<ApiResult> observer = new TestObserver<>();
        StudyProgressCache.getInstance().fetchProgress().subscribe(observer);
        // Up to 200 rounds of 20 ms, about 4 s. Idling the main looper lets results delivered on
        // the main thread arrive.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        observer.assertNoErrors();
    }

    @Test
    public void progressFetchedIsFoundAndKeptAcrossAStart() throws Exception {
        reply = "{\"result\":{\"code\":0},\"detail\":[{\"key\":\"70037\",\"studyProgress\":40,\"type\":1},"
                + "{\"key\":\"70038\",\"studyProgress\":100}]}";
        fetch();
        assertEquals(40, StudyProgressCache.getInstance().findProgress("70037").studyProgress);
        assertNull(StudyProgressCache.getInstance().findProgress("1"));

        // A reply with a non-zero code and no entries must keep the progress already known.
        reply = "{\"result\":{\"code\":7},\"detail\":[]}";
        fetch();
        // Reloading from the DB shows the kept copy was saved, not just held in memory.
        StudyProgressCache.getInstance().loadFromDb();
        assertEquals(100, StudyProgressCache.getInstance().findProgress("70038").studyProgress);
        // An empty key finds nothing.
        assertNull(StudyProgressCache.getInstance().findProgress(""));
    }
}
