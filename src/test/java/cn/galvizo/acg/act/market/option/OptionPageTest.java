package cn.galvizo.acg.act.market.option;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OptionPageTest {

    /** A new user's empty 自选 offers the four hot stocks the server recommends, each with its code and change. */
    @Test
    public void emptyWatchlistShowsFourHotStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            StringBuilder stocks = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                stocks.append(i == 0 ? "" : ",").append("{\"id\":").append(600000 + i).append(",\"name\":\"").append(QuoteScreens.NAMES[i])
                        .append("\",\"code\":\"").append(600000 + i).append("\",\"exchange\":1,\"category\":1}");
            }
            quotes.json.put("stock/GangZiTrend/NoSelectionNotice", "{\"result\":{\"code\":0},\"detail\":{\"subTitle\":\"大家都在看\",\"topStockList\":[" + stocks + "]}}");
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 0);
            assertEquals("", quotes.missing(main, "星河科技", "东方电子", "华夏银行", "长江电力", "600003", "9.87%", "6.87%"));
        }
    }
}
