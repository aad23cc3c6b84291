package cn.galvizo.acg.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gensee.view.GSGPUVideoView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.util.VideoMgr;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.video.plugin.GeeLive;

/**
 * The video screen opened as the app opens it: it asks the web API (a server on this machine) for the video, builds
 * the live player the answer names and shows its view under the title bar (back item, the video's name from the answer);
 * the live service can't be joined here, so the player reports the failed join and the screen says the load failed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAtyTest {

    private HttpServer server;

    @Before
    public void serverHere() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the detail request gets the video; every other request gets code 0 with detail
            // false, so the screen's other calls succeed with nothing.
            boolean detail = exchange.getRequestURI().getPath().endsWith("video/play/Detail");
            // videoIdentity L1 is the id the intent passes, and playType 101 with liveId and
            // domain is the answer that leads to the live player.
            byte[] body = (detail ? "{\"result\":{\"code\":0},\"detail\":[{\"videoSource\":10,\"playType\":101,"
                    + "\"videoIdentity\":\"L1\",\"liveId\":\"9\",\"domain\":\"live.example\",\"videoNameCn\":\"盘前直播\"}]}"
                    : "{\"result\":{\"code\":0},\"detail\":false}").getBytes(StandardCharsets.UTF_8);
            // A fixed length matching the body; 0 here would switch the exchange to chunked
            // output.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        // All hosts go to this server; type 2 is the custom host setting, and resetHOST runs after
        // the setters.
        DebugConfig.setHostWebApi(here);
        DebugConfig.setHostWebStatic(here);
        DebugConfig.setHostBs(here);
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void liveVideoOpensItsPlayerAndShowsTheFailedJoin() throws Exception {
        EMApplication.initState = 0; // booted, as BootAct leaves it, images set up as it sets them up
        // The app's native libraries are looked up here, set before Fresco starts.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAty.class).putExtra("id", "L1").putExtra("float", "false");
        VideoAty act = Robolectric.buildActivity(VideoAty.class, intent).setup().get();
        // Polls up to 250 × 20 ms = 5 s of real time, idling the main looper each round, until the
        // player is built and the failure toast is shown.
        for (int i = 0; i < 250 && !(VideoMgr.iVideo instanceof GeeLive && "加载失败，请重试".equals(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(VideoMgr.iVideo instanceof GeeLive);
        assertTrue(VideoMgr.getVideoView() instanceof GSGPUVideoView);
        // The player's view hangs in this Activity's window, not in a detached tree.
        assertTrue(VideoMgr.getVideoView().getRootView() == act.getWindow().getDecorView());
        assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
        String title = ServedApp.texts(act.findViewById(R.id.tb_container));
        assertTrue(title, title.startsWith("‹ 返回|") && title.contains("|盘前直播|"));
    }
}
