package cn.galvizo.acg.act.market.option;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nano.BaseResponse;
import nano.SetGroupGoodsRequest;
import nano.SetGroupGoodsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.share.model.Goods;

/**
 * Adding and removing a watch-list stock once the list is synced: the change goes to the watch-list server (a small
 * one on this machine that refuses a full list) and the local list follows only what the server accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionWatchlistManagerTest {

    /**
     * The server refuses any request whose first code is this id, with an error code -2 on group
     * 0.
     */
    private static final int FULL = 300750;
    private HttpServer server;
    private final List<SetGroupGoodsRequest.SetGroupGoods_Request> received = new ArrayList<>();
    private final List<String> results = new ArrayList<>();

    @Before
    public void serverHere() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path is served, and it answers both adds and removes.
        server.createContext("/optional/4302", exchange -> {
            SetGroupGoodsRequest.SetGroupGoods_Request request =
                    SetGroupGoodsRequest.SetGroupGoods_Request.parseFrom(exchange.getRequestBody().readAllBytes());
            received.add(request);
            SetGroupGoodsResponse.SetGroupGoods_Response response = new SetGroupGoodsResponse.SetGroupGoods_Response();
            response.output = new SetGroupGoodsResponse.SetGroupGoods_Response.SetResult();
            // Only the first code decides whether the request is refused.
            response.output.information = request.codes[0] == FULL
                    ? new SetGroupGoodsResponse.SetGroupGoods_Response.SetResult.ErrMsg[]{
                    new SetGroupGoodsResponse.SetGroupGoods_Response.SetResult.ErrMsg().setGid(0).setCode(-2).setError("full")}
                    : new SetGroupGoodsResponse.SetGroupGoods_Response.SetResult.ErrMsg[0];
            // The base result is 0 even for a refusal, so the refusal can only be read from the
            // per-group errors.
            BaseResponse.Base_Response base = new BaseResponse.Base_Response();
            base.result = new BaseResponse.Base_Response.Result().setCode(0);
            base.detail = new Any();
            base.detail.value = MessageNano.toByteArray(response);
            byte[] reply = MessageNano.toByteArray(base);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        DebugConfig.setHostBs("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        // The list starts empty and marked synced, so changes go to the server.
        OptionGoodsManager.getInstance().clear();
        OptionGoodsManager.getInstance().setSyncSuccess(true);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Reset so later tests see the shared manager unsynced.
        OptionGoodsManager.getInstance().setSyncSuccess(false);
    }

    private final OptionWatchlistManager.WatchlistCallback callback = new OptionWatchlistManager.WatchlistCallback() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onFail() {
            results.add("fail");
        }
    };

    /**
     * Waits up to about 4 s for count callbacks, idling the main looper. It does not fail by
     * itself; the assertions after it do.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && results.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addsAndRemovesFollowWhatTheServerAccepted() throws Exception {
        OptionWatchlistManager.addGoods("t", 0, new Goods(600000), callback, "added");
        await(1);
        // An add is sent as type 3, for group 0 and the one code.
        assertEquals(3, received.get(0).getType());
        assertArrayEquals(new long[]{0}, received.get(0).gid);
        assertArrayEquals(new int[]{600000}, received.get(0).codes);

        OptionWatchlistManager.addGoods("t", 0, new Goods(FULL), callback, "added");
        // The refused add ends in the fail callback and a toast, and group 0 keeps only 600000.
        await(2);
        assertEquals("添加自选股已达最大数量", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(600000), OptionGoodsManager.getInstance().getGroupGoodsIds(0));

        OptionWatchlistManager.removeGoods("t", 0, new Goods(600000), callback, "removed");
        await(3);
        // A remove is sent as type 2.
        assertEquals(2, received.get(2).getType());
        assertEquals(Arrays.asList("ok", "fail", "ok"), results);
        // On success, the message passed in is shown as the toast.
        assertEquals("removed", ShadowToast.getTextOfLatestToast());
        // The accepted removal leaves group 0 empty.
        assertEquals(0, OptionGoodsManager.getInstance().getGroupCount(0));
    }
}
