package cn.galvizo.acg.act.market.l2.stockselection.my;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.ServedApp;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class L2MyStockSelectionActTest {

    /** 我的选股 lists each saved selection: its name beside 共N只, its conditions side by side, its stocks, 详情; a selection none of whose stocks came in today reads 今日无股票入选 on its 详情. */
    @Test
    public void listsTheSavedSelections() throws Exception {
        byte[] body = ("{\"result\":{\"code\":0},\"detail\":[{\"pickStockType\":1,\"id\":101,\"name\":\"低估值高成长\",\"totalSize\":12,"
                + "\"appTitleList\":[\"市盈率<20\",\"净利增长>30%\"],\"stockList\":[{\"stock\":600519,\"name\":\"星河科技\",\"code\":\"600519\",\"exchange\":1}]}]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, bound to loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] none = "{\"result\":{\"code\":0},\"detail\":{\"pickStockType\":1,\"id\":101,\"name\":\"低估值高成长\",\"stockList\":[]}}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/business/CustomStock/", exchange -> {
            // Paths ending in ById get the selection with no stocks, which 详情 shows as 今日无股票入选.
            // Every other path gets the list.
            byte[] answer = exchange.getRequestURI().getPath().endsWith("ById") ? none : body;
            exchange.getResponseHeaders().set("X-Request-Id", String.valueOf(exchange.getRequestHeaders().getFirst("X-Request-Id"))); // the detail reads its tag off the answer
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            // Host and host type are set before resetHOST so requests go to this server.
            DebugConfig.setHostWebApi("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
            DebugConfig.setHostType(2);
            RequestUrl.resetHOST();
            EMApplication.initState = 0; // booted, as BootAct leaves it
            // The screen is built directly instead of through the boot flow, hence initState
            // above.
            Activity act = Robolectric.buildActivity(L2MyStockSelectionAct.class).setup().get();
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(
                    ".*我的选股.*低估值高成长\\|共12只\\|市盈率<20\\|净利增长>30%\\|星河科技\\|600519\\|.*详情.*")));
            ServedApp.png(act, "l2-my-selection");
            assertTrue(ServedApp.click(act, "详情"));
            Activity detail = ServedApp.next(act);
            assertTrue(ServedApp.texts(detail), ServedApp.until(() -> ServedApp.texts(detail).contains("今日无股票入选|")));
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            server.stop(0);
        }
    }
}
