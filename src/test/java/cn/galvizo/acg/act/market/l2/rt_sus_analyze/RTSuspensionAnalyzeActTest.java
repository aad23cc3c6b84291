package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.share.model.UserManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RTSuspensionAnalyzeActTest {

    /** skstock://rt_suspension_analyze (logged in): the day's limit-up counts, then each block's head and its stocks. */
    @Test
    public void showsCountsAndBlocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            quotes.json.put("news/MaxRisedAnalyze/Index", "{\"result\":{\"code\":0},\"detail\":{\"xg\":38,\"lb\":12,\"yzb\":5,\"fbl\":76,\"ztb\":52,"
                    + "\"ztdk\":312,\"blockList\":[{\"blockName\":\"机器人\",\"blockId\":2000001,\"reason\":\"产业催化不断\",\"stockList\":[{\"stockName\":\"星河科技\","
                    + "\"stockCode\":\"600000\",\"stockId\":600000,\"bs\":3,\"isYzb\":true,\"reason\":\"减速器\"}]}]}}");
            quotes.launch();
            // Set before routing, as the screen is tested logged in.
            UserManager.getInstance().setLoginType(1);
            Activity rt = quotes.route("skstock://rt_suspension_analyze");
            // Of the served counts, only 52 (ztb) and 38 (xg) are checked.
            assertEquals("", quotes.missing(rt, "涨停板数", "52", "封板率", "封停数", "38", "机器人", "产业催化不断", "星河科技", "600000", "减速器"));
        }
    }
}
