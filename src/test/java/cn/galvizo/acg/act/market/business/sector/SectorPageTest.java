package cn.galvizo.acg.act.market.business.sector;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SectorPageTest {

    /** 行情 › 板块: the hot sectors of the 涨幅 tab and the rows of the 行业板块 list, both from the rank list. */
    @Test
    public void showsHotSectorsAndSectorRows() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // Index 2 is the 板块 sub-tab.
            QuoteScreens.marketTab(main, 2);
            assertEquals("", quotes.missing(main, "涨幅", "行业板块", "星河科技", "9.87%", "东方电子"));
        }
    }
}
