package cn.galvizo.acg.act.market.financial.fund;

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
public class FinancialFundAtyTest {

    /** The fund list (skstock://financialfundlist) opens on 全部 with its period buttons and column heads over each fund's NAV, date and change; 周 asks the week's change. */
    @Test
    public void fundsAreListedByPeriod() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("news/financing/Fund", "{\"flush\":true,\"end\":true,\"list\":[{\"fundId\":\"2101\",\"fundAbbr\":\"稳健债券A\",\"fundCode\":\"000101\","
                    + "\"yield\":4.12,\"fundType\":3,\"type\":2,\"unitNV\":1.0523,\"fundCalDate\":1765497600000}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://financialfundlist", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(
                    "(?s).*基金\\|.*全部\\|股票型\\|.*日\\|周\\|月\\|季\\|近一年\\|今年来\\|基金名称\\|单位净值/日期\\|日涨幅[↑↓]?\\|稳健债券A\\|000101\\|1.0523\\|.*4.12%.*")));
            ServedApp.png(act, "fund-list");
            assertTrue(ServedApp.click(act, "周"));
            // Tapping 周 renames the change column to 周涨幅 and asks the list again with "period":1.
            // The requests print on failure.
            assertTrue(app.requests.toString(), ServedApp.until(() -> ServedApp.texts(act).contains("|周涨幅") && app.asked("news/financing/Fund", "\"period\":1")));
        }
    }
}
