package cn.galvizo.acg.act.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;

/**
 * The Home tab's menu: loaded from the web API (a server on this machine), items behind a permission the user lacks
 * left out, and kept for the next start; without a loaded menu the packaged one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuViewModelTest {

    private HttpServer server;
    /**
     * The handler runs on the server's own thread, so volatile lets it see each reply the test
     * sets.
     */
    private volatile String reply;

    @Before
    public void serverHere() throws Exception {
        // A menu kept by an earlier test would replace the packaged one, so the key is cleared
        // first.
        Util.getDBHelper().remove("g_key_home_page_menu");
        // Port 0 takes any free port, which keeps parallel runs from clashing.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config/system/menu", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent so the body is not chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DebugConfig.setHostWebApi("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        // This comes after both settings so the request host is built from them.
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        // No delay, so the port is freed before the next test.
        server.stop(0);
    }

    private static List<String> names(List<HomePageMenuInfo> items) {
        List<String> names = new ArrayList<>();
        for (HomePageMenuInfo item : items) {
            names.add(item.name);
        }
        return names;
    }

    private static ApiResult load(HomeMenuViewModel model) throws InterruptedException {
        TestObserver<ApiResult> observer = new TestObserver<>();
        model.loadMenuConfig(observer);
        // Up to 200 rounds of 20 ms, about 4 s. Each round idles the main looper so results posted
        // to it are delivered.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoErrors();
        // Throws if nothing arrived within the limit.
        return observer.values().get(0);
    }

    @Test
    public void loadedMenuShowsPermittedItemsAndIsKeptForTheNextStart() throws Exception {
        HomeMenuViewModel model = new HomeMenuViewModel();
        model.initData();
        List<String> packaged = names(model.menuItems);
        assertEquals("自选", packaged.get(0));

        // The item behind a right the user lacks is dropped. The one with an empty authCode counts
        // as open and stays.
        reply = "{\"result\":{\"code\":0},\"detail\":[{\"id\":7,\"name\":\"龙虎榜\",\"route\":\"skstock://stock-longhu\"},"
                + "{\"id\":8,\"name\":\"L2\",\"route\":\"skstock://level2\",\"authCode\":\"no-such-right\"},"
                + "{\"id\":9,\"name\":\"基金\",\"route\":\"skstock://fund\",\"authCode\":\"\"}]}";
        assertEquals(0, load(model).code);
        assertEquals(List.of("龙虎榜", "基金"), names(model.menuItems));

        // A fresh model makes no request, so its menu can only come from what the first one kept.
        HomeMenuViewModel next = new HomeMenuViewModel();
        next.initData();
        assertEquals(List.of("龙虎榜", "基金"), names(next.menuItems));
        assertEquals("skstock://fund", next.menuItems.get(1).route);
    }

    @Test
    public void aRefusedOrBrokenReplyKeepsTheMenu() throws Exception {
        HomeMenuViewModel model = new HomeMenuViewModel();
        model.initData();
        List<String> before = names(model.menuItems);
        // A nonzero code and a body that is not JSON both report -1 and leave the earlier menu in
        // place.
        reply = "{\"result\":{\"code\":5},\"detail\":[{\"id\":7,\"name\":\"x\"}]}";
        assertEquals(-1, load(model).code);
        reply = "not json";
        assertEquals(-1, load(model).code);
        assertEquals(before, names(model.menuItems));
    }
}
