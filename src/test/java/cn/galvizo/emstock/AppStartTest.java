package cn.galvizo.emstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.galvizo.sky.libs.bar.ToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** BootAct, agreed, hands off to MainAct, which opens on Home (tab 2); each of the five tab items shows its page. */
    @Test
    public void bootReachesMainActAndEveryTabShows() throws Exception {
        Activity main = AppStart.launch().get();
        assertEquals(AppStart.MAIN, main.getClass().getName());
        ToolBar bar = main.findViewById(R.id.tool_bar);
        assertEquals(5, bar.getBarMenu().getItems().size());
        assertEquals(2, bar.getCurrentItem());
        for (int i = 0; i < 5; i++) {
            bar.getBarMenu().getItems().get(i).getView().performClick();
            AppStart.idle(100);
            Fragment page = (Fragment) main.getClass().getMethod("getCurrentPage").invoke(main);
            assertEquals(i, bar.getCurrentItem());
            assertTrue("tab " + i + ": " + page, page != null && page.getView() != null && page.getView().isShown());
        }
    }
}
