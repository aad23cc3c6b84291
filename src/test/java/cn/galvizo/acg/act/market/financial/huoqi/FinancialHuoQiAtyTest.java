package cn.galvizo.acg.act.market.financial.huoqi;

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
public class FinancialHuoQiAtyTest {

    /** The money-fund list (skstock://financialhuoqilist) shows back, title, search, its column heads and each fund's 7-day yield beside its name. */
    @Test
    public void moneyFundsAreListed() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("news/financing/MonetaryFund", "{\"flush\":true,\"end\":true,\"list\":[{\"fundId\":\"2001\",\"fundAbbr\":\"余额宝货币A\","
                    + "\"fundCode\":\"000198\",\"yield\":2.345,\"yieldDes\":\"七日年化收益率\",\"fundType\":5,\"type\":2}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://financialhuoqilist", null);
            Activity act = ServedApp.next(main);
            // The yield is rounded to two places (2.345 → 2.35%) and shown before its description
            // and the fund name.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*〈 返回\\|搜索\\|活期\\|七日年化\\|产品\\|2.35%\\|七日年化收益率\\|余额宝货币A\\|.*")));
            ServedApp.png(act, "money-fund-list");
        }
    }
}
