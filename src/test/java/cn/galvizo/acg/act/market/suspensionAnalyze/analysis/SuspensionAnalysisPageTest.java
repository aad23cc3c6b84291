package cn.galvizo.acg.act.market.suspensionAnalyze.analysis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.act.market.suspensionAnalyze.SuspensionAnalyzeHomeAct;
import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.sky.libs.act.EMActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SuspensionAnalysisPageTest {

    /**
     * Rights and login type live in singletons, so they are dropped before the next test.
     */
    @After
    public void dropRights() {
        AccessManager.getInstance().clearAccessCache(false);
        UserManager.getInstance().setLoginType(0);
    }

    /** 涨停分析 (skstock://suspensioninfo?tab=1, with the right): the mode tabs, the column heads and each limit-up stock (news/MaxRisedAnalyze/NewIndex). */
    @Test
    public void listsTheLimitUpStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            quotes.json.put("news/MaxRisedAnalyze/NewIndex", "{\"result\":{\"code\":0},\"detail\":{\"fbl\":7500,\"zbl\":2500,\"yzb\":5,\"ztb\":52,\"ztdk\":312,"
                    + "\"blockList\":[{\"blockId\":2000001,\"blockCode\":\"BK0001\",\"blockName\":\"机器人\",\"exchange\":2,\"category\":8,\"reason\":\"产业催化不断\","
                    + "\"stockList\":[{\"stockId\":600000,\"stockName\":\"星河科技\",\"stockCode\":\"600000\",\"exchange\":1,\"category\":1,\"bs\":2,"
                    + "\"reason\":\"减速器\",\"hotSpot\":\"机器人\",\"ztTime\":93512}]}]}}");
            Activity main = quotes.launch();
            // Login type and the zhangting right are set before startWithTab, because the screen
            // checks them as it opens and closes without them.
            UserManager.getInstance().setLoginType(1);
            AccessItem item = new AccessItem();
            item.code = "zhangting";
            item.needPermission = false;
            AccessManager.getInstance().cacheAccessItem(item);
            // Tab 1 is 涨停分析.
            SuspensionAnalyzeHomeAct.startWithTab((EMActivity) main, 1);
            Activity analysis = quotes.follow(main);
            // missing returns the texts it cannot find. An empty string means all are shown, and a
            // failure lists the rest.
            assertEquals("", quotes.missing(analysis, "基本", "板块", "板块个股", "名称", "涨幅", "热点", "星河科技", "600000", "减速器", "9.87%", "机器人"));
        }
    }

    /** 涨停分析's 板块 mode: each sector's row shows its first rising stocks with their changes. */
    @Test
    public void sectorModeShowsEachSectorsRisingStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // This is the same reply as above plus upMrStockList, which only the sector mode
            // shows.
            quotes.json.put("news/MaxRisedAnalyze/NewIndex", "{\"result\":{\"code\":0},\"detail\":{\"fbl\":7500,\"zbl\":2500,\"yzb\":5,\"ztb\":52,\"ztdk\":312,"
                    + "\"blockList\":[{\"blockId\":2000001,\"blockCode\":\"BK0001\",\"blockName\":\"机器人\",\"exchange\":2,\"category\":8,\"reason\":\"产业催化不断\","
                    + "\"upMrStockList\":[{\"stockId\":600001,\"stockName\":\"东方电子\",\"stockCode\":\"600001\",\"exchange\":1,\"category\":1}],"
                    + "\"stockList\":[{\"stockId\":600000,\"stockName\":\"星河科技\",\"stockCode\":\"600000\",\"exchange\":1,\"category\":1,\"bs\":2,"
                    + "\"reason\":\"减速器\",\"hotSpot\":\"机器人\",\"ztTime\":93512}]}]}}");
            Activity main = quotes.launch();
            UserManager.getInstance().setLoginType(1);
            AccessItem item = new AccessItem();
            item.code = "zhangting";
            item.needPermission = false;
            AccessManager.getInstance().cacheAccessItem(item);
            SuspensionAnalyzeHomeAct.startWithTab((EMActivity) main, 1);
            Activity analysis = quotes.follow(main);
            assertEquals("", quotes.missing(analysis, "板块", "星河科技"));
            // change_tab_second switches to 板块 mode; 东方电子 appears only in upMrStockList.
            analysis.findViewById(cn.galvizo.emstock.R.id.change_tab_second).performClick();
            assertEquals("", quotes.missing(analysis, "东方电子", "8.87%"));
        }
    }
}
