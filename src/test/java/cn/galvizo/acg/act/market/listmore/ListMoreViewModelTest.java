package cn.galvizo.acg.act.market.listmore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.sky.libs.http.ApiResult;

/**
 * A "more" market list (a board's stocks): pages of a sorted list come from the quote server (a small one on this
 * machine holding 42 rows), the next page is appended, a short page marks the end, and a header sort reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ListMoreViewModelTest {

    /**
     * 42 rows make one full page of 30 and a short page of 12.
     */
    private static final int ROWS = 42;
    private HttpServer server;
    private final List<SortedListRequest.SortedList_Request> received = new ArrayList<>();

    @Before
    public void serverHere() throws Exception {
        // Port 0 takes a free port, bound to loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            SortedListRequest.SortedList_Request request =
                    SortedListRequest.SortedList_Request.parseFrom(exchange.getRequestBody().readAllBytes());
            received.add(request);
            // A request without sortOption is treated as ascending.
            boolean descending = request.sortOption != null && !request.sortOption.getSortAsce();
            SortedListResponse.SortedList_Response list = new SortedListResponse.SortedList_Response();
            list.requestParams = request;
            // Rows left from the begin position, capped by the limit and never negative: begin 30
            // with limit 30 gives 12, and begin 50 gives 0.
            int count = Math.max(0, Math.min(request.getLimitSize(), ROWS - request.getBeginPosition()));
            list.valueList = new SortedListResponse.SortedList_Response.ValueData[count];
            for (int i = 0; i < count; i++) {
                int rank = request.getBeginPosition() + i;
                // Ascending rank r is goods 600000 + r. Descending reverses it: rank 0 is 600041.
                int goodsId = 600000 + (descending ? ROWS - 1 - rank : rank);
                list.valueList[i] = new SortedListResponse.SortedList_Response.ValueData().setGoodsId(goodsId).setExchange(1);
                list.valueList[i].fieldValue = new String[request.fieldsId.length];
                for (int k = 0; k < request.fieldsId.length; k++) {
                    // Each cell holds "field:goods", so a test can tell which column landed in
                    // which cell.
                    list.valueList[i].fieldValue[k] = request.fieldsId[k] + ":" + goodsId;
                }
            }
            // The list travels as bytes inside a Base_Response with result code 0.
            BaseResponse.Base_Response base = new BaseResponse.Base_Response();
            base.result = new BaseResponse.Base_Response.Result().setCode(0);
            base.detail = new Any();
            base.detail.value = MessageNano.toByteArray(list);
            byte[] reply = MessageNano.toByteArray(base);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Points the app's quote host at this server. resetHOST makes the new host take effect.
        DebugConfig.setHostBs("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 200 × 20 ms, about 4 s, idling the main looper so callbacks run. Returns the
     * first result's code and throws if none arrived.
     */
    private static int await(TestObserver<ApiResult> observer) throws InterruptedException {
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoErrors();
        return observer.values().get(0).code;
    }

    @Test
    public void pagesAppendUntilAShortPageAndAHeaderSortReloads() throws Exception {
        Bundle args = new Bundle();
        // The 1000001 given here is sent as the request's goods.
        args.putParcelable("key_request_option", new RequestOption(0, 2, null, 1000001, null, null));
        ListMoreViewModel model = new ListMoreViewModel(args);

        TestObserver<ApiResult> first = new TestObserver<>();
        model.refresh(first);
        assertEquals(0, await(first));
        assertEquals(30, model.items.size());
        assertEquals(0, received.get(0).getBeginPosition());
        assertEquals(1000001, received.get(0).getGoods());
        assertNull(received.get(0).sortOption);
        // The field ids come from the first request. The cell checked below must read
        // "field:600029".
        int priceField = received.get(0).fieldsId[2];
        assertEquals(priceField + ":600029", model.items.get(29).getGoods().getValue(priceField));

        TestObserver<ApiResult> more = new TestObserver<>();
        model.loadMore(more);
        // The 12-row page is short, so loadMore answers 101 and the list stops at 42 rows.
        assertEquals(101, await(more));
        assertEquals(30, received.get(1).getBeginPosition());
        assertEquals(ROWS, model.items.size());
        assertEquals(600041, model.items.get(ROWS - 1).getGoods().getGoodsId());

        TestObserver<ApiResult> sorted = new TestObserver<>();
        // Sorting on field 85, descending, reloads from position 0. Only 30 rows come back, and
        // the first is 600041.
        model.sortBy(85, 2, sorted);
        assertEquals(0, await(sorted));
        assertEquals(85, received.get(2).sortOption.getSortField());
        assertFalse(received.get(2).sortOption.getSortAsce());
        assertEquals(30, model.items.size());
        assertEquals(600041, model.items.get(0).getGoods().getGoodsId());
        // A sort keeps the columns asked for.
        assertArrayEquals(received.get(0).fieldsId, received.get(2).fieldsId);
    }
}
