package cn.galvizo.acg.act.haogu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.CardSummaryResponse.CardSummary_Response;
import nano.UpdateSummaryResponse.UpdateSummary_Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * 好股 (skstock://haogu): the first card shows its summary and stock as soon as the page opens (it was only loaded
 * when swiped to), the group card its strategies; the first card's stock row opens the model's list with its stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HaoguHomePageTest {

    /**
     * Code 0 and the detail's bytes packed into Any.value, the envelope both protocol answers
     * below are sent in. Only the value is filled.
     */
    private static byte[] answer(MessageNano detail) {
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(detail);
        return MessageNano.toByteArray(base);
    }

    @Test
    public void firstCardLoadsAndOpensItsList() throws Exception {
        CardSummary_Response cards = new CardSummary_Response();
        CardSummary_Response.Summary card = new CardSummary_Response.Summary().setModel("1").setName("好股精选").setContent("订单饱满，业绩拐点");
        card.goods = new CardSummary_Response.Summary.GoodsQuote[]{new CardSummary_Response.Summary.GoodsQuote().setStock(1600001).setName("星河科技").setCode("600001")};
        cards.output = new CardSummary_Response.Summary[]{card};
        UpdateSummary_Response groups = new UpdateSummary_Response();
        groups.output = new UpdateSummary_Response.Summary[]{new UpdateSummary_Response.Summary().setName("稳健组合").setNumber(3).setType(1)};
        // Keys are the haogu protocol paths. 5001 holds the cards, 5500 the groups and 5000 the
        // model's stock list, which is answered as JSON.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("haogu/5001", answer(cards), "haogu/5500", answer(groups),
                "haogu/5000", "{\"result\":{\"code\":0},\"detail\":{\"describe\":{},\"list\":[{\"id\":2,\"name\":\"远山制造\",\"code\":\"000002\"}]}}"))) {
            Activity act = ProtocolAnswers.openRoute("skstock://haogu");
            // 1/2 is the first of the two cards: the one summary card and the group card. 入选3只股票
            // comes from setNumber(3).
            List<String> shown = ProtocolAnswers.shows(act, "好股", "1/2", "好股精选", "订单饱满，业绩拐点", "星河科技", "稳健组合", "入选3只股票");
            // shows returns the asked texts it found. containsAll requires every one, and the
            // message lists what was found.
            assertTrue(shown.toString(), shown.containsAll(List.of("好股", "1/2", "好股精选", "订单饱满，业绩拐点", "星河科技", "稳健组合", "入选3只股票")));

            // The stock row opens the model's list. The list keeps the card's name as its title
            // and shows the stocks from the 5000 answer.
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "入选股票"));
            Activity list = ProtocolAnswers.started(act);
            shown = ProtocolAnswers.shows(list, "好股精选", "远山制造", "000002");
            assertTrue(shown.toString(), shown.containsAll(List.of("好股精选", "远山制造", "000002")));
        }
    }
}
