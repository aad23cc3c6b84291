package cn.galvizo.acg.act.info.news;

import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.Served;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news host (新闻 in 看点): its tabs over the first tab's served 热读 list (it crashed on open). */
@RunWith(RobolectricTestRunner.class)
public class NewsHomePageTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void showsTheNewsTabsOverTheHotList() throws Exception {
        // 热读 is the first tab, so its list is the only path served.
        server = Screens.serve("/news/list/hot", "{\"result\":{\"code\":0,\"viewState\":\"v\"},\"detail\":{\"end\":true,\"flush\":true,\"list\":"
                + "[{\"id\":\"h1\",\"title\":\"半导体龙头连续放量\",\"template\":[1],\"publishTime\":1765500000000}]}}");
        View root = Screens.open(NewsHomePage.class).getWindow().getDecorView();
        // The tab names are built in, while the one headline comes from the served list.
        assertTrue(Served.texts(root).toString(), Screens.shows(root, "热读", "要闻", "滚动", "产业", "公司", "半导体龙头连续放量"));
    }
}
