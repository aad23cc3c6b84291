package cn.galvizo.acg.act.message.optionstrategy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 自选+策略 as its route opens it: the day's watchlist stocks hit by strategies; the calendar picks another day. */
@RunWith(RobolectricTestRunner.class)
public class MsgOptionStrategyActTest {

    @Test
    public void listsTheDaysHitsAndTheCalendarAsksForAnotherDay() throws Exception {
        // The reply's date is in epoch milliseconds and is shown in the heading. Each hit is shown
        // as strategy name, a dash, then pool name.
        HttpServer server = Screens.serve("/SmartInvestment/StrategyHitZxg/PushLogs", "{\"result\":{\"code\":0},\"detail\":{\"date\":1765500000000,\"pushLogs\":["
                + "{\"stockPoolId\":1,\"strategyId\":1,\"strategyName\":\"趋势突破\",\"stockPoolName\":\"突破池\",\"stock\":{\"name\":\"星河科技\",\"code\":\"600001\",\"exchange\":1,\"id\":1600001}}]}}");
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            assertTrue(AppRouter.openRoute(from, "skstock://message-optionstrategy", null));
            Activity hits = Served.started(from);
            View root = hits.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "返回", "自选+策略", "当日 (2025-12-12) 你的自选股入选策略明细如下:", "星河科技", "趋势突破-突破池"));

            assertTrue(hits.findViewById(R.id.n_7f09037c).performClick());
            // The calendar opens as a dialog.
            assertTrue(Served.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Screens.tap(picker, "完成"));
            // The first fetch was made on opening, and 完成 fetches again for the picked day, hence
            // two hits.
            assertTrue(Served.idleUntil(() -> Screens.hits("/SmartInvestment/StrategyHitZxg/PushLogs") == 2));
        } finally {
            server.stop(0);
        }
    }
}
