package cn.galvizo.acg.act.browser;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.find;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.acg.widget.WebViewLayout;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GeneralWebPageTest {

    /** A web page in the page host (as ActivityShell.startWithTitle opens it) loads its address from this machine and fills the room under the title. */
    @Test
    public void pageLoadsItsAddressUnderTheTitle() throws Exception {
        booted();
        HttpServer server = serve("/help.html", "<title>帮助</title>");
        try {
            // The base address ends in "/", so the page name is appended directly.
            String url = System.getProperty("start.server") + "help.html";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class).putExtra("ROOT_PAGE_INTENT", GeneralWebPage.class.getName())
                    .putExtra("SIMPLE_PAGE_TITLE", "帮助").putExtra("url", url);
            // Only created and started here, so the load listener can be attached before resume
            // starts the load.
            ActivityController<ActivityShell> shell = track(Robolectric.buildActivity(ActivityShell.class, intent)).create().start();
            View root = shell.get().getWindow().getDecorView();
            List<String> loaded = new ArrayList<>();
            // Idle first so the page's views exist and WebViewLayout can be found.
            shadowOf(Looper.getMainLooper()).idle();
            find(root, WebViewLayout.class).setLoadListener(new WebViewLayout.LoadListener() {
                @Override public void onPageFinished(WebViewLayout view) { }
                @Override public void onLoadUrl(String url) { loaded.add(url); }
                @Override public void onError(WebViewLayout view, int errorCode, String description, String failingUrl) { }
            });
            shell.postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            WebViewEx web = find(root, WebViewEx.class);
            // Exactly one load, of the address passed in the intent.
            assertEquals(Arrays.asList(url), loaded);
            assertTrue(texts(root).toString(), texts(root).contains("帮助"));
            // On the 780dp-high screen, more than 600 px means the page fills the room under the
            // title.
            assertTrue(String.valueOf(web.getHeight()), web.getHeight() > 600);
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            stop(server);
        }
    }
}
