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
            // Every text must be present first, because left returns -1 for an absent one.
            assertEquals("", quotes.missing(land, "热门板块", "行业板块", "名称", "涨幅", "上涨家数", "星河科技", "9.87%", "100"));
            View decor = land.getWindow().getDecorView();
            // Names, cells and heads must share their left edge exactly.
            assertEquals(left(decor, "名称"), left(decor, "星河科技"));
            assertEquals(left(decor, "涨幅"), left(decor, "9.87%"));
            assertEquals(left(decor, "上涨家数"), left(decor, "100"));
        }
    }

    /** A sector's arrow opens its stocks (LandSectorStockPage): the sector over its stocks, each name over code, price under 最新, cells under their heads. */
    @Test
    public void aSectorsStocksStandUnderTheirHeads() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            LandRankAct.startByCategory((EMActivity) main, 7L, true);
            Activity land = quotes.follow(main);
            // The sector row must be on screen before its arrow is looked for.
            assertEquals("", quotes.missing(land, "星河科技"));
            // arrow returns null when no shown, clickable view has that id, and then this throws.
            arrow(land.getWindow().getDecorView()).performClick();
            // The sector's stocks are expected in the same activity, so the check stays on land.
            assertEquals("", quotes.missing(land, "最新", "东方电子", "600001", "11.00", "8.87%"));
            View decor = land.getWindow().getDecorView();
            // Centres may differ by up to 4 px here, as in the rows of the watchlist.
            assertEquals(centre(decor, "最新"), centre(decor, "11.00"), 4);
            assertEquals(centre(decor, "涨幅"), centre(decor, "8.87%"), 4);
        }
    }

    /** The on-screen horizontal centre of the shown view with this text. */
    private static int centre(View v, String text) {
        // Only shown views count, so texts kept in hidden views do not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return at[0] + v.getWidth() / 2;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            int x = centre(((ViewGroup) v).getChildAt(i), text);
            if (x >= 0) return x;
        }
        return -1;
    }

    private static View arrow(View v) {
        // All three must hold: the id, a click listener and being shown. The first such view in
        // tree order is used.
        if (v.getId() == cn.galvizo.emstock.R.id.n_7f0903de && v.hasOnClickListeners() && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View a = arrow(((ViewGroup) v).getChildAt(i));
            if (a != null) return a;
        }
        return null;
    }

    /** The on-screen left edge of the view showing this text. */
    private static int left(View v, String text) {
        // isShown is not checked, so a hidden view with the text can answer first.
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
