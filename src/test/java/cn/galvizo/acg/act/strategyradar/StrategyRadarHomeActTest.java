package cn.galvizo.acg.act.strategyradar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.MarketChangesResponse.MarketChanges_Response;
import nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * The strategy radar opened by its route: 市场异动 lists the day's moved stocks (name and code) under their date, 自选共振 the
 * watchlist's; an empty answer shows each tab's note. The answer counts only with the request's X-Request-Id sent back, as the
 * server here does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class StrategyRadarHomeActTest {

    @Test
    public void routeListsTheMarketMovesByDay() throws Exception {
        // Each entry's date (current) is shown as month-day, so 20231115 heads its rows as 11-15.
        MarketChanges_Response moves = new MarketChanges_Response();
        moves.outputParam = new Result_Detail[]{
                new Result_Detail().setId(1600001).setName("星河科技").setCode("600001").setExchange(1).setCurrent(20231115),
                new Result_Detail().setId(2).setName("远山制造").setCode("000002").setCurrent(20231114)};
        // The watchlist holds only 1600003, the stock the monitor answer names, so 自选共振 has a row
        // to show.
        OptionGoodsManager.getInstance().clear();
        OptionGoodsManager.getInstance().addGoods(0, 1600003, true);
        // The time is in epoch milliseconds.
        String monit = "{\"result\":{\"code\":0},\"detail\":[{\"time\":1700000000000,\"content\":\"放量上攻\","
                + "\"stock\":{\"id\":1600003,\"name\":\"东岭电气\",\"code\":\"600003\",\"exchange\":1}}]}";
        // Each protocol id maps to its answer: protobuf bytes for the strategy, JSON for the
        // monitor list.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("strategy/9901", answer(moves),
                "SmartInvestment/StrategicRadar/GetStockMonitList", monit))) {
            Activity act = ProtocolAnswers.openRoute("skstock://strategy-radar");
            // shows waits for the wanted texts and returns what is on screen.
            List<String> shown = ProtocolAnswers.shows(act, "策略雷达", "市场异动", "自选共振", "11-15", "星河科技", "600001", "11-14", "远山制造", "000002");
            assertTrue(shown.toString(), shown.containsAll(List.of("策略雷达", "市场异动", "自选共振", "11-15", "星河科技", "600001", "11-14", "远山制造", "000002")));
            // With rows present, the empty note must not appear.
            assertFalse(shown.toString(), shown.contains("暂无股票入选"));
            ProtocolAnswers.tap(act.getWindow().getDecorView(), "自选共振");
            shown = ProtocolAnswers.shows(act, "东岭电气", "600003", "放量上攻");
            assertTrue(shown.toString(), shown.containsAll(List.of("东岭电气", "600003", "放量上攻")) && !shown.contains("自选股暂未入选"));
        }
    }

    @Test
    public void emptyAnswerShowsEachTabsNote() throws Exception {
        // An empty watchlist makes 自选共振 ask the user to add stocks, so no monitor answer is
        // served.
        OptionGoodsManager.getInstance().clear();
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("strategy/9901", answer(new MarketChanges_Response())))) {
            Activity act = ProtocolAnswers.openRoute("skstock://strategy-radar");
            List<String> shown = ProtocolAnswers.shows(act, "暂无股票入选");
            assertTrue(shown.toString(), shown.contains("暂无股票入选"));
            ProtocolAnswers.tap(act.getWindow().getDecorView(), "自选共振");
            shown = ProtocolAnswers.shows(act, "请先添加自选");
            assertTrue(shown.toString(), shown.contains("请先添加自选"));
        }
    }

    /**
     * The moves are wrapped in a Base_Response with code 0, their bytes stored in the Any detail's
     * value.
     */
    private static byte[] answer(MarketChanges_Response moves) {
        BaseResponse.Base_Response answer = new BaseResponse.Base_Response();
        answer.result = new BaseResponse.Base_Response.Result().setCode(0);
        answer.detail = new Any();
        answer.detail.value = MessageNano.toByteArray(moves);
        return MessageNano.toByteArray(answer);
    }
}
