package cn.galvizo.acg.act.market.land;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.sky.libs.act.EMActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class LandRankActTest {

    /** The landscape rankings (沪深's 横屏, LandRankAct.startRank): the head row over each stock's name, price and change. */
    @Test
    public void showsTheRankingRows() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            LandRankAct.startRank((EMActivity) main, -1, true);
            Activity land = quotes.follow(main);
            assertEquals("", quotes.missing(land, "名称", "最新", "涨幅", "星河科技", "10.00", "9.87%", "中国平安", "15.00"));
        }
    }
}
