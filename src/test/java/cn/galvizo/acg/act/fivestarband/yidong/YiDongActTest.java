package cn.galvizo.acg.act.fivestarband.yidong;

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

/** The five-star band's 异动提示: the column heads over each moved stock with its pick date and comment; 展开 shows the whole comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class YiDongActTest {

    @Test
    public void listsTheMovedStocksWithTheirComments() throws Exception {
        // The code is a JSON string, so its leading zeros survive. 23-11-15 is selectTime eight
        // hours ahead of UTC; in UTC it reads a day earlier.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("SmartInvestment/StrategyFiveStarBand/ExceptionNotice", "{\"result\":{\"code\":0},\"detail\":["
                + "{\"stock\":{\"name\":\"远山制造\",\"code\":\"000002\",\"id\":2},\"selectTime\":1700000000000,\"comment\":\"盘中异动拉升\"}]}"))) {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            YiDongAct.start(from, 70025, "五星波段", 6, "异动提醒");
            Activity act = ProtocolAnswers.started(from);
            List<String> shown = ProtocolAnswers.shows(act, "〈 返回", "五星波段-异动提示", "名称", "最新", "涨幅", "入选时间", "远山制造", "000002", "23-11-15", "盘中异动拉升", "展开");
            assertTrue(shown.toString(), shown.containsAll(List.of("〈 返回", "五星波段-异动提示", "名称", "最新", "涨幅", "入选时间", "远山制造", "000002", "23-11-15", "盘中异动拉升", "展开")));
            // Tapping must swap the label to 收起. The check that 展开 is gone holds only because a
            // single row is served.
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "展开"));
            shown = ProtocolAnswers.shows(act, "收起");
            assertTrue(shown.toString(), shown.contains("收起") && !shown.contains("展开"));
            act.finish();
        }
    }
}
