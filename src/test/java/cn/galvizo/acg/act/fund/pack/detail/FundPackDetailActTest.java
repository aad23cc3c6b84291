package cn.galvizo.acg.act.fund.pack.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.ServedApp;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundPackDetailActTest {

    /** A pack's detail shows its name, figures under their captions, yields beside the index's, its holdings and latest trade. */
    @Test
    public void showsThePackUnderItsCaptions() throws Exception {
        Map<String, String> served = new HashMap<>(); // the business server answers by the request's protocol id
        served.put("/Fund/FundPortfolio/QueryDetail", "{\"baseInfo\":{\"name\":\"稳健增长组合\",\"fromTypeName\":\"自建组合\",\"days\":128,\"concernNum\":36,"
                + "\"publicStatus\":1,\"remark\":\"以债券基金打底\",\"tags\":\"稳健;债券\",\"yieldDay1\":1.23,\"totalProfitRate\":8.56,\"creationProfitRate\":10.24,"
                + "\"marketCap\":125000.5,\"position\":0.925},\"yieldItem\":[{\"mine\":1.2,\"hS300\":-0.8}],\"riskItem\":[{\"mine\":12.1,\"hS300\":18.2}]}");
        served.put("/Fund/FundPortfolio/QueryAssets", "{\"holdFundNum\":2,\"assets\":{\"stockPosition\":0.3,\"bondPosition\":0.7}}");
        served.put("/Fund/FundPortfolio/QueryHoldFunds", "[{\"fundType\":\"混合型\",\"position\":0.4,\"isValid\":true,\"fundInfo\":{\"fundId\":1,\"fundCode\":\"000001\",\"fundAbbr\":\"华夏成长混合\"}}]");
        served.put("/Fund/FundPortfolio/QueryLatestTrade", "{\"tradeTime\":1609900000000,\"portfolioTradeInfos\":[{\"changePosition\":0.1,\"position\":0.4,\"isValid\":true,"
                + "\"fundInfo\":{\"fundId\":1,\"fundCode\":\"000001\",\"fundAbbr\":\"稳健债券A\"}}]}");
        // The server binds to loopback on port 0, so the system picks a free port; the real port
        // is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The protocol id arrives URL-encoded, so it is decoded before the map lookup.
            String answer = served.get(java.net.URLDecoder.decode(exchange.getRequestHeaders().getFirst("X-Protocol-Id"), "UTF-8"));
            byte[] body = ("{\"result\":{\"code\":0},\"detail\":" + answer + "}").getBytes(StandardCharsets.UTF_8);
            // The request id is echoed back in the answer's headers.
            exchange.getResponseHeaders().add("X-Request-Id", exchange.getRequestHeaders().getFirst("X-Request-Id"));
            // An unknown protocol id gets a 404 with length -1, which sends no body at all.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
            if (answer != null) try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
            // The three host settings below point the business host at the local server. They run
            // before the activity is built, so its first requests already go there.
            DebugConfig.setHostBs(here);
            DebugConfig.setHostType(2);
            RequestUrl.resetHOST();
            EMApplication.initState = 0; // booted, as BootAct leaves it
            Activity act = Robolectric.buildActivity(FundPackDetailAct.class,
                    new Intent(RuntimeEnvironment.getApplication(), FundPackDetailAct.class).putExtra("id", "1")).setup().get();
            // yieldDay1 1.23 shows as +1.23% above 日涨幅. The first yieldItem gives +1.20% for the
            // pack and -0.80% for hS300.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(
                    ".*稳健增长组合.*已运行128天.*自建组合.*36人关注\\|\\+1\\.23%\\|日涨幅.*近1月\\|\\+1\\.20%\\|-0\\.80%.*华夏成长混合.*稳健债券A.*编辑\\|调仓\\|")));
            ServedApp.png(act, "fpack-detail");
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it bound.
            server.stop(0);
        }
    }
}
