package cn.galvizo.acg.act.market.business.global;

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
public class GlobalPageTest {

    /** 行情 › 更多 › 全球指数 opens the global page, which asks /2700 for its indexes and market sections and shows their rows, each change readable on its box. */
    @Test
    public void moreOpensTheGlobalIndexes() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // The section captions 美洲市场 and 欧洲市场 come from this template entry, so it is put in
            // before launch.
            quotes.templates.put("全球V0", new String[] {"全球", "美洲市场", "欧洲市场"});
            Activity main = quotes.launch();
            // Index 5 is the 更多 sub-tab.
            QuoteScreens.marketTab(main, 5);
            assertEquals("", quotes.missing(main, "全球指数"));
            assertTrue(QuoteScreens.tap(main.getWindow().getDecorView(), "全球指数"));
            Activity global = quotes.follow(main);
            assertEquals("", quotes.missing(global, "美洲市场", "欧洲市场", "星河科技", "10.00", "9.87%", "东方电子", "11.00"));
            // each change reads in the rise colour on its fill (the rows' boxes were pale pink)
            assertTrue(Screens.contrast(global.getWindow().getDecorView(), "9.87%") >= 3);
        }
    }
}
