package cn.galvizo.acg.uibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import nano.BaseResponse;
import nano.GetPortfolioRankResponse.GetPortfolioRank_Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.act.motif.GroupListHomePage;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.emstock.EMApplication;

/**
 * The page host the routes open (skstock://group shows the portfolio list in it): its root page, shown with
 * applyVisibility(false) as the shell does, becomes active, sends its request and lists the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityShellTest {

    @Test
    public void rootPageLoadsItsList() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/vportfolio/7000", exchange -> {
            hits.incrementAndGet();
            GetPortfolioRank_Response rank = new GetPortfolioRank_Response();
            rank.rankList = new GetPortfolioRank_Response.RankInfo[]{new GetPortfolioRank_Response.RankInfo().setPid(11).setPtitle("稳健组合")};
            BaseResponse.Base_Response base = new BaseResponse.Base_Response();
            base.result = new BaseResponse.Base_Response.Result().setCode(0);
            base.detail = new Any();
            base.detail.value = MessageNano.toByteArray(rank);
            byte[] body = MessageNano.toByteArray(base);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            DebugConfig.setHostBs("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
            DebugConfig.setHostType(2);
            RequestUrl.resetHOST();
            EMApplication.initState = 0; // booted, as BootAct leaves it
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new java.io.File("target/jni").getAbsolutePath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class)
                    .putExtra("ROOT_PAGE_INTENT", GroupListHomePage.class.getName());
            ActivityShell shell = Robolectric.buildActivity(ActivityShell.class, intent).setup().get();
            RecyclerView list = null;
            for (int i = 0; i < 200 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                list = find(shell.getWindow().getDecorView());
            }
            assertEquals(1, hits.get());
            assertTrue(list.getAdapter().getItemCount() > 0);
        } finally {
            server.stop(0);
        }
    }

    private static RecyclerView find(android.view.View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
