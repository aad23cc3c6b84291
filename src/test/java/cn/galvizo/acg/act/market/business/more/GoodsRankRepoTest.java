package cn.galvizo.acg.act.market.business.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.observers.TestObserver;

import nano.BaseResponse;
import nano.RankListRequest;
import nano.RankListResponse;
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
 * The market's index rank row: GoodsRankRepo sends its RankList request to the business host (the app's custom
 * server setting points it at this machine) and turns the reply into the Goods the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsRankRepoTest {

    private HttpServer server;
    /**
     * The handler runs on the server's thread and the test reads this on its own, so the request
     * is passed through an AtomicReference.
     */
    private final AtomicReference<RankListRequest.RankList_Request> received = new AtomicReference<>();
    /**
     * Set by a test and read on the server thread, so it is volatile. The default 0 is the success
     * code.
     */
    private volatile int replyCode;

    @Before
    public void serverHere() throws Exception {
        // Port 0 lets the system pick a free loopback port, and backlog 0 takes the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context at "/" answers every path the repo might use.
        server.createContext("/", exchange -> {
            byte[] reply;
            try {
                RankListRequest.RankList_Request request =
                        RankListRequest.RankList_Request.parseFrom(exchange.getRequestBody().readAllBytes());
                received.set(request);
                // The reply carries the fields the request asked for, so the test needs no fixed
                // field ids.
                reply = MessageNano.toByteArray(answer(request.rankListRequest[0].templateRankRequest.fieldsId));
            } catch (Exception e) {
                // A request that fails to parse still gets a reply, an empty body, so the exchange
                // is always answered.
                reply = new byte[0];
            }
            // For an empty reply, a length of 0 makes the body chunked, and closing the stream
            // ends it.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Uses the port actually bound, since it was chosen at start.
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        DebugConfig.setHostBs(here);
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private BaseResponse.Base_Response answer(int[] fields) {
        SortedListResponse.SortedList_Response list = new SortedListResponse.SortedList_Response();
        list.requestParams = new nano.SortedListRequest.SortedList_Request();
        // Each row's fieldValue follows this order: the value of fields[2] first, then of
        // fields[0], which carries the goods id.
        list.requestParams.fieldsId = new int[]{fields[2], fields[0]};
        SortedListResponse.SortedList_Response.ValueData sh = new SortedListResponse.SortedList_Response.ValueData().setGoodsId(1899002);
        sh.fieldValue = new String[]{"3051.22", "1899002"};
        SortedListResponse.SortedList_Response.ValueData sz = new SortedListResponse.SortedList_Response.ValueData().setGoodsId(1899001);
        sz.fieldValue = new String[]{"9876.54", "1899001"};
        // The rows follow the order of the requested goods ids, 1899002 then 1899001.
        list.valueList = new SortedListResponse.SortedList_Response.ValueData[]{sh, sz};
        RankListResponse.RankList_Response rank = new RankListResponse.RankList_Response();
        rank.rankListResponse = new RankListResponse.RankList_Response.Response[]{new RankListResponse.RankList_Response.Response()};
        rank.rankListResponse[0].templateRankResponse = list;
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(replyCode);
        base.detail = new Any();
        // The RankList_Response travels as the serialized value of an Any in the base reply's
        // detail.
        base.detail.value = MessageNano.toByteArray(rank);
        return base;
    }

    /**
     * Polls for up to 200 × 20 ms = 4 s, idling the main looper each round so anything the repo
     * posts there runs.
     */
    private TestObserver<ApiResult> load(GoodsRankRepo repo) throws InterruptedException {
        TestObserver<ApiResult> observer = new TestObserver<>();
        repo.loadGoods(observer);
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void rankReplyBecomesTheGoodsOfTheList() throws Exception {
        GoodsRankRepo repo = new GoodsRankRepo();
        repo.initData();
        TestObserver<ApiResult> observer = load(repo);

        observer.assertNoErrors();
        assertEquals(0, observer.values().get(0).code);
        nano.SortedListRequest.SortedList_Request sent = received.get().rankListRequest[0].templateRankRequest;
        // The request names both index ids in this order and limits the reply to 2 rows.
        assertArrayEquals(new int[]{1899002, 1899001}, sent.getCustom().goodsId);
        assertEquals(2, sent.getLimitSize());
        assertEquals(2, repo.goodsList.size());
        assertEquals(1899002, repo.goodsList.get(0).getGoodsId());
        assertEquals("3051.22", repo.goodsList.get(0).getValue(sent.fieldsId[2]));
        assertEquals("9876.54", repo.goodsList.get(1).getValue(sent.fieldsId[2]));
    }

    @Test
    public void aServerErrorCodeFailsTheLoadAndKeepsTheList() throws Exception {
        // A nonzero result code in an otherwise well-formed reply.
        replyCode = 3;
        GoodsRankRepo repo = new GoodsRankRepo();
        repo.initData();
        TestObserver<ApiResult> observer = load(repo);
        assertEquals(1, observer.errorCount());
        assertEquals("request faile", observer.errors().get(0).getMessage());
        // The failed reply adds nothing to the list.
        assertTrue(repo.goodsList.isEmpty());
    }
}
