package cn.galvizo.acg.act.godeye_look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

/**
 * The fake quote server is opened and closed per test, so no answer set here leaks into another
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FengkouActTest {

    /**
     * One sector used twice: as the first day's strong sector and as the strong theme's own
     * sector.
     */
    private static final String ROBOT = "{\"id\":2000001,\"name\":\"机器人\",\"code\":\"BK0001\",\"exchange\":2,\"category\":8}";

    /** skstock://fengkou-fullview: the range, and per day the index close and change over that day's strong sectors; 返回 closes it. */
    @Test
    public void fullviewShowsEachDaysSectors() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // Prices come in ten-thousandths and changes in hundredths of a percent: 33805000
            // shows as 3380.50 and 123 as 1.23%. Days arrive newest first, yet the range reads
            // from the earlier 12-10 to the later 12-11.
            quotes.json.put("SmartInvestment/FengKou/HotSpotView", "{\"result\":{\"code\":0},\"detail\":["
                    + "{\"date\":1765411200000,\"szPrice\":33805000,\"szChange\":123,\"blockInfoList\":[{\"colorType\":1,\"count\":5,\"bk\":" + ROBOT + "}]},"
                    + "{\"date\":1765324800000,\"szPrice\":33400000,\"szChange\":-45,\"blockInfoList\":[{\"colorType\":2,\"count\":4,\"bk\":"
                    + "{\"id\":2000003,\"name\":\"光伏\",\"code\":\"BK0003\",\"exchange\":2,\"category\":8}}]}]}");
            quotes.launch();
            Activity fullview = quotes.route("skstock://fengkou-fullview");
            // An empty string means every text was found; otherwise the failure names the missing
            // ones.
            assertEquals("", quotes.missing(fullview, "风口全景", "统计区间：12-10 到 12-11", "12-11", "3380.50　1.23%", "机器人", "12-10", "光伏"));
            assertTrue(QuoteScreens.tap(fullview.getWindow().getDecorView(), "返回"));
            assertTrue(fullview.isFinishing());
        }
    }

    /** skstock://fengkou-strongbk: a theme's summary and date, its sector with the sector's change, and its stocks with theirs. */
    @Test
    public void strongSectorsShowThemeSectorAndStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            quotes.json.put("SmartInvestment/FengKou/PowerThemeList", "{\"result\":{\"code\":0,\"viewState\":\"p1\"},\"detail\":{\"list\":[{\"date\":1765411200000,"
                    + "\"summary\":\"人形机器人量产在即\",\"fkTypeName\":\"机器人\",\"bk\":" + ROBOT + ",\"goods\":["
                    + "{\"id\":600000,\"name\":\"星河科技\",\"code\":\"600000\",\"exchange\":1,\"category\":1}]}]}}");
            quotes.launch();
            Activity strong = quotes.route("skstock://fengkou-strongbk");
            // The theme list carries no change figures, so the 9.87% beside the stock comes from a
            // separate quote answer.
            assertEquals("", quotes.missing(strong, "风口主线", "人形机器人量产在即", "12-11", "所属板块", "机器人", "星河科技　9.87%"));
        }
    }
}
