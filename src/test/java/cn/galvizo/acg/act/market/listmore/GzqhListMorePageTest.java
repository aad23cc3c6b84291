package cn.galvizo.acg.act.market.listmore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GzqhListMorePageTest {

    /** 股指期货 (as 更多 opens it in the page host) opens on its first category and lists the served contracts under the column heads. */
    @Test
    public void listsTheServedContracts() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // The page host is started by class name, with the page class as ROOT_PAGE_INTENT, the
            // way 更多 opens it.
            main.startActivity(new Intent().setClassName(main, "cn.galvizo.acg.uibase.ActivityShell")
                    .putExtra("ROOT_PAGE_INTENT", GzqhListMorePage.class.getName()));
            // follow takes the activity that main started.
            Activity list = quotes.follow(main);
            assertEquals("", quotes.missing(list, "股指期货", "沪深300", "名称", "最新", "涨幅", "星河科技", "10.00", "9.87%"));
        }
    }
}
