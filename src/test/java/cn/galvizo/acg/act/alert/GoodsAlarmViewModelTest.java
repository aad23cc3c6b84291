package cn.galvizo.acg.act.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.TestObserver;

import nano.BaseResponse;
import nano.GetAlarmResponse;
import nano.SetAlarmRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;

/**
 * A price alert set on a stock is sent to the alert server (a small one on this machine, keeping what it is sent)
 * and the alert form shows the same conditions when the stock's alert is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAlarmViewModelTest {

    private HttpServer server;
    /**
     * Keyed by stock id, so a later save for the same stock replaces the earlier one.
     */
    private final Map<Integer, SetAlarmRequest.SetAlarm_Request.Goods_Condition> stored = new HashMap<>();
    /**
     * Read on the server's thread, hence volatile.
     */
    private volatile int replyCode;

    @Before
    public void serverHere() throws Exception {
        // Port 0 takes any free port, on loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            BaseResponse.Base_Response base = new BaseResponse.Base_Response();
            // Every reply carries replyCode and the same message; only the cancelled-save test
            // makes the code non-zero.
            base.result = new BaseResponse.Base_Response.Result().setCode(replyCode).setMsg("cancelled");
            base.detail = new Any();
            // A path ending in 4501 is a save; any other path is answered as a load of everything
            // stored.
            if (exchange.getRequestURI().getPath().endsWith("4501")) {
                for (SetAlarmRequest.SetAlarm_Request.Goods_Condition goods : SetAlarmRequest.SetAlarm_Request.parseFrom(body).alarm) {
                    stored.put(goods.getId(), goods);
                }
                // A save answers with an empty detail.
                base.detail.value = new byte[0];
            } else {
                GetAlarmResponse.GetAlarm_Response reply = new GetAlarmResponse.GetAlarm_Response();
                reply.output = new GetAlarmResponse.GetAlarm_Response.Goods_Condition[stored.size()];
                int i = 0;
                for (SetAlarmRequest.SetAlarm_Request.Goods_Condition goods : stored.values()) {
                    // The saved key/value pairs are copied into the load reply's shape, so a load
                    // returns exactly what was saved.
                    GetAlarmResponse.GetAlarm_Response.Goods_Condition out = new GetAlarmResponse.GetAlarm_Response.Goods_Condition().setId(goods.getId());
                    out.cond = new GetAlarmResponse.GetAlarm_Response.Goods_Condition.Condition[goods.cond.length];
                    for (int c = 0; c < goods.cond.length; c++) {
                        out.cond[c] = new GetAlarmResponse.GetAlarm_Response.Goods_Condition.Condition()
                                .setKey(goods.cond[c].getKey()).setValue(goods.cond[c].getValue());
                    }
                    reply.output[i++] = out;
                }
                base.detail.value = MessageNano.toByteArray(reply);
            }
            byte[] reply = MessageNano.toByteArray(base);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The setters must come before resetHOST so the app's requests reach this server.
        DebugConfig.setHostBs("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        // At most 200 × 20 ms, about 4 s. Idling the main looper lets results delivered there
        // reach the observer.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    private static GoodsAlarmViewModel form() {
        GoodsAlarmViewModel model = new GoodsAlarmViewModel();
        model.initData();
        model.goods.set(new Goods(600000));
        return model;
    }

    @Test
    public void conditionsSavedComeBackIntoTheForm() throws Exception {
        GoodsAlarmViewModel set = form();
        set.enablePriceAbove.set(true);
        set.priceAbove.set("12.34");
        set.enableChangeBelow.set(true);
        set.changeBelow.set("3");
        set.enableLimitUp.set(true);
        // The price-below value is filled in but not enabled, so only three conditions are sent:
        // above, change-below and limit-up.
        set.priceBelow.set("9");
        await(observe(set)).assertNoErrors();
        assertEquals(3, stored.get(600000).cond.length);

        GoodsAlarmViewModel shown = form();
        TestObserver<ApiResult> loaded = new TestObserver<>();
        shown.loadAlarm(loaded);
        await(loaded).assertNoErrors();
        assertTrue(shown.hasAlarmData.get());
        assertTrue(shown.enablePriceAbove.get());
        assertEquals("12.34", shown.priceAbove.get());
        assertTrue(shown.enableChangeBelow.get());
        // The change "3" comes back formatted with two decimals.
        assertEquals("3.00", shown.changeBelow.get());
        assertTrue(shown.enableLimitUp.get());
        assertFalse(shown.enablePriceBelow.get());
        assertFalse(shown.enableLimitDown.get());
    }

    private static TestObserver<ApiResult> observe(GoodsAlarmViewModel model) {
        TestObserver<ApiResult> saved = new TestObserver<>();
        model.saveAlarm(saved);
        return saved;
    }

    @Test
    public void aCancelledSaveIsAnErrorWithTheServersMessage() throws Exception {
        // A non-zero code turns the save into an error carrying the server's message.
        replyCode = -103;
        GoodsAlarmViewModel set = form();
        set.enableLimitDown.set(true);
        TestObserver<ApiResult> saved = await(observe(set));
        assertEquals(1, saved.errorCount());
        assertEquals("cancelled", ((ApiException) saved.errors().get(0)).getErrorMessage());
    }
}
