package cn.galvizo.acg.act.market.financial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.emstock.ServedApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FinancialFundDetailActTest {

    /** A fund list opens the detail: name and code in the title, NAV and its change, the last NAV rows (day, NAV, accumulated NAV, the day's yield); 下一只 shows the next fund. */
    @Test
    public void detailShowsTheFundAndStepsToTheNext() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("news/financing/FundDetail@1001", fund(1001, "优质精选", 1.2345))
               .detail("news/financing/FundDetail@1002", fund(1002, "蓝筹精选", 2.5))
               .detail("Fund/Financing/FundNavYieldList", "{\"list\":[{\"endDate\":1700000000000,\"unitNv\":1.2345,\"unitAccNv\":3.1,\"yield\":0.0087}]}");
            Activity main = app.start();
            FinancialFundDetailAct.startWithItems(main, Arrays.asList(item(1001, "优质精选"), item(1002, "蓝筹精选")), 0);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*优质精选.*1001.*2023-11-15\\|1.2345\\|3.1000\\|0.87%.*")));
            ServedApp.png(act, "fdetail");
            java.util.ArrayList<android.view.View> next = new java.util.ArrayList<>();
            act.getWindow().getDecorView().findViewsWithText(next, "下一只", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            next.get(0).performClick();
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("蓝筹精选") && ServedApp.texts(act).contains("2.5")));
        }
    }

    private static String fund(long id, String name, double nav) {
        return "{\"fundId\":\"" + id + "\",\"fundCode\":\"" + id + "\",\"fundAbbr\":\"" + name + "\",\"fundType\":1,\"unitNV\":" + nav
                + ",\"exUnitNVGR\":1.5,\"fundCalDate\":1700000000000}";
    }

    private static FundItemSimple item(long id, String name) {
        FundItemSimple fund = new FundItemSimple();
        fund.fundId = id;
        fund.fundAbbr = name;
        fund.fundCode = String.valueOf(id);
        return fund;
    }
}
