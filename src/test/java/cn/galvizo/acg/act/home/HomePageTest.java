package cn.galvizo.acg.act.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Home tab on served answers: each sub-tab shows its data when tapped and asks for it again on a pull-down; the
 * banner shows the served ads and a tap opens the ad's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HomePageTest {

    private static final String NEWS = "{\"result\":{\"code\":0,\"viewState\":\"v\"},\"detail\":{\"end\":true,\"flush\":true,\"list\":"
            + "[{\"id\":\"%s\",\"title\":\"%s\",\"summary\":\"%s\",\"template\":[1],\"publishTime\":1765500000000}]}}";

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    /** A tap on the tab shows its page with its data; a pull-down on the page asks for the data again. */
    private static void tabShows(View root, String tab, String path, String... texts) throws Exception {
        assertTrue(tab, Screens.tap(Served.find(root, TabPageIndicator.class), tab));
        View page = Served.find(root, PageSwitcher.class).getCurrentPage().getView();
        assertTrue(tab + ": " + Served.texts(page), Screens.shows(page, texts));
        int before = Screens.hits(path);
        Screens.pullDown(page);
        assertTrue(tab + " pulled", Served.idleUntil(() -> Screens.hits(path) > before));
    }

    @Test
    public void eachSubTabShowsItsNewsAndReloadsOnAPull() throws Exception {
        server = Screens.serve(
                "/user/Authority/GetMyAuthority", "{\"result\":{\"code\":0},\"detail\":[{\"code\":\"kankan\",\"needPermission\":false}]}",
                "/user/authority/FreeAuthority", "{\"result\":{\"code\":0},\"detail\":{}}",
                "/SmartInvestment/Index/ScrollInformation", "{\"result\":{\"code\":0},\"detail\":[{\"id\":\"1\",\"title\":\"沪指缩量震荡\"}]}",
                "/SmartInvestment/Index/MarketAnalyze", "{\"result\":{\"code\":0},\"detail\":{\"cwJztz\":61000,\"jztzTip1\":\"估值偏低\",\"jztzTip2\":\"分批建仓\"}}",
                "/Recommendation/Recommendation/GetFeedsStream", "{\"result\":{\"code\":0},\"detail\":{\"streamList\":[{\"feedType\":{\"id\":3},\"id\":1,"
                        + "\"model\":{\"id\":\"n1\",\"title\":\"芯片板块午后拉升\",\"template\":[1],\"publishTime\":1765500000000}}]}}",
                "/news/list/broadcast", String.format(NEWS, "r1", "快讯", "两市成交额突破万亿"),
                "/news/list/importantnews", String.format(NEWS, "i1", "央行保持流动性合理充裕", ""),
                "/news/stocknews/ListNews", String.format(NEWS, "o1", "星河科技拟回购股份", ""),
                "/news/list/industry", String.format(NEWS, "y1", "光伏产业链价格企稳", ""),
                "/news/list/company", String.format(NEWS, "c1", "星河科技发布业绩预告", ""));
        View root = Screens.open(HomePage.class).getWindow().getDecorView();
        View strip = Served.find(root, TabPageIndicator.class);
        // the 看看 right the server grants adds its tab (the access answer reaches the page on the main thread)
        assertTrue(Served.texts(strip).toString(), Screens.shows(strip, "盘面", "看看", "公司"));
        tabShows(root, "盘面", "/SmartInvestment/Index/MarketAnalyze", "沪指缩量震荡", "61分", "估值偏低　分批建仓");
        tabShows(root, "推荐", "/Recommendation/Recommendation/GetFeedsStream", "芯片板块午后拉升");
        tabShows(root, "滚动", "/news/list/broadcast", "两市成交额突破万亿", "十二月 2025");
        tabShows(root, "要闻", "/news/list/importantnews", "央行保持流动性合理充裕");
        tabShows(root, "自选", "/news/stocknews/ListNews", "全部自选", "星河科技拟回购股份");
        tabShows(root, "产业", "/news/list/industry", "光伏产业链价格企稳");
        tabShows(root, "公司", "/news/list/company", "星河科技发布业绩预告");
    }

    @Test
    public void bannerShowsTheServedAdsAndATapOpensOne() throws Exception {
        server = Screens.serve("/message/activity/GetAdvertisements", "{\"result\":{\"code\":0},\"detail\":{\"home_middle\":["
                + "{\"id\":7,\"imageUrl\":\"http://127.0.0.1/a7.png\",\"linkUrl\":\"skstock://message\"},"
                + "{\"id\":8,\"imageUrl\":\"http://127.0.0.1/a8.png\",\"linkUrl\":\"skstock://topic?id=8\"}]}}");
        Activity home = Screens.open(HomePage.class);
        AdManager.fetchAds(); // as a sign-in does
        ViewPager pages = Served.find(Served.find(home.getWindow().getDecorView(), BannerEx.class), ViewPager.class);
        assertTrue(Served.idleUntil(() -> pages.getAdapter().getCount() == 2));
        View first = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) first = pages.getChildAt(i);
        }
        first.performClick();
        assertEquals("cn.galvizo.acg.act.message.MessageAct", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
