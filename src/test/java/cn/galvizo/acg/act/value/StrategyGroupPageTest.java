package cn.galvizo.acg.act.value;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * MainAct's tab 1 (shown here in the page host behind MainAct's check): the strategy page lists the strategies of the
 * chosen tag under the tag strip (each with its live room's latest message), a tap on another tag lists that tag's;
 * 精选 lists the chosen stocks' pools (their names masked for a user without its permission, with the notice to open
 * it) and 自定义 the custom picks with their stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class StrategyGroupPageTest {

    /**
     * Each reply begins with this prefix and closes it with one extra brace.
     */
    private static final String OK = "{\"result\":{\"code\":0},\"detail\":";

    @Test
    public void tabsShowTheirStrategiesAndStocks() throws Exception {
        // The reply depends on the request body: a body naming the zx tag gets 趋势追踪, and any other
        // gets 龙头战法. This is how the second tag's list is told apart from the first's.
        Function<String, Object> list = body -> OK + "{\"emappStrategyList\":[{\"strategyId\":1,\"strategyName\":\""
                + (body.contains("zx") ? "趋势追踪" : "龙头战法") + "\",\"smallStrategyName\":\"短线\",\"liveRoom\":{\"freshContent\":\"今日量价突破池新增2只\"},\"stockPoolList\":[{\"stockPoolName\":\"龙头池\","
                + "\"stockList\":[{\"name\":\"星河科技\",\"code\":\"600001\",\"exchange\":1,\"id\":1600001}]}]}]}}";
        // Paths map either to a fixed reply or to a function of the request body.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of(
                "SmartInvestment/Strategy/StrategyTagList", OK + "[{\"code\":\"dx\",\"title\":\"短线掘金\"},{\"code\":\"zx\",\"title\":\"中线趋势\"}]}",
                "SmartInvestment/Strategy/StrategyList", list,
                "SmartInvestment/Strategy/ChosenList", OK + "{\"chosenStock\":{\"stockList\":[{\"stock\":{\"name\":\"远山制造\",\"code\":\"000002\",\"id\":2},"
                        + "\"strategyList\":[{\"strategyName\":\"趋势追踪\",\"stockPoolName\":\"趋势池\"}]}]}}}",
                "business/CustomStock/GetCustomPickStockList", OK + "[{\"pickStockType\":1,\"name\":\"放量突破选股\",\"totalSize\":12,"
                        + "\"stockList\":[{\"stock\":1600003,\"name\":\"青松医药\",\"code\":\"600003\",\"exchange\":1}]}]}"))) {
            Activity act = ProtocolAnswers.shell(StrategyGroupPage.class);
            View screen = act.getWindow().getDecorView();
            List<String> shown = ProtocolAnswers.shows(act, "短线掘金", "中线趋势", "龙头战法", "(短线)", "星河科技", "龙头池", "今日量价突破池新增2只");
            assertTrue(shown.toString(), shown.containsAll(List.of("短线掘金", "中线趋势", "龙头战法", "(短线)", "星河科技", "龙头池", "今日量价突破池新增2只")));
            // the live room's latest message reads on its fill (it was white on the card's near-white row)
            assertTrue(Screens.contrast(screen, "今日量价突破池新增2只") >= 3);

            assertTrue(ProtocolAnswers.tap(screen, "中线趋势"));
            shown = ProtocolAnswers.shows(act, "趋势追踪");
            // 龙头战法 must be gone, which proves the tag's list replaces the old one rather than
            // adding to it.
            assertTrue(shown.toString(), shown.contains("趋势追踪") && !shown.contains("龙头战法"));

            assertTrue(ProtocolAnswers.tap(screen, "精选"));
            // **** is how a masked pool stock's name shows.
            shown = ProtocolAnswers.shows(act, "趋势池", "****");
            assertTrue(shown.toString(), shown.containsAll(List.of("趋势池", "****"))); // names stay hidden without the 精选 permission
            // A contrast of at least 3 against what lies under the text counts as readable.
            assertTrue(Screens.contrast(screen, "开通策略精选，查看完整入选股票") >= 3); // it was grey on the green strip

            assertTrue(ProtocolAnswers.tap(screen, "自定义"));
            // The count comes from totalSize, not from the listed stocks: one stock is served, yet
            // "共12只" shows.
            shown = ProtocolAnswers.shows(act, "放量突破选股", "共12只", "青松医药");
            assertTrue(shown.toString(), shown.containsAll(List.of("放量突破选股", "共12只", "青松医药")));
            // Custom picks must not show the permission notice.
            assertFalse(shown.toString(), shown.contains("开通权限，查看选股结果"));
        }
    }
}
