package cn.galvizo.acg.act.market.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FinancialActTest {

    /** The wealth home (skstock://financial) shows its entries and the served money-fund, bank product and tip; a bank product opens its detail. */
    @Test
    public void homeListsTheProductsAndOpensABankProduct() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // The served yield 2.345 is expected as 2.35, two places; 3.85 stays as it is. The
            // detail is set before start, so the first request gets it.
            app.detail("news/financing/index", "{\"monetary\":[{\"fundId\":\"2001\",\"fundAbbr\":\"余额宝货币A\",\"yield\":2.345,\"yieldDes\":\"七日年化\",\"type\":2}],"
                    + "\"regular\":[{\"fundId\":\"3001\",\"fundAbbr\":\"招银日日金\",\"yield\":3.85,\"yieldDes\":\"预期收益率\",\"type\":1}],"
                    + "\"skills\":[{\"title\":\"货币基金怎么选\",\"link\":\"\"}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://financial", null);
            Activity act = ServedApp.next(main);
            // texts joins the shown texts with |, and (?s) lets .* cross line breaks. The pattern
            // fixes the order of the sections and their rows. until retries while the answer is
            // still arriving.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(
                    "(?s).*理财\\|活期理财\\|定期理财\\|国债逆回购\\|活期理财\\|2.35\\|%\\|七日年化\\|余额宝货币A\\|定期理财\\|3.85\\|%\\|预期收益率\\|招银日日金\\|理财技巧\\|货币基金怎么选\\|.*")));
            ServedApp.png(act, "financial-home");
            assertTrue(ServedApp.click(act, "招银日日金"));
            // The click records the next intent; its k_id must be the served fundId 3001.
            Intent next = Shadows.shadowOf(act).getNextStartedActivity();
            assertEquals(FinancialBankDetailAct.class.getName(), next.getComponent().getClassName());
            assertEquals("3001", next.getStringExtra("k_id"));
        }
    }
}
