package cn.galvizo.acg.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The splash ad: fetched with its picture from the server, then shown with its countdown; a tap opens its route. */
@RunWith(RobolectricTestRunner.class)
public class BootAdActTest {

    @Test
    public void servedAdShowsItsPictureAndCountdownAndOpensItsRoute() throws Exception {
        // The picture is a real drawable, so the app receives an image it can decode and keep.
        HttpServer server = Screens.serve("/bootad/a1.png", Files.readAllBytes(new File("src/main/res/drawable/boot_logo.png").toPath()));
        String here = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        // countDown 3 is what the skip button reads as "3 跳过"; url is the route a tap on the
        // picture opens.
        byte[] ad = ("{\"result\":{\"code\":0},\"detail\":{\"bootTime\":5,\"list\":[{\"id\":5,\"type\":1,\"image\":\"" + here + "/bootad/a1.png\",\"url\":\"skstock://message\","
                + "\"countDown\":3,\"canSkip\":true,\"startTime\":0,\"expireTime\":4102444800000}]}}").getBytes("UTF-8");
        server.createContext("/config/bootlogo", exchange -> {
            Served.hits.add("/config/bootlogo");
            exchange.sendResponseHeaders(200, ad.length);
            exchange.getResponseBody().write(ad);
            exchange.close();
        });
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the app keeps the ad's picture
            BindingActivityImpl from = (BindingActivityImpl) Robolectric.buildActivity(ActivityShell.class).setup().get();
            BootAdManager.getInstance().requestBootAd(); // as the app does, it keeps the ad and its picture for the next start
            // The request completes off the main thread, so each pass rereads the cache until an
            // ad is there to show.
            assertTrue(Served.idleUntil(() -> {
                BootAdManager.getInstance().loadLocalCache(); // as the next start reads them
                return BootAdManager.getInstance().getBootAdToShow(1) != null;
            }));
            BootAdManager.getInstance().showBootAd(from);
            Activity bootAd = Screens.next(from);
            View root = bootAd.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "3 跳过"));
            assertTrue(bootAd.findViewById(R.id.adImg).isShown());

            assertTrue(bootAd.findViewById(R.id.adImg).performClick());
            assertEquals("cn.galvizo.acg.act.message.MessageAct", Screens.nextIntent(bootAd).getComponent().getClassName());
            assertTrue(bootAd.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
