package cn.galvizo.acg.act.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.helper.rxbus.LiveCourseEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.model.UserManager;

/**
 * The learning tab's live-course note: the app asks the web API (a server on this machine) whether a live course
 * started since the user last looked, and tells the tab when one did.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnLiveUtilsTest {

    private HttpServer server;
    private final List<Long> asked = new CopyOnWriteArrayList<>();

    @Before
    public void serverHere() throws Exception {
        // Port 0 takes any free port on loopback.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/SmartInvestment/Learning/ExistLivingVideo", exchange -> {
            // The app sends the time the user last looked as the body's timestamp.
            long since = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getLongValue("timestamp");
            asked.add(since);
            // A course is reported only when the user has never looked, that is when since is 0.
            byte[] body = ("{\"result\":{\"code\":0},\"detail\":" + (since == 0) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // RequestUrl is reset after the host settings so it picks up this server.
        DebugConfig.setHostWebApi("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Waits for a new request and for at least tells events. It runs at least 15 rounds so a late
     * extra event still shows, and gives up after 200 rounds of 20 ms.
     */
    private void check(List<Integer> told, int tells) throws InterruptedException {
        int before = asked.size();
        LearnLiveUtils.checkExistLivingVideo();
        for (int i = 0; i < 200 && (asked.size() == before || told.size() < tells || i < 15); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aNewLiveCourseIsToldOnlyUntilTheUserLooks() throws Exception {
        // Events carry the uid set here.
        UserManager.getInstance().setUid(31);
        List<Integer> told = new CopyOnWriteArrayList<>();
        RxBus.getInstance().toObservable(LiveCourseEvent.class).subscribe(e -> told.add(e.userId));

        check(told, 1);
        // Nothing is saved yet, so the first ask is sent with 0.
        assertEquals(0L, (long) asked.get(0));
        assertEquals(List.of(31), told);

        LearnLiveUtils.saveLastSeeLiveCourseTime();
        assertTrue(LearnLiveUtils.getLastSeeLiveCourseTime() > 0);
        // Once the user has looked, the ask carries the saved time and no new event may arrive.
        check(told, 1);
        assertEquals(LearnLiveUtils.getLastSeeLiveCourseTime(), (long) asked.get(1));
        assertEquals(List.of(31), told);
        // Puts the uid back for later tests.
        UserManager.getInstance().setUid(0);
    }
}
