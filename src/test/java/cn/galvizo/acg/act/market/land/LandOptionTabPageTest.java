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
public class LandOptionTabPageTest {

    /** The landscape watchlist (自选's 横屏, LandRankAct.startOptionTab): the group tab list beside the group's list, 返回竖屏 under it. */
    @Test
    public void showsTheGroupTabs() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            LandRankAct.startOptionTab((EMActivity) main, 0, true);
            Activity land = quotes.follow(main);
            assertEquals("", quotes.missing(land, "自选基金", "持仓", "返回竖屏"));
        }
    }
}
