package cn.galvizo.acg.act.fund.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundRankPageTest {

    /** The fund ranking (基金排行, as the fund home opens it) shows each served fund with its values under the column heads. */
    @Test
    public void rankingShowsTheFundsValues() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Fund/List", "{\"flush\":true,\"end\":true,\"list\":[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\",\"unitNav\":1.2345,\"yieldDay1\":0.0123}]}");
            Activity main = app.start();
            ActivityShell.start((cn.galvizo.sky.libs.act.EMActivity) main, FundRankPage.class, null);
            Activity act = ServedApp.next(main);
            // yieldDay1 0.0123 is expected exactly as served, not as a percent; unitNav 1.2345
            // keeps its four places.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*单位净值\\|日涨幅\\|.*优质精选\\|110011\\|1.2345\\|0.0123\\|.*")));
            ServedApp.png(act, "rank");
        }
    }

    /** 关闭 and 搜索 show in the title bar with room to tap: 搜索 opens the fund search, 关闭 closes the ranking. */
    @Test
    public void closeAndSearchShowAndWork() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            ActivityShell.start((cn.galvizo.sky.libs.act.EMActivity) main, FundRankPage.class, null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*关闭\\|搜索\\|基金排行\\|.*")));
            // Each title item must be laid out with a non-zero size to have room to tap.
            for (String word : new String[]{"关闭", "搜索"}) {
                // The text view itself may not take clicks. The walk climbs to the nearest
                // ancestor with a click listener, and that ancestor's size is checked.
                View item = ServedApp.find(act.getWindow().getDecorView(), word);
                while (!item.hasOnClickListeners()) item = (View) item.getParent();
                assertTrue(word + " " + item.getWidth() + "x" + item.getHeight(), item.getWidth() > 0 && item.getHeight() > 0);
            }
            assertTrue(ServedApp.click(act, "搜索"));
            // Other activities may start before the search, so started intents are drained until
            // the fund search appears or none remain.
            Intent started = shadowOf(act).getNextStartedActivity();
            while (started != null && !FundSearchAct.class.getName().equals(started.getComponent().getClassName())) started = shadowOf(act).getNextStartedActivity();
            assertEquals(FundSearchAct.class.getName(), started == null ? null : started.getComponent().getClassName());
            assertTrue(ServedApp.click(act, "关闭"));
            // 关闭 finishes the ranking rather than opening anything.
            assertTrue(act.isFinishing());
        }
    }
}
