package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import nano.HistoryTurnoverResponse.HistoryTurnover_Response;
import nano.TopBuyResponse.TopBuy_Response;
import nano.TopTenResponse.TopTen_Response;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HGTFundHomeActTest {

    /**
     * The fund-flow answers: ten days of turnover (2804) in which each of the two directions buys 30亿 and sells 20亿 a day,
     * and the day's most active stocks (5600) per direction, 星河科技 bought for 12亿 and sold for 8亿.
     */
    public static void serve(QuoteScreens quotes) {
        HistoryTurnover_Response history = new HistoryTurnover_Response();
        // Two directions. The northbound figures add both of them together.
        int[] directions = {50, 51};
        history.responseData = new HistoryTurnover_Response.ExchangeHistoryTurnover[directions.length];
        for (int d = 0; d < directions.length; d++) {
            history.responseData[d] = new HistoryTurnover_Response.ExchangeHistoryTurnover().setTradeDirection(directions[d]);
            history.responseData[d].dailyLine = new HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint[10];
            for (int i = 0; i < 10; i++) {
                history.responseData[d].dailyLine[i] = new HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint()
                        .setTradeDate(20261130 + i).setBuyTurnover(3000000000L).setSellTurnover(2000000000L);
            }
        }
        quotes.bin.put("2804", QuoteScreens.wrap(history));
        TopTen_Response top = new TopTen_Response();
        top.output = new TopTen_Response.ExchangeTopTen[directions.length];
        for (int d = 0; d < directions.length; d++) {
            top.output[d] = new TopTen_Response.ExchangeTopTen().setTradeDirection(directions[d]).setTradeDate(20261211);
            top.output[d].calendarList = new int[] {20261211, 20261210};
            // One stock per direction: d = 0 gets id 600000, NAMES[0] and code "000000"; d = 1
            // gets 600001 and "000001". Net 4亿 is 12亿 bought − 8亿 sold.
            top.output[d].stockList = new TopTen_Response.ExchangeTopTen.TopDetail[] {
                    new TopTen_Response.ExchangeTopTen.TopDetail().setRank(1).setId(600000 + d).setName(QuoteScreens.NAMES[d])
                            .setCode(String.format("%06d", d)).setExchange(1).setCategory(1).setBuy(1200000000L).setSale(800000000L).setNet(400000000L)};
        }
        // Both answers are put before launch, as the fund page asks for them when it is built.
        quotes.bin.put("5600", QuoteScreens.wrap(top));
    }

    /** 港股 › 南北资金: 北上资金's day, 5- and 10-day net buys over its chart, and the active stocks of each exchange. */
    @Test
    public void northboundShowsNetBuysAndActiveStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            serve(quotes);
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 4);
            assertEquals("", quotes.missing(main, "南北资金"));
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "南北资金"));
            Activity fund = quotes.follow(main);
            // 买入额 12.00亿 comes from setBuy(1200000000).
            assertEquals("", quotes.missing(fund, "北上资金", "南下资金", "当日净买额", "20.00亿", "5日净买额", "100.00亿", "10日净买额", "200.00亿",
                    "沪股通十大成交活跃股", "星河科技", "买入额", "12.00亿", "深股通十大成交活跃股", "东方电子"));
            // the day's chart labels its axes at 10 and 9 (dp), as the trend chart beside it does
            com.github.mikephil.charting.charts.LineChart chart = chart(fund.getWindow().getDecorView());
            // The 0.5 px tolerance allows for rounding in the dp-to-pixel conversion.
            assertEquals(com.github.mikephil.charting.utils.Utils.convertDpToPixel(10f), chart.getXAxis().getTextSize(), 0.5f);
            assertEquals(com.github.mikephil.charting.utils.Utils.convertDpToPixel(9f), chart.getAxisLeft().getTextSize(), 0.5f);
            // 南下资金 shows the bar's refresh icon (item 2), with room to be seen and tapped
            fund.findViewById(cn.galvizo.emstock.R.id.second_radio).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            android.view.View refresh = fund.findViewById(cn.galvizo.emstock.R.id.n_7f090431);
            assertTrue(refresh.isShown() && refresh.getWidth() > 0 && refresh.getHeight() > 0);
        }
    }

    /** With the list rights (gzdx), 净买榜 lists the stocks bought on end: name and code with 连买N天 beside the net buy and the two ratios, under their heads. */
    @Test
    public void netBuyListShowsItsStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            serve(quotes);
            // gzdx is granted with needPermission false, and FreeAuthority answers an empty
            // detail, so the list is open without a purchase.
            quotes.json.put("user/Authority/GetMyAuthority", "{\"result\":{\"code\":0},\"detail\":[{\"code\":\"gzdx\",\"needPermission\":false}]}");
            quotes.json.put("user/authority/FreeAuthority", "{\"result\":{\"code\":0},\"detail\":{}}");
            TopBuy_Response buy = new TopBuy_Response();
            buy.output = new TopBuy_Response.TopBuyData().setDate(20261211);
            buy.output.latest = new TopBuy_Response.TopBuyData.TopDetail[] {new TopBuy_Response.TopBuyData.TopDetail().setId(600000)
                    .setName("星河科技").setCode("600000").setExchange(1).setCategory(1).setSum(1500000000L).setShare(123).setIncreasePercent(456).setTopDays(3)};
            quotes.bin.put("5601", QuoteScreens.wrap(buy));
            Activity main = quotes.launch();
            // the page reads the right once, when it is built
            assertTrue(cn.galvizo.emstock.QuoteServer.idleUntil(() -> cn.galvizo.acg.helper.access.AccessManager.getInstance().hasPermission("gzdx")));
            QuoteScreens.marketTab(main, 4);
            assertEquals("", quotes.missing(main, "南北资金"));
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "南北资金"));
            Activity fund = quotes.follow(main);
            assertEquals("", quotes.missing(fund, "净买榜", "权重个股"));
            ((cn.galvizo.sky.libs.widget.PageSwitcher) fund.findViewById(cn.galvizo.emstock.R.id.tv_mobile)).setCurrentItem(1, false); // 净买榜
            // Under 新增占比/总占比, increasePercent (4.56%) is expected before share (1.23%).
            assertEquals("", quotes.missing(fund, "最新", "名称", "净买额", "新增占比/总占比", "星河科技", "600000", "连买\n3天", "+15.00亿", "4.56%", "1.23%"));
        }
    }

    /**
     * Returns the first shown LineChart in depth-first order, or null if none is shown.
     */
    private static com.github.mikephil.charting.charts.LineChart chart(android.view.View v) {
        if (v instanceof com.github.mikephil.charting.charts.LineChart && v.isShown()) return (com.github.mikephil.charting.charts.LineChart) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.github.mikephil.charting.charts.LineChart c = chart(((android.view.ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }
}
