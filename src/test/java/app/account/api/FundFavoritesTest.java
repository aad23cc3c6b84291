package app.account.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.UserManager;

/**
 * The user's fund watch list: funds added and removed through the web API (a server on this machine) and kept in
 * FundListStore, the list the fund pages show; only new funds are sent, and nothing is sent without a login.
 */
@RunWith(RobolectricTestRunner.class)
public class FundFavoritesTest {

    private HttpServer server;
    /**
     * Volatile, because the server thread writes it while the test thread reads it.
     */
    private volatile JSONArray lastSent;

    @Before
    public void serverHere() throws Exception {
        // Loopback only. Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Records the last fundIdList sent. It answers with code 0 and echoes every id as detail,
        // so the client sees each one accepted.
        server.createContext("/Fund/My/", exchange -> {
            lastSent = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("fundIdList");
            JSONObject reply = new JSONObject();
            reply.put("result", new JSONObject(Collections.singletonMap("code", 0)));
            JSONArray detail = new JSONArray();
            for (int i = 0; i < lastSent.size(); i++) {
                detail.add(new JSONObject(Collections.singletonMap("fundId", lastSent.getLongValue(i))));
            }
            reply.put("detail", detail);
            byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            // The declared length matches the body, so the client reads the whole reply.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The debug host is set before RequestUrl.resetHOST, so requests reach this stub.
        DebugConfig.setHostWebApi("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        // The store is emptied so each test starts with no funds.
        FundListStore.getInstance().setItems(new ArrayList<>());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Login is reset so the no-login test does not inherit one.
        UserManager.getInstance().setLoginType(0);
    }

    private static List<Long> stored() {
        List<Long> ids = new ArrayList<>();
        for (FundListItem item : FundListStore.getInstance().getItems()) {
            ids.add(item.fundId);
        }
        return ids;
    }

    @Test
    public void fundsAddedAndRemovedKeepTheWatchList() {
        UserManager.getInstance().setLoginType(1);
        assertTrue(FundHelper.addFavorites(new long[]{101, 102}).blockingFirst());
        assertEquals(List.of(101L, 102L), stored());

        // 102 is already stored, so only 103 is sent. New funds go to the front, ahead of the
        // existing ones.
        assertTrue(FundHelper.addFavorites(new long[]{102, 103}).blockingFirst());
        assertEquals(List.of(103L), lastSent.toJavaList(Long.class));
        assertEquals(List.of(103L, 101L, 102L), stored());

        assertTrue(FundHelper.removeFavorite(101).blockingFirst());
        // Removal keeps the order of the funds that remain.
        assertEquals(List.of(103L, 102L), stored());
    }

    @Test
    public void withoutALoginNothingIsSentOrKept() {
        assertFalse(FundHelper.addFavorite(101).blockingFirst());
        assertFalse(FundHelper.removeFavorite(101).blockingFirst());
        assertFalse(FundHelper.addFavorites(new long[0]).blockingFirst());
        // A null lastSent shows the stub got no request at all, not even for the empty array.
        assertNull(lastSent);
        assertTrue(stored().isEmpty());
    }
}
