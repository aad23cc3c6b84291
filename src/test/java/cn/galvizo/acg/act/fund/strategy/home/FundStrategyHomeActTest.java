package cn.galvizo.acg.act.fund.strategy.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundStrategyHomeActTest {

    /** The strategy pool shows the served strategies' tags in its tag row (they stayed empty: the binding had the view model before its tags), over the strategies with their funds. */
    @Test
    public void tagsShowAboveTheStrategies() throws Exception {
        try (QuoteServer server = new QuoteServer().start()) {
            server.json.put("Fund%2FStrategy%2FIndex", // the business host names it in X-Protocol-Id, URL-encoded
                    "{\"result\":{\"code\":0},\"detail\":{\"strategyList\":["
                    + "{\"id\":11,\"name\":\"稳健增值\",\"tagId\":1,\"tagName\":\"稳健型\",\"poolList\":[{\"id\":1,\"current\":true,\"fundList\":{\"list\":[{\"fundId\":1001,\"fundCode\":\"000001\",\"fundAbbr\":\"华夏成长\"}]}}]},"
                    + "{\"id\":12,\"name\":\"积极进取\",\"tagId\":2,\"tagName\":\"进取型\",\"poolList\":[]}]}}");
            Activity main = server.open(AppStart.launch());
            FundStrategyHomeAct.start(main);
            Activity act = server.open(AppStart.follow(main, 1000));
            // Each strategy's tagName fills the tag row. The fund comes from the current pool of
            // the first strategy, and the second strategy's name still shows with an empty
            // poolList.
            List<String> want = Arrays.asList("策略池", "稳健型", "进取型", "稳健增值", "华夏成长", "000001", "积极进取");
            // containsAll ignores order, so this checks presence only, not layout; the texts are
            // dumped on failure.
            assertTrue(QuoteServer.texts(act.getWindow().getDecorView()).toString(),
                    QuoteServer.idleUntil(() -> QuoteServer.texts(act.getWindow().getDecorView()).containsAll(want)));
        }
    }
}
