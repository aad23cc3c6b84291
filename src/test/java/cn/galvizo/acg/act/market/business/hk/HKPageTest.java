package cn.galvizo.acg.act.market.business.hk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HKPageTest {

    /** 行情 › 港股: the HK indexes, the entries to the connect pages and the 主板涨幅榜 rows with their footer. */
    @Test
    public void showsTheHongKongLists() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 4);
            assertEquals("", quotes.missing(main, "沪股通", "南北资金", "主板涨幅榜", "星河科技", "10.00", "+9.87%", "查看更多"));
        }
    }
}
