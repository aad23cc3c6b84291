package cn.galvizo.acg.act.market.l2.chance.monster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.acg.widget.RatingBarView;

/** The monster-stock list (skstock://monsterstock) lists the served stocks, each with its star rating. */
@RunWith(RobolectricTestRunner.class)
public class L2MonsterActTest {

    @Test
    public void listShowsTheStocksWithStars() throws Exception {
        byte[] list = ("{\"result\":{\"code\":0},\"detail\":[{\"year\":2026,\"rank\":1,\"maxIncrease\":35000,\"blocks\":\"锂电池\","
                + "\"lianBanAmount\":5,\"stockId\":600001,\"stockName\":\"星河科技\",\"stockCode\":\"600001\"}]}").getBytes(StandardCharsets.UTF_8);
        HttpServer server = Served.serve(Collections.singletonMap("/news/AwesomeStock/MonsterStockList", list));
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            assertTrue(AppRouter.openRoute(from, "skstock://monsterstock", null));
            View root = Served.started(from).getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).contains("星河科技")));
            assertNotNull(Served.find(root, RatingBarView.class));
        } finally {
            Served.stop(server);
        }
    }
}
