package cn.galvizo.acg.act.info.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.sky.libs.act.EMActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A news list screen: its title and the served stories, a pull-down asks again, a story opens its article. */
@RunWith(RobolectricTestRunner.class)
public class GeneralNewsActTest {

    /**
     * The first load, a pull-down reload and the tap through to the article all run against one
     * served reply.
     */
    @Test
    public void listShowsTheServedStoriesAndAStoryOpensItsArticle() throws Exception {
        // The screen is launched with the path without its leading slash, yet the hit count below
        // is kept for this slash-led path.
        HttpServer server = Screens.serve("/news/list/industry", "{\"result\":{\"code\":0,\"viewState\":\"v\"},\"detail\":{\"end\":true,\"flush\":true,\"list\":"
                + "[{\"id\":\"y1\",\"title\":\"光伏产业链价格企稳回升\",\"template\":[1],\"publishTime\":1765500000000,\"viewCount\":36,\"url\":\"http://127.0.0.1/news/y1.html\"}]}}");
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            GeneralNewsAct.launch((EMActivity) from, "产业新闻", "news/list/industry", null);
            Activity news = Served.started(from);
            View root = news.getWindow().getDecorView();
            // The story's viewCount of 36 shows as its own text beside the 阅读 label; on failure
            // the message lists every shown text.
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "返回", "产业新闻", "光伏产业链价格企稳回升", "阅读", "36"));

            Screens.pullDown(root);
            // The first load is one hit, so a second hit is what proves the pull-down asked again.
            assertTrue(Served.idleUntil(() -> Screens.hits("/news/list/industry") == 2));

            assertTrue(Screens.tap(root, "光伏产业链价格企稳回升"));
            Intent article = Screens.nextIntent(news);
            // The article opens in the browser screen, matched by class name as a string.
            assertEquals("cn.galvizo.acg.act.browser.BrowserAct", article.getComponent().getClassName());
            // The article screen gets the story's url somewhere in its extras.
            assertTrue(article.getExtras().toString(), article.getExtras().toString().contains("http://127.0.0.1/news/y1.html"));
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }

    /** Items of the large-picture and 理财技巧 templates show in the list (a template-12 item crashed it). */
    @Test
    public void pictureAndSkillItemsShowInTheList() throws Exception {
        // The template-12 item carries no viewCount, unlike the template-4 one.
        HttpServer server = Screens.serve("/news/list/industry", "{\"result\":{\"code\":0,\"viewState\":\"v\"},\"detail\":{\"end\":true,\"flush\":true,\"list\":["
                + "{\"id\":\"p1\",\"title\":\"算力基建提速\",\"template\":[4],\"publishTime\":1765500000000,\"viewCount\":321},"
                + "{\"id\":\"s1\",\"title\":\"定投的三个误区\",\"template\":[12],\"publishTime\":1765500000000}]}}");
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            GeneralNewsAct.launch((EMActivity) from, "产业新闻", "news/list/industry", null);
            View root = Served.started(from).getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "算力基建提速", "阅读 ", "321", "定投的三个误区"));
        } finally {
            server.stop(0);
        }
    }

    /** A topic item shows its title and summary, a hot-stock item its stock's name and code beside its title. */
    @Test
    public void topicAndHotStockItemsShowTheirTexts() throws Exception {
        HttpServer server = Screens.serve("/news/list/industry", "{\"result\":{\"code\":0,\"viewState\":\"v\"},\"detail\":{\"end\":true,\"flush\":true,\"list\":["
                + "{\"id\":\"t1\",\"title\":\"储能专题\",\"summary\":\"新型储能装机翻番\",\"template\":[10],\"publishTime\":1765500000000},"
                + "{\"id\":\"k1\",\"title\":\"订单排到明年\",\"template\":[14],\"publishTime\":1765500000000,"
                + "\"securities\":[1600519],\"securityNames\":[\"星河科技\"],\"securityCodes\":[\"600519\"]}]}}");
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            GeneralNewsAct.launch((EMActivity) from, "产业新闻", "news/list/industry", null);
            View root = Served.started(from).getWindow().getDecorView();
            // The hot-stock item's name and code come from securityNames and securityCodes.
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "储能专题", "新型储能装机翻番", "星河科技", "600519", "订单排到明年"));
        } finally {
            server.stop(0);
        }
    }
}
