package cn.galvizo.acg.act.fivestarband.guanzhu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.ProtocolAnswers;
import nano.BaseResponse;
import nano.SortedListResponse;

/**
 * The five-star band's 关注池, opened as its 重点关注 更多 opens it: back and the band's pool name in the title, the
 * newest month of the pool's picks in the month bar, the column heads, and the month's pick with its pick date under 入选日期.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class GuanZhuActTest {

    @Test
    public void showsTheNewestMonthOfThePicks() throws Exception {
        // One pick: name, code, id, and selectTime in epoch milliseconds.
        String stock = "{\"stock\":{\"name\":\"%s\",\"code\":\"%s\",\"id\":%s},\"selectTime\":%s}";
        // the picks' quotes (2100): the list shows the month's picks once they are answered
        BaseResponse.Base_Response quotes = new BaseResponse.Base_Response();
        // The quotes carry no rows; a code-0 answer alone is what lets the list show.
        quotes.result = new BaseResponse.Base_Response.Result().setCode(0);
        quotes.detail = new Any();
        quotes.detail.value = MessageNano.toByteArray(new SortedListResponse.SortedList_Response());
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("2100", MessageNano.toByteArray(quotes), "SmartInvestment/StrategyFiveStarBand/AttentionPool", "{\"result\":{\"code\":0},\"detail\":["
                + String.format(stock, "星河科技", "600001", 1600001, 1700000000000L) + "," + String.format(stock, "远山制造", "000002", 2, 1697000000000L) + "]}"))) {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            GuanZhuAct.start(from, 70025, "五星波段", 5, "重点关注");
            Activity act = ProtocolAnswers.started(from);
            List<String> shown = ProtocolAnswers.shows(act, "〈 返回", "五星波段-重点关注", "23年11月 ▼", "名称", "涨幅", "星河科技", "11-15");
            assertTrue(shown.toString(), shown.containsAll(List.of("〈 返回", "五星波段-重点关注", "23年11月 ▼", "名称", "涨幅", "星河科技", "11-15")));
            // Finished inside the try, so the screen is gone before the answers close.
            act.finish();
        }
    }
}
