package cn.galvizo.acg.service;

import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockServiceTest {

    /** Once the app has started, StockService's heartbeat asks the server's time at once and keeps its gap to the local clock. */
    @Test
    public void heartbeatTakesTheServerTime() throws Exception {
        // The server reports a time one hour ahead of the local clock, so the gap the app keeps
        // should be about 3 600 000 ms.
        long served = System.currentTimeMillis() + 3_600_000L;
        BaseResponse.Base_Response answer = new BaseResponse.Base_Response();
        answer.result = new BaseResponse.Base_Response.Result().setCode(0);
        answer.detail = new Any();
        // The time answer travels inside the Any detail of the base response, with result code 0.
        answer.detail.value = MessageNano.toByteArray(new TimeStatusResponse.TimeStatus_Response().setSystemTimestamp(served));
        byte[] body = MessageNano.toByteArray(answer);
        HttpServer server = serve();
        // Every request to /3300 gets the same answer body.
        server.createContext("/3300", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            AppStart.launch();
            // Exact equality with the served long shows the timestamp came from this answer.
            assertTrue(idleUntil(() -> DataModule.G_LAST_SERVER_TIMESTAMP == served));
            // The gap is taken against the local clock when the answer arrives, so it may be up to
            // a minute off one hour to allow for the request and idling.
            assertTrue(String.valueOf(DateUtils.G_LOCAL_SERVER_TIME_GAP), Math.abs(DateUtils.G_LOCAL_SERVER_TIME_GAP - 3_600_000L) < 60_000L);
        } finally {
            stop(server);
        }
    }

    /**
     * A heartbeat the quote server refuses marks quotes offline and says so once; the network receiver the start
     * registers tells the app when the network goes and when Wi-Fi comes back.
     */
    @Test
    public void refusedHeartbeatAndNetworkChangesReachTheApp() throws Exception {
        BaseResponse.Base_Response answer = new BaseResponse.Base_Response();
        // A code of -1 with no detail is the refusal.
        answer.result = new BaseResponse.Base_Response.Result().setCode(-1);
        byte[] body = MessageNano.toByteArray(answer);
        HttpServer server = serve();
        server.createContext("/3300", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            Activity main = AppStart.launch().get();
            // Both the offline state and the toast must appear.
            assertTrue(idleUntil(() -> !NetworkMonitor.online.get() && ShadowToast.showedToast("行情获取失败")));

            ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the broadcast must clear both the app's flag and the
            // monitor's.
            shadowOf(cm).setActiveNetworkInfo(null);
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(idleUntil(() -> !DataModule.G_CURRENT_NETWORK_AVAILABLE && !NetworkMonitor.networkAvailable.get()));
            // TYPE_WIFI is 1, the value both the app and the monitor must record after this
            // broadcast.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(idleUntil(() -> DataModule.G_CURRENT_NETWORK_AVAILABLE && DataModule.G_CURRENT_NETWORK_TYPE == 1 && NetworkMonitor.getNetworkType() == 1));
        } finally {
            NetworkMonitor.online.set(true); // later tests start with their quotes online
            stop(server);
        }
    }
}
