package cn.galvizo.acg.act.focus.tabset;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.sky.libs.act.EMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Home tab set-up (编辑 beside the tab strip): the user's tabs as tiles, 编辑 switches to sorting. */
@RunWith(RobolectricTestRunner.class)
public class TabFocusCunstomSetActTest {

    @Test
    public void showsTheTabsAsTilesAndEditSwitchesToSorting() throws Exception {
        Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
        TabFocusCunstomSetAct.start((EMActivity) from, 0);
        View root = Served.started(from).getWindow().getDecorView();
        assertTrue(Served.texts(root).toString(), Screens.shows(root, "我的栏目", "编辑", "盘面", "推荐", "滚动", "要闻"));
        // getLocationOnScreen fills x at index 0 and y at index 1.
        int[] first = new int[2], second = new int[2];
        Screens.text(root, "盘面").getLocationOnScreen(first);
        Screens.text(root, "推荐").getLocationOnScreen(second);
        assertTrue(first[1] == second[1] && second[0] > first[0]); // tiles side by side in the grid
        assertTrue(Screens.tap(root, "编辑"));
        // The same root is reused because 编辑 switches modes in place, and the button then reads
        // 完成.
        assertTrue(Served.texts(root).toString(), Screens.shows(root, "完成"));
    }
}
