package cn.galvizo.acg.act.strategyradar;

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

import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * The strategy radar opened by its route: 市场异动 lists the day's moved stocks (name and code) under their date. The answer counts only
 * with the request's X-Request-Id sent back, as the server here does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class StrategyRadarHomeActTest {

    @Test
    public void routeListsTheMarketMovesByDay() throws Exception {
        MarketChanges_Response moves = new MarketChanges_Response();
        moves.outputParam = new Result_Detail[]{
                new Result_Detail().setId(1600001).setName("星河科技").setCode("600001").setExchange(1).setCurrent(20231115),
                new Result_Detail().setId(2).setName("远山制造").setCode("000002").setCurrent(20231114)};
        BaseResponse.Base_Response answer = new BaseResponse.Base_Response();
        answer.result = new BaseResponse.Base_Response.Result().setCode(0);
        answer.detail = new Any();
        answer.detail.value = MessageNano.toByteArray(moves);
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("strategy/9901", MessageNano.toByteArray(answer)))) {
            Activity act = ProtocolAnswers.openRoute("skstock://strategy-radar");
            List<String> shown = ProtocolAnswers.shows(act, "策略雷达", "市场异动", "自选共振", "11-15", "星河科技", "600001", "11-14", "远山制造", "000002");
            assertTrue(shown.toString(), shown.containsAll(List.of("策略雷达", "市场异动", "自选共振", "11-15", "星河科技", "600001", "11-14", "远山制造", "000002")));
        }
    }
}
