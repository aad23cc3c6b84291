package cn.galvizo.acg.act.em.simulate.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.observers.TestObserver;

import nano.BaseResponse;
import nano.StockOperableLimitsRequest;
import nano.StockOperableLimitsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.simulate.SimulateAccount;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.http.ApiResult;

/**
 * Paper trading's order entry: the operable limits for a buy at a price come from the trade host (the app's custom
 * server setting points it at this machine) and set the lot, the price step and the full/half/third/quarter quantities.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulateOrderLimitsTest {

    private HttpServer server;
    private final AtomicReference<StockOperableLimitsRequest.StockOperableLimits_Request> received = new AtomicReference<>();
    /**
     * Volatile because the handler runs on the server's thread. 0 answers with success and any
     * other value with a refusal carrying "closed".
     */
    private volatile int replyCode;

    @Before
    public void serverHere() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Keeps the last request so the test can check the fields that were sent.
            received.set(StockOperableLimitsRequest.StockOperableLimits_Request.parseFrom(exchange.getRequestBody().readAllBytes()));
            BaseResponse.Base_Response base = new BaseResponse.Base_Response();
            base.result = new BaseResponse.Base_Response.Result().setCode(replyCode).setMsg(replyCode == 0 ? "" : "closed");
            base.detail = new Any();
            // The same limits go back even on a refusal, so the refused test shows they are then
            // not applied.
            base.detail.value = MessageNano.toByteArray(new StockOperableLimitsResponse.StockOperableLimits_Response()
                    .setMaxamt(1000).setUnitlot(100).setBoardlot(1).setPricelev(10).setSecuamt(300));
            byte[] reply = MessageNano.toByteArray(base);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The host and host type are set before resetHOST, so the request URLs are rebuilt against
        // this server.
        DebugConfig.setHostSecureBs("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        // The request must carry this account's zone 100 and id 4711.
        SimulateAccount account = new SimulateAccount();
        account.zoneId = 100;
        account.accId = 4711;
        SimulateInfo.getInstance().setAccountList(new java.util.ArrayList<>(Collections.singletonList(account)));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ApiResult queryLimits(SimulateTransactionViewModel model) throws InterruptedException {
        TestObserver<ApiResult> observer = new TestObserver<>();
        // 10.5 yuan goes out as price 105000 (×10,000), as checked below.
        model.queryOperableLimits(observer, 10.5);
        // Polls for up to 200 × 20 ms = 4 s. Each round idles the main looper so a result posted
        // there reaches the observer.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static SimulateTransactionViewModel buying() {
        SimulateTransactionViewModel model = new SimulateTransactionViewModel();
        model.initData();
        model.goods.set(new Goods(600000));
        return model;
    }

    @Test
    public void limitsOfABuySetLotStepAndPositionQuantities() throws Exception {
        SimulateTransactionViewModel model = buying();
        assertEquals(0, queryLimits(model).code);

        StockOperableLimitsRequest.StockOperableLimits_Request sent = received.get();
        assertEquals("B", sent.getBsflag());
        assertEquals(105000, sent.getPrice());
        assertEquals(4711, sent.getAccid());
        assertEquals(100, sent.getZoneid());
        assertEquals(600000, sent.getGoodsid());
        // boardLot follows unitlot 100, not boardlot 1. pricelev 10 gives a step of 0.01.
        assertEquals(100, model.boardLot);
        assertEquals(0.01f, model.priceStep, 1e-6f);
        assertEquals(300, model.secuAmount);
        // maxamt 1000 is split and rounded down to whole lots of 100: 1000/3 = 333 → 300 and
        // 1000/4 = 250 → 200.
        assertEquals(1000, model.calcMaxQuantity(1));
        assertEquals(500, model.calcMaxQuantity(2));
        assertEquals(300, model.calcMaxQuantity(3));
        assertEquals(200, model.calcMaxQuantity(4));
    }

    @Test
    public void aRefusedQueryKeepsTheDefaultsAndCarriesTheServersMessage() throws Exception {
        replyCode = 9;
        SimulateTransactionViewModel model = buying();
        ApiResult result = queryLimits(model);
        // A nonzero server code comes back as -1 with the server's message.
        assertEquals(-1, result.code);
        assertEquals("closed", result.message);
        // With the limits not applied the maximum stays 0. A zero lot also gives 0 rather than
        // failing.
        assertEquals(0, model.calcMaxQuantity(3));
        model.boardLot = 0;
        assertEquals(0, model.calcMaxQuantity(2));
    }
}
