package cn.galvizo.acg.act.market.financial.dingqi;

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
public class FinancialDingQiAtyTest {

    /** skstock://financialdingqilist lists the served time deposits under its period tabs: name, yield and term in days. */
    @Test
    public void timeDepositListShowsTheProducts() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("news/financing/Regular", "{\"flush\":true,\"end\":true,\"list\":[{\"fundId\":\"2001\",\"fundAbbr\":\"招银稳健90天\",\"period\":90,\"yieldDes\":\"3.85\",\"type\":1},"
                    + "{\"fundId\":\"2002\",\"fundAbbr\":\"短债30天\",\"period\":30,\"yield\":2.61,\"type\":2}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://financialdingqilist", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*全部.*招银稳健90天\\|.*3.85\\|90\\|天\\|短债30天\\|2.61%\\|.*30\\|天.*")));
            ServedApp.png(act, "dingqi");
        }
    }
}
