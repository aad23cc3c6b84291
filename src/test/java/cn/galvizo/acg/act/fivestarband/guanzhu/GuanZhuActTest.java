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

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * The five-star band's 关注池, opened as its 重点关注 更多 opens it: back and the band's pool name in the title, the
 * newest month of the pool's picks in the month bar, the column heads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class GuanZhuActTest {

    @Test
    public void showsTheNewestMonthOfThePicks() throws Exception {
        String stock = "{\"stock\":{\"name\":\"%s\",\"code\":\"%s\",\"id\":%s},\"selectTime\":%s}";
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("SmartInvestment/StrategyFiveStarBand/AttentionPool", "{\"result\":{\"code\":0},\"detail\":["
                + String.format(stock, "星河科技", "600001", 1600001, 1700000000000L) + "," + String.format(stock, "远山制造", "000002", 2, 1697000000000L) + "]}"))) {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            GuanZhuAct.start(from, 70025, "五星波段", 5, "重点关注");
            Activity act = ProtocolAnswers.started(from);
            List<String> shown = ProtocolAnswers.shows(act, "〈 返回", "五星波段-重点关注", "23年11月 ▼", "涨幅");
            assertTrue(shown.toString(), shown.containsAll(List.of("〈 返回", "五星波段-重点关注", "23年11月 ▼", "涨幅")));
            act.finish();
        }
    }
}
