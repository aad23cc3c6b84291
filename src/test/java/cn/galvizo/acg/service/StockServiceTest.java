package cn.galvizo.acg.service;

import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static org.junit.Assert.assertTrue;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.emstock.AppStart;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;

import nano.BaseResponse;
import nano.TimeStatusResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockServiceTest {

    /** Once the app has started, StockService's heartbeat asks the server's time at once and keeps its gap to the local clock. */
    @Test
    public void heartbeatTakesTheServerTime() throws Exception {
        long served = System.currentTimeMillis() + 3_600_000L;
        BaseResponse.Base_Response answer = new BaseResponse.Base_Response();
        answer.result = new BaseResponse.Base_Response.Result().setCode(0);
        answer.detail = new Any();
        answer.detail.value = MessageNano.toByteArray(new TimeStatusResponse.TimeStatus_Response().setSystemTimestamp(served));
        byte[] body = MessageNano.toByteArray(answer);
        HttpServer server = serve();
        server.createContext("/3300", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            AppStart.launch();
            assertTrue(idleUntil(() -> DataModule.G_LAST_SERVER_TIMESTAMP == served));
            assertTrue(String.valueOf(DateUtils.G_LOCAL_SERVER_TIME_GAP), Math.abs(DateUtils.G_LOCAL_SERVER_TIME_GAP - 3_600_000L) < 60_000L);
        } finally {
            stop(server);
        }
    }
}
