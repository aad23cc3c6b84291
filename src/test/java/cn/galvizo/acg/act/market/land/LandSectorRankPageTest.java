package cn.galvizo.acg.act.market.land;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.sky.libs.act.EMActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class LandSectorRankPageTest {

    /** The landscape sector rankings (板块's 横屏, LandRankAct.startByCategory): each sector's name and cells under their heads. */
    @Test
    public void rowsStandUnderTheirHeads() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            LandRankAct.startByCategory((EMActivity) main, 7L, true);
            Activity land = quotes.follow(main);
            assertEquals("", quotes.missing(land, "热门板块", "行业板块", "名称", "涨幅", "上涨家数", "星河科技", "9.87%", "100"));
            View decor = land.getWindow().getDecorView();
            assertEquals(left(decor, "名称"), left(decor, "星河科技"));
            assertEquals(left(decor, "涨幅"), left(decor, "9.87%"));
            assertEquals(left(decor, "上涨家数"), left(decor, "100"));
        }
    }

    /** The on-screen left edge of the view showing this text. */
    private static int left(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return at[0];
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            int x = left(((ViewGroup) v).getChildAt(i), text);
            if (x >= 0) return x;
        }
        return -1;
    }
}
