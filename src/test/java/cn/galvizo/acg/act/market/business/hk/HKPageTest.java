package cn.galvizo.acg.act.market.business.hk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import nano.ConnectAmountResponse.ConnectAmount_Response;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HKPageTest {

    /** 行情 › 港股: the HK indexes, the entries to the connect pages and the 主板涨幅榜 rows with their footer. */
    @Test
    public void showsTheHongKongLists() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // Index 4 is the 港股 sub-tab.
            QuoteScreens.marketTab(main, 4);
            assertEquals("", quotes.missing(main, "沪股通", "南北资金", "主板涨幅榜", "星河科技", "10.00", "+9.87%", "查看更多"));
        }
    }

    /** The connect quotas (2800): each direction's day quota 520亿 of which 320亿 is left, so 200亿 has flowed in. */
    public static void serveQuotas(QuoteScreens quotes) {
        ConnectAmount_Response amounts = new ConnectAmount_Response();
        // One quota record per direction; the Shanghai and Shenzhen pages both read this one
        // answer.
        int[] directions = {50, 5, 51, 15};
        amounts.responseData = new ConnectAmount_Response.ExchangeConnectAmount[directions.length];
        for (int i = 0; i < directions.length; i++) {
            // 52000000000 is 520亿 and 32000000000 is 320亿 (1亿 = 100000000), so 520 − 320 = 200
            // gives the 200.00亿 shown as 净流入.
            amounts.responseData[i] = new ConnectAmount_Response.ExchangeConnectAmount().setTradeDirection(directions[i])
                    .setTradeDate(20261211).setTradeTime(150000).setInitAmount(52000000000L).setCurrentAmount(32000000000L);
        }
        // Put before launch, so the first 2800 request already gets it.
        quotes.bin.put("2800", QuoteScreens.wrap(amounts));
    }

    /** 港股 › 沪股通: the three index cards, 沪股通 and 港股通(沪) with their inflow and balance, and the 沪股通 list. */
    @Test
    public void shanghaiConnectShowsQuotasAndList() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // The quotas are served before launch, as the connect page asks for them when it
            // opens.
            serveQuotas(quotes);
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 4);
            assertEquals("", quotes.missing(main, "沪股通"));
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "沪股通"));
            Activity hgt = quotes.follow(main);
            assertEquals("", quotes.missing(hgt, "沪深港通", "港股通(沪)", "净流入", "200.00亿", "余额", "320.00亿", "星河科技", "600000", "+9.87%"));
        }
    }

    /** 港股 › 深股通: 深股通 and 港股通(深) with their balance and inflow over the 深股通 list. */
    @Test
    public void shenzhenConnectShowsQuotasAndList() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            serveQuotas(quotes);
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 4);
            assertEquals("", quotes.missing(main, "深股通"));
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "深股通"));
            Activity sgt = quotes.follow(main);
            assertEquals("", quotes.missing(sgt, "深港通", "港股通(深)", "余额", "320.00亿", "净流入", "200.00亿", "查看更多", "星河科技", "+9.87%"));
        }
    }

    /** The AH list (港股's AH股 section, opened as HKPage opens it): name, code, price, change and AH premium per row. */
    @Test
    public void ahListShowsPremiums() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // AhPage is opened through ActivityShell.start as HKPage opens it; start takes an
            // EMActivity, hence the cast.
            cn.galvizo.acg.uibase.ActivityShell.start((cn.galvizo.sky.libs.act.EMActivity) main, cn.galvizo.acg.act.market.business.hk.ah.AhPage.class, null);
            Activity ah = quotes.follow(main);
            assertEquals("", quotes.missing(ah, "名称", "价格", "涨跌幅", "AH溢价", "星河科技", "10.00", "9.87%", "1.00%", "中国平安"));
        }
    }
}
