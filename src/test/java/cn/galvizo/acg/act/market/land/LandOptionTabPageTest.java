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
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.sky.libs.act.EMActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class LandOptionTabPageTest {

    /** The landscape watchlist (自选's 横屏, LandRankAct.startOptionTab): the group tab list beside the group's list, 返回竖屏 under it. */
    @Test
    public void showsTheGroupTabs() throws Exception {
        // The try closes QuoteScreens even when an assertion fails.
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            LandRankAct.startOptionTab((EMActivity) main, 0, true);
            Activity land = quotes.follow(main);
            // An empty result means every text was found. Anything else shows in the assertion's
            // difference.
            assertEquals("", quotes.missing(land, "自选基金", "持仓", "返回竖屏"));
        }
    }

    /** A watched stock's row: name over code, its price under 最新, its cells under their heads (the price slot shows, the cells start after it). */
    @Test
    public void stockRowsStandUnderTheirHeads() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // The stock is watched before the tab opens, so its row is listed.
            OptionGoodsManager.getInstance().addGoods(0L, 600000, true);
            LandRankAct.startOptionTab((EMActivity) main, 0, true);
            Activity land = quotes.follow(main);
            assertEquals("", quotes.missing(land, "星河科技", "600000", "10.00", "9.87%"));
            View decor = land.getWindow().getDecorView();
            // The price and its head must share a centre exactly.
            assertEquals(centre(decor, "最新"), centre(decor, "10.00"));
            assertEquals(centre(decor, "涨幅"), centre(decor, "9.87%"), 4); // the heads are laid out apart from the rows
        }
    }

    /** The on-screen horizontal centre of the view showing this text. */
    private static int centre(View v, String text) {
        // Only shown views count, so the same text in a hidden view is skipped. The result is -1
        // when the text is absent, so the missing check comes first.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // Integer division: a left edge of 100 and a width of 61 give a centre of 130.
            return at[0] + v.getWidth() / 2;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            int x = centre(((ViewGroup) v).getChildAt(i), text);
            if (x >= 0) return x;
        }
        return -1;
    }
}
