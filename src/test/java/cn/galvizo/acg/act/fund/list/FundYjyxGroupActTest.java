package cn.galvizo.acg.act.fund.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FundYjyxGroupActTest {

    /** skstock://fund-yjyx opens on 长跑冠军 (list type 1, stock funds) with its headers and rows; 金牛基金 asks for list type 2. */
    @Test
    public void performancePicksListTheirFunds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // yieldYear3 0.7821 shows as 78.21%. yieldYear2Rank shows as served, 3/820.
            app.detail("Fund/List", "{\"flush\":true,\"end\":true,\"list\":[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\","
                    + "\"yieldYear3\":0.7821,\"yieldYear2Rank\":\"3/820\"}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://fund-yjyx", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act)
                    .matches(".* 股票型 .*基金名称\\|近3年收益\\|近2年排名\\|.*优质精选\\|110011\\|78.21%\\|3/820.*")));
            // The trailing comma keeps list type 1 from also matching 10, 12 and the like.
            assertTrue(app.asked("Fund/List", "\"listType\":1,"));
            ServedApp.png(act, "yjyx");
            assertTrue(ServedApp.click(act, " 金牛基金 "));
            ServedApp.idle(300); // the pager scrolls to the page
            // This is polled rather than checked once, because the type 2 request follows the
            // pager's scroll.
            assertTrue(app.requests.toString(), ServedApp.until(() -> app.asked("Fund/List", "\"listType\":2,")));
        }
    }
}
