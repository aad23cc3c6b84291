package cn.galvizo.acg.act.haogu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/** A type-3 好股 list (skstock://haogudetail?…&type=3), which shows only the list: its stocks under the column heads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HaoguListActTest {

    @Test
    public void listOnlyTypeShowsItsStocks() throws Exception {
        // Only 5200 is answered. A type-3 list needs nothing else to show its stocks.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("haogu/5200", "{\"result\":{\"code\":0},\"detail\":{\"describe\":{\"content\":\"聚焦业绩拐点\"},"
                + "\"list\":[{\"id\":2,\"name\":\"远山制造\",\"code\":\"000002\",\"type\":\"买入\"}]}}"))) {
            // The title 好股精选 comes from the route's name parameter, not from the answer.
            Activity act = ProtocolAnswers.openRoute("skstock://haogudetail?id=1&name=好股精选&type=3");
            // 股票 is a column head. 聚焦业绩拐点 is the answer's describe.content.
            List<String> shown = ProtocolAnswers.shows(act, "好股精选", "聚焦业绩拐点", "股票", "远山制造", "000002");
            assertTrue(shown.toString(), shown.containsAll(List.of("好股精选", "聚焦业绩拐点", "股票", "远山制造", "000002")));
        }
    }
}
