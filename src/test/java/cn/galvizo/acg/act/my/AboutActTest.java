package cn.galvizo.acg.act.my;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.find;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.widget.WebViewEx;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AboutActTest {

    /**
     * About shows the app's name (操盘手·智盈), the version and four links, each opening the in-app browser on its page; the update history opens
     * in BrowserAct, whose web view fills the screen under the title bar, loads the page from this machine and
     * takes the page's title.
     */
    @Test
    public void linksOpenTheirPagesInTheBrowser() throws Exception {
        // Resets the app's start state and login before this screen is built.
        booted();
        // serve() also sets start.server, which the update-history check below relies on.
        HttpServer server = serve("/ymstock/upgrade-history/", "<title>更新历史</title>");
        try {
            AboutAct about = track(Robolectric.buildActivity(AboutAct.class)).setup().get();
            View root = about.getWindow().getDecorView();
            // Reads by position in the view tree: the name must be the first shown text after
            // "关于我们", and the version the second.
            assertEquals(texts(root).toString(), "操盘手·智盈", texts(root).get(texts(root).indexOf("关于我们") + 1)); // the app's name
            assertTrue(texts(root).toString(), texts(root).get(texts(root).indexOf("关于我们") + 2).startsWith("V"));
            // Label and expected URL alternate, so the loop steps by two.
            String[] links = {"风险提示", RequestUrl.ABOUNT_WARNING, "用户协议", RequestUrl.ABOUNT_AGREENMENT,
                    "隐私政策", RequestUrl.ABOUNT_PRIVACY, "更新历史", RequestUrl.ABOUNT_UPDATE_HISTORY};
            // After the loop this holds the last link's intent, so "更新历史" must stay last for the
            // browser part below.
            Intent page = null;
            for (int i = 0; i < links.length; i += 2) {
                assertTrue(links[i], tap(root, links[i]));
                page = shadowOf(about).getNextStartedActivity();
                assertEquals(BrowserAct.class.getName(), page.getComponent().getClassName());
                assertEquals(links[i + 1], page.getStringExtra("intent_key_url"));
            }
            // The update-history page must lie under the local server's address, or the browser
            // would load from elsewhere.
            assertTrue(RequestUrl.ABOUNT_UPDATE_HISTORY.startsWith(System.getProperty("start.server")));

            // Only created here, so the URL loaded during creation is checked before the rest of
            // the lifecycle runs.
            ActivityController<BrowserAct> controller = track(Robolectric.buildActivity(BrowserAct.class, page)).create();
            BrowserAct browser = controller.get();
            WebView web = (WebView) find(browser.getWindow().getDecorView(), WebViewEx.class).getView();
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(RequestUrl.ABOUNT_UPDATE_HISTORY));
            controller.start().postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            // After layout the web view must take most of the 1000dp-high screen, not collapse
            // under the title bar.
            assertTrue(find(browser.getWindow().getDecorView(), WebViewEx.class).getHeight() > 800);
            // The shadow web view fetches nothing, so the page title is delivered by hand as a
            // loaded page would report it.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, "更新历史");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(browser.getWindow().getDecorView()).toString(), texts(browser.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("返回", "更新历史")));
        } finally {
            stop(server);
        }
    }
}
