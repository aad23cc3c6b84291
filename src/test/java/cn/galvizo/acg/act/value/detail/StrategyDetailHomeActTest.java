package cn.galvizo.acg.act.value.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.StrategyStockResponse.StrategyStock_Response;
import nano.StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * A strategy's detail opened by its route: the strategy's name in the title, its title and summary over the tabs
 * (股票池 first, its pool strip, day range, 筛选 and 出池记录, then the pool's stocks as a guest sees them: masked codes with
 * price, change and pick date, and the unlock footer); the 战法 tab lists the strategy's tactic videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class StrategyDetailHomeActTest {

    /**
     * Shown as a guest: only masked codes appear, even though the detail reply says authed.
     */
    @Test
    public void routeShowsTheStrategyAndItsVideos() throws Exception {
        // currentDay 3 gives the "近3日股票池" label.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of(
                "SmartInvestment/Strategy/Detail", "{\"result\":{\"code\":0},\"detail\":{\"strategyId\":101,\"strategyName\":\"龙头战法\",\"authed\":true,\"strategyStockPoolFenBuUrl\":\"pool.html%3Fid%3D%7BpoolId%7D\","
                        + "\"title\":\"捕捉强势龙头\",\"summary\":\"聚焦板块龙头\",\"stockPoolList\":[{\"stockPoolId\":1,\"stockPoolName\":\"龙头池\",\"currentDay\":3,\"dayRangeList\":[1,3]}]}}",
                "strategy/9700", pool(), "2100", quotes(),
                "SmartInvestment/StrategyNews/GetZhanFaList", "{\"result\":{\"code\":0},\"detail\":[{\"id\":1,\"title\":\"第一课：识别龙头\",\"createTime\":1700000000000}]}"))) {
            // The name in the route is what fills the title.
            Activity act = ProtocolAnswers.openRoute("skstock://strategy-detail-home?ids=101&name=龙头战法&type=短线");
            List<String> shown = ProtocolAnswers.shows(act, "龙头战法", "捕捉强势龙头", "聚焦板块龙头", "股票池", "战法", "龙头池", "近3日股票池", "筛选", "出池记录", "600***", "18.50", "5.23%", "11-15", "000***", "开通策略，查看全部入池股票 >");
            // Each text must also lie at least partly on the screen, not just be somewhere in the
            // view tree.
            for (String text : List.of("龙头战法", "捕捉强势龙头", "聚焦板块龙头", "股票池", "战法", "龙头池", "近3日股票池", "筛选", "出池记录", "600***", "18.50", "5.23%", "11-15", "000***", "开通策略，查看全部入池股票 >")) {
                assertTrue(text + " in " + shown, onScreen(act.getWindow().getDecorView(), text));
            }

            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "战法"));
            shown = ProtocolAnswers.shows(act, "第一课：识别龙头");
            assertTrue(shown.toString(), shown.contains("第一课：识别龙头"));
        }
    }

    /** The pool's stocks (9700): two picks with their pick time and comment. */
    private static byte[] pool() {
        // The reply holds one detail whose goods are the pool's two picks.
        StrategyStock_Response pool = new StrategyStock_Response();
        StrategyStock_Detail detail = new StrategyStock_Detail();
        // Pick times are epoch milliseconds. Code 600001 shows masked as 600***.
        StrategyStock_Detail.stock a = new StrategyStock_Detail.stock().setId(1600001).setName("星河科技").setCode("600001").setExchange(1).setComment("放量突破");
        a.times = new long[]{1700000000000L};
        // This pick has no exchange, comment or quote row, so only its masked code 000*** is
        // checked.
        StrategyStock_Detail.stock b = new StrategyStock_Detail.stock().setId(2).setName("远山制造").setCode("000002");
        b.times = new long[]{1699900000000L};
        detail.goods = new StrategyStock_Detail.stock[]{a, b};
        pool.outputParam = new StrategyStock_Detail[]{detail};
        return wrap(pool);
    }

    /** Their quotes (2100): price and change of the first pick. */
    private static byte[] quotes() {
        SortedListResponse.SortedList_Response r = new SortedListResponse.SortedList_Response();
        r.requestParams = new SortedListRequest.SortedList_Request();
        // Values pair with fieldsId by position: 185000 shows as 18.50 and 523 as 5.23%.
        r.requestParams.fieldsId = new int[]{6, 85};
        // The goods id matches pick a's id, so the quote lands on that pick.
        SortedListResponse.SortedList_Response.ValueData row = new SortedListResponse.SortedList_Response.ValueData().setGoodsId(1600001);
        row.fieldValue = new String[]{"185000", "523"};
        r.valueList = new SortedListResponse.SortedList_Response.ValueData[]{row};
        return wrap(r);
    }

    /**
     * Wraps a message the way the base reply carries it: result code 0, and the message's bytes as
     * detail's Any value, with no type url set.
     */
    private static byte[] wrap(MessageNano detail) {
        BaseResponse.Base_Response answer = new BaseResponse.Base_Response();
        answer.result = new BaseResponse.Base_Response.Result().setCode(0);
        answer.detail = new Any();
        answer.detail.value = MessageNano.toByteArray(detail);
        return MessageNano.toByteArray(answer);
    }

    /** Whether a shown text view reads {@code text} and some of it lies on the screen. */
    private static boolean onScreen(View v, String text) {
        // A match counts only if part of it is visible. Otherwise the search goes on through the
        // siblings.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v.getGlobalVisibleRect(new Rect());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (onScreen(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
