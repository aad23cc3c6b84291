package cn.galvizo.acg.act.market.business.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class XSBHomePageTest {

    /** 新三板 (in the page host, as 更多 opens it): its title with 返回 and 搜索 (搜索 opens the search screen), index cards, category tabs, and each ranked group's caption over its served rows. */
    @Test
    public void showsGroupsWithTheirRows() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // The same page-host launch, with XSBHomePage as the root page.
            main.startActivity(new Intent().setClassName(main, "cn.galvizo.acg.uibase.ActivityShell")
                    .putExtra("ROOT_PAGE_INTENT", XSBHomePage.class.getName()));
            Activity xsb = quotes.follow(main);
            assertEquals("", quotes.missing(xsb, "返回", "新三板", "搜索", "全部", "创新层", "基础层", "星河科技", "600000", "+9.87%"));
            assertTrue(QuoteScreens.tap(xsb.getWindow().getDecorView(), "搜索"));
            // getNextStartedActivity returns the intent the tap sent, checked here by class name.
            assertEquals("cn.galvizo.acg.act.search.SearchAct", shadowOf(xsb).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
