package cn.galvizo.acg.act.market.business.ashare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HuShenPageTest {

    /** 行情 › 沪深: the index cards and the 涨幅榜 rows the quote server answers, with price and boxed change (readable on its box). */
    @Test
    public void showsIndexesAndTheRiseList() throws Exception {
        // try-with-resources closes the QuoteScreens whether the asserts pass or throw.
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // Index 1 is 沪深 in the sub-tab order 自选, 沪深, 板块, 全球, 港股, 更多.
            QuoteScreens.marketTab(main, 1);
            // An empty result means every listed text was on screen; the names, codes and prices
            // are the rows QuoteScreens serves.
            assertEquals("", quotes.missing(main, "涨幅榜", "星河科技", "600000", "10.00", "+9.87%", "东方电子", "11.00", "+8.87%"));
            // The page must have asked both of these paths.
            assertTrue(quotes.paths.toString(), quotes.paths.contains("2600") && quotes.paths.contains("2700"));
            // the change reads white on its rising box (the box was pale pink)
            assertTrue(Screens.contrast(main.getWindow().getDecorView(), "+9.87%") >= 3);
        }
    }

    /**
     * A tap on a 涨幅榜 row opens the stock screen on that row's stock (name and code in its title). The row is found by
     * its code: the index cards above it (goods 1, 399001) are served the same name, and may show first.
     */
    @Test
    public void rowTapOpensThatStock() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 1);
            assertEquals("", quotes.missing(main, "东方电子", "600001"));
            // Tapped by code, not by name, since the index cards carry the same served name.
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "600001"));
            // The activity the tap started, now brought up.
            Activity stock = quotes.follow(main);
            assertEquals(cn.galvizo.acg.act.quote.QuoteHomeAct.class, stock.getClass());
            assertEquals("", quotes.missing(stock, "东方电子", "600001"));
        }
    }
}
