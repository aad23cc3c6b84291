package cn.galvizo.acg.act.quote.zcjj;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

/** 重仓基金: the funds holding a stock (Fund/Fund/HeavyFund) listed by name and code beside the column heads; the bar's 搜索 and 返回 take room and act. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class QuoteZcjjActTest {

    @Test
    public void servedFundsAreListedUnderTheColumnHeads() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            // The server answers this protocol id with this JSON.
            server.json.put("Fund/Fund/HeavyFund", "{\"result\":{\"code\":0},\"detail\":[{\"fundId\":1001,\"fundName\":\"星河成长混合\","
                    + "\"fundAbbr\":\"星河成长混合\",\"fundCode\":\"001001\",\"unitNav\":1.2345}]}");
            Activity main = server.open(AppStart.launch());
            QuoteZcjjAct.start(main, new Goods(600519, "星河科技", "600519", 0, 2));
            Activity act = server.open(AppStart.follow(main, 1000));
            View root = act.getWindow().getDecorView();
            // The title joins the stock name with 重仓基金.
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList(
                    "星河科技 - 重仓基金", "基金名称", "估算净值", "星河成长混合", "001001"))));
            assertTrue(QuoteScreens.tap(root, "搜索")); // a word with no room on screen is not tapped
            // Robolectric records the started activity instead of launching it.
            assertEquals(SearchAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
            assertTrue(QuoteScreens.tap(root, "返回"));
            // 返回 finishes this activity.
            assertTrue(act.isFinishing());
        }
    }
}
