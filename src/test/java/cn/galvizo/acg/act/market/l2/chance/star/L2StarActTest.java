package cn.galvizo.acg.act.market.l2.chance.star;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class L2StarActTest {

    /** skstock://starstock shows this year's star stocks in the screen's own pager: name, price, change, reason, comment. */
    @Test
    public void listsThisYearsStars() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // Reason and comment come from this reply. 12.00 and 7.87% are not in it.
            quotes.json.put("news/AwesomeStock/StarStockList", "{\"result\":{\"code\":0},\"detail\":[{\"stockName\":\"华夏银行\","
                    + "\"stockCode\":\"600002\",\"stockId\":600002,\"reason\":\"业绩超预期\",\"comment\":\"银行板块明星股\"}]}");
            quotes.launch();
            Activity star = quotes.route("skstock://starstock");
            assertEquals("", quotes.missing(star, "华夏银行", "12.00", "7.87%", "业绩超预期", "银行板块明星股"));
        }
    }
}
