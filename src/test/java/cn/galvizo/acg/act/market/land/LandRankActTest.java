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
public class LandRankActTest {

    /** The landscape rankings (沪深's 横屏, LandRankAct.startRank): the tab list beside the head row, each row's cells under their heads. */
    @Test
    public void showsTheRankingRows() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            LandRankAct.startRank((EMActivity) main, -1, true);
            Activity land = quotes.follow(main);
            // The texts are checked before the edges because left gives -1 for an absent text, and
            // two absent texts would compare equal.
            assertEquals("", quotes.missing(land, "沪深", "上证", "创业", "名称", "最新", "涨幅", "星河科技", "10.00", "9.87%", "中国平安", "15.00"));
            // A head and its cells start at the same left edge, with no tolerance.
            assertEquals(left(land.getWindow().getDecorView(), "涨幅"), left(land.getWindow().getDecorView(), "9.87%"));
            assertEquals(left(land.getWindow().getDecorView(), "成交额"), left(land.getWindow().getDecorView(), "105.00"));
        }
    }

    /** The on-screen left edge of the view showing this text. */
    private static int left(View v, String text) {
        // Unlike centre, this ignores isShown, so the first match in tree order wins even if it is
        // hidden.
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
