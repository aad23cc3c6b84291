package cn.galvizo.sky.libs.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.galvizo.sky.libs.act.TitleBarActivity;
import cn.galvizo.sky.libs.bar.ImageItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.ToolBar;

/**
 * The page host of the activity base: pages shown in a container, started on top of each other,
 * finished, and switched as tabs from a ToolBar, each through its page lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageHostTest {

    /**
     * Set on HostAct's container in initView, and the id that showPage and showPages are given.
     */
    static final int CONTAINER = 0x7f0a7001;
    /**
     * Shared by every page instance; each test that checks it clears it first.
     */
    static final List<String> log = new ArrayList<>();

    public static class LogPage extends TitlebarPage {
        String name() {
            return getClass().getSimpleName();
        }

        @Override
        public void initView() {
            TextView text = new TextView(getPageActivity());
            text.setText(name());
            setContentView(text);
            log.add(name() + ".view");
        }

        @Override
        protected void onPageResume() {
            super.onPageResume();
            log.add(name() + ".resume");
        }

        @Override
        protected void onPagePause() {
            log.add(name() + ".pause");
        }

        @Override
        public void onPageDestroy() {
            log.add(name() + ".destroy");
        }
    }

    public static class First extends LogPage {
    }

    public static class Second extends LogPage {
    }

    public static class HostAct extends TitleBarActivity {
        ToolBar toolBar;
        Page[] tabs;

        @Override
        public void initView() {
            LinearLayout root = new LinearLayout(this);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            root.addView(container);
            toolBar = new ToolBar(this, null);
            root.addView(toolBar);
            setContentView(root);
        }

        @Override
        protected void initData() {
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesStartFinishAndFollowTheActivity() {
        log.clear();
        ActivityController<HostAct> controller = Robolectric.buildActivity(HostAct.class).setup();
        HostAct act = controller.get();
        // A record with a class makes the page itself, tagged with the class name, which is how it
        // is found below.
        act.showPage(CONTAINER, new PageRecord(null, First.class), false);
        // Page transactions run through the main looper, so nothing is shown or resumed until it
        // idles.
        idle();
        First first = (First) act.getSupportFragmentManager().findFragmentByTag(First.class.getName());
        assertTrue(first.isPageActive());
        assertEquals("First", ((TextView) first.getContentView()).getText().toString());

        Second second = new Second();
        // Starting a page on top pauses the one below it.
        first.startPage(second);
        idle();
        assertFalse(first.isPageActive());
        assertTrue(second.isPageActive());

        // Finishing the top page resumes the one below it.
        second.finishPage();
        idle();
        assertTrue(first.isPageActive());

        controller.pause().stop().destroy();
        // Second is destroyed only after First has resumed. The activity's pause and destroy then
        // reach First alone.
        assertEquals(Arrays.asList("First.view", "First.resume", "First.pause", "Second.view", "Second.resume",
                "Second.pause", "First.resume", "Second.destroy", "First.pause", "First.destroy"), log);
    }

    @Test
    public void toolBarSelectsTheTabPage() {
        log.clear();
        HostAct act = Robolectric.buildActivity(HostAct.class).setup().get();
        act.tabs = new Page[]{new First(), new Second()};
        // A bar index is a position in tabs, since the items below take ids 0 and 1 in that order.
        act.toolBar.setOnBarMenuSelectedListener((index, item) -> act.showPage(act.tabs[index]));
        act.tabs[0].attachBar(act.toolBar, new TextItem(0, "first"));
        act.tabs[1].attachBar(act.toolBar, new TextItem(1, "second"));
        // Tab 1 is shown first. setCurrentItem keeps the bar in step with it, because showPages
        // does not move the bar here.
        act.showPages(CONTAINER, act.tabs, 1);
        act.toolBar.setCurrentItem(1);
        idle();
        assertFalse(act.tabs[0].isPageActive());
        assertTrue(act.tabs[1].isPageActive());

        // Clicking item 0 goes through the bar's listener to showPage, which swaps the active
        // page.
        act.toolBar.getBarMenu().get(0).getView().performClick();
        idle();
        assertEquals(0, act.toolBar.getCurrentItem());
        assertTrue(act.tabs[0].isPageActive());
        assertFalse(act.tabs[1].isPageActive());
        assertTrue(act.toolBar.getBarMenu().get(0).getView().isSelected());
    }

    /** MainAct's tabs: image items tagged with their word show it under the image, and a click beside the image selects the tab. */
    @Test
    public void imageTabsShowTheirWords() {
        HostAct act = Robolectric.buildActivity(HostAct.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        act.toolBar.setOnBarMenuSelectedListener((index, item) -> clicked.add(index));
        for (String word : new String[]{"行情", "首页"}) {
            // Each item's id is the count before it is added, so the ids are 0 and 1.
            ImageItem item = new ImageItem(act.toolBar.getItemCount(), 0);
            item.setTag(word);
            act.toolBar.getBarMenu().add(item);
        }
        act.toolBar.refresh();
        // The item's view sits inside a tab view whose second child is the word label.
        android.view.ViewGroup tab = (android.view.ViewGroup) act.toolBar.getBarMenu().get(1).getView().getParent();
        assertEquals("首页", ((TextView) tab.getChildAt(1)).getText().toString());
        // The click lands on the tab, not on the image, and must still select index 1.
        tab.performClick();
        assertEquals(Arrays.asList(1), clicked);
        assertEquals(1, act.toolBar.getCurrentItem());
    }
}
