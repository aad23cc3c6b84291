package cn.galvizo.acg.act.market.business.ashare;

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
public class HuShenTopListMoreActTest {

    /** 沪深's 科创板 card opens the board's rankings: the board tabs over its ranking rows. */
    @Test
    public void kcbCardOpensTheRankings() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // Index 1 is the 沪深 sub-tab.
            QuoteScreens.marketTab(main, 1);
            assertEquals("", quotes.missing(main, "科创板"));
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "科创板"));
            Activity ranks = quotes.follow(main);
            // The board's rankings list the same served rows as 沪深's rise list: 星河科技 600000 and
            // 东方电子.
            assertEquals("", quotes.missing(ranks, "科创", "星河科技", "600000", "9.87%", "东方电子", "8.87%"));
        }
    }
}
