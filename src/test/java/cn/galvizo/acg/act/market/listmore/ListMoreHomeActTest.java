package cn.galvizo.acg.act.market.listmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ListMoreHomeActTest {

    /** 沪深's index 更多 opens the full index list: the column heads, and rows of the indexes asked for, their names, codes and values in the columns. */
    @Test
    public void indexMoreListsTheIndexes() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // Tab 1 is 沪深.
            QuoteScreens.marketTab(main, 1);
            // The text is checked first, so a failure names 更多 instead of only a failed tap.
            assertEquals("", quotes.missing(main, "更多"));
            // tap must report a hit within pageSwitcher, or the next screen is never started.
            assertTrue(QuoteScreens.tap(main.findViewById(cn.galvizo.emstock.R.id.pageSwitcher), "更多"));
            Activity list = quotes.follow(main);
            assertEquals("", quotes.missing(list, "名称", "涨幅", "东方电子", "000001", "8.87%", "399001", "000300"));
        }
    }
}
