package cn.galvizo.emstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.ToolBar;
import cn.galvizo.sky.libs.page.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** BootAct, agreed, hands off to MainAct; each of the five tab items shows its page. */
    @Test
    public void bootReachesMainActAndEveryTabShows() {
        Activity a = AppStart.launch().get();
        assertTrue(a instanceof MainAct);
        MainAct main = (MainAct) a;
        assertEquals(main.homeTab, ((ToolBar) main.findViewById(R.id.tool_bar)).getCurrentItem());
        ToolBar bar = main.findViewById(R.id.tool_bar);
        for (int i = 0; i < 5; i++) {
            bar.getBarMenu().getItems().get(i).getView().performClick();
            AppStart.idle(100);
            Page page = main.getCurrentPage();
            assertEquals(i, bar.getCurrentItem());
            assertTrue("tab " + i + " " + page, page != null && page.getView() != null && page.getView().isShown());
        }
    }
}
