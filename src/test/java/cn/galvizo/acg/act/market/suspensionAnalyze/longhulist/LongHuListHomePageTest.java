package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.widget.PageSwitcher;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LongHuListHomePageTest {

    /** 龙虎榜 (opened in the page host): its three tabs; 个股 lists the day's stocks with their reason, seat tag, net buy and hot topic. */
    @Test
    public void stocksTabListsTheDaysStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // tradeDate is in epoch milliseconds and is shown as a month and day after 参考日期.
            // netSum 120000000 shows as +1.20亿, that is 1.2 × 10^8 with its sign.
            quotes.json.put("longhu/stock/index", "{\"result\":{\"code\":0},\"detail\":{\"flush\":true,\"end\":true,\"numberTop\":1,\"tradeDate\":1765411200000,"
                    + "\"tabTypeList\":[{\"stockInfo\":{\"id\":600000,\"name\":\"星河科技\",\"code\":\"600000\",\"exchange\":1,\"category\":1},"
                    + "\"yybTag\":[\"机构专用\"],\"hot\":\"机器人\",\"netSum\":120000000,\"tag\":\"三日涨幅偏离\",\"twoLinkPlateTag\":\"减速器\"}]}}");
            Activity main = quotes.launch();
            ActivityShell.start((EMActivity) main, LongHuListHomePage.class, null);
            // The pager is moved without animation, so the chosen page is in place before the
            // check. Page 1 is 个股, with 看点 at 0 and 营业部 at 2.
            Activity longhu = quotes.follow(main);
            ((PageSwitcher) longhu.findViewById(R.id.pager)).setCurrentItem(1, false);
            assertEquals("", quotes.missing(longhu, "看点", "个股", "营业部", "参考日期：12月11日", "上榜个股", "净买额↓", "星河科技", "600000", "9.87%", "+1.20亿", "机器人", "三日涨幅偏离", "机构专用"));
        }
    }

    /** 营业部: the served seats (longhu/business/DepartList) under their column heads, each with its tag, counts and buy/sell sums. */
    @Test
    public void departTabListsTheSeats() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // buySum and saleSum come out as plain figures with two decimals, such as
            // 356000000.00. buySecuCode 12 is shown as the 买入个股 count.
            quotes.json.put("longhu/business/DepartList", "{\"result\":{\"code\":0},\"detail\":{\"flush\":true,\"end\":true,\"list\":[{\"buySecuCode\":12,"
                    + "\"buySum\":356000000,\"saleSum\":120000000,\"departId\":\"80001\",\"departName\":\"中信证券上海营业部\",\"topCount\":23,\"departTag\":[\"一线游资\"]}]}}");
            Activity main = quotes.launch();
            ActivityShell.start((EMActivity) main, LongHuListHomePage.class, null);
            // Page 2 is 营业部.
            Activity longhu = quotes.follow(main);
            ((PageSwitcher) longhu.findViewById(R.id.pager)).setCurrentItem(2, false);
            assertEquals("", quotes.missing(longhu, "当日活跃", "营业部名称", "上榜次数", "买入个股", "买入/卖出额", "中信证券上海营业部", "一线游资", "23", "12", "356000000.00", "120000000.00"));
        }
    }
}
