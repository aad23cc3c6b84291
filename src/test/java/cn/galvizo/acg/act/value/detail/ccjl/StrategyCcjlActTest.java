package cn.galvizo.acg.act.value.detail.ccjl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/** A stock pool's exit records (出池记录), opened as the stock pool page opens them: the columns and the pool's records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class StrategyCcjlActTest {

    /**
     * Records from both newList and list are shown together.
     */
    @Test
    public void listsThePoolsExitRecords() throws Exception {
        // Change ratios keep their sign and one decimal: 12.5 shows as 12.5% and -3.2 as -3.2%.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("SmartInvestment/StrategyNews/StockHis", "{\"result\":{\"code\":0},\"detail\":{"
                + "\"newList\":[{\"stockInfo\":{\"name\":\"星河科技\",\"code\":\"600001\",\"exchange\":1,\"id\":1600001},\"changeRatio\":12.5}],"
                + "\"list\":[{\"stockInfo\":{\"name\":\"远山制造\",\"code\":\"000002\",\"id\":2},\"changeRatio\":-3.2}]}}"))) {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Pool names and pool ids are given in the same order.
            StrategyCcjlAct.start(from, new String[]{"龙头池", "低吸池"}, new String[]{"1", "2"}, 0);
            Activity act = ProtocolAnswers.started(from);
            List<String> shown = ProtocolAnswers.shows(act, "股票名称", "涨跌幅", "入池日期", "出池日期", "星河科技", "600001", "12.5%", "远山制造", "-3.2%");
            assertTrue(shown.toString(), shown.containsAll(List.of("股票名称", "涨跌幅", "入池日期", "出池日期", "星河科技", "600001", "12.5%", "远山制造", "-3.2%")));
        }
    }
}
