package cn.galvizo.acg.act.market.business.more;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MoreProductPageTest {

    /** 更多 (in the page host, as the market tab opens it): each section's caption heads its own labels. */
    @Test
    public void eachSectionHeadsItsLabels() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // Opened as the market tab opens it: the page host by class name, with
            // ROOT_PAGE_INTENT naming the page.
            main.startActivity(new Intent().setClassName(main, "cn.galvizo.acg.uibase.ActivityShell")
                    .putExtra("ROOT_PAGE_INTENT", MoreProductPage.class.getName()));
            Activity more = quotes.follow(main);
            assertEquals("", quotes.missing(more, "上证A股", "上证回购"));
            List<String> shown = QuoteScreens.shown(more);
            // Texts are read in screen order, so the text just after each caption is its first
            // label: A股 before 上证A股, 债券 before 上证回购, 基金 before ETF基金.
            assertEquals("上证A股", shown.get(shown.indexOf("A股") + 1));
            assertEquals("上证回购", shown.get(shown.indexOf("债券") + 1));
            assertEquals("ETF基金", shown.get(shown.indexOf("基金") + 1));
        }
    }
}
