package cn.galvizo.acg.act.market.financial;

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
public class FinancialBankDetailActTest {

    /** A bank product (skstock://financialbankdetail) shows its name, expected yield and each served figure beside its caption. */
    @Test
    public void bankProductShowsItsTerms() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // interestPeriod "180" is expected as 180天, and entrustIniVal 10000 under 起购金额(元).
            app.detail("news/Financing/bank", "{\"id\":\"3001\",\"productName\":\"招银日日金\",\"entrustCurrency\":\"人民币\",\"interestPeriod\":\"180\","
                    + "\"entrustIniVal\":10000,\"issueBankAbbr\":\"招商银行\",\"expYield\":3.85,\"manageFee\":\"0.30%\"}");
            Activity main = app.start();
            // The route's id matches the served product's id, 3001.
            AppRouter.openRoute(main, "skstock://financialbankdetail?id=3001&name=招银日日金", null);
            Activity act = ServedApp.next(main);
            // The parentheses in 起购金额(元) are escaped, since the pattern is a regex.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(
                    "(?s).*〈 返回\\|招银日日金\\|.*3.85%\\|预期年化收益率\\|起购金额\\(元\\)\\|10000\\|.*发行机构\\|招商银行\\|.*币种\\|人民币\\|.*投资期限\\|180天\\|.*管理费\\|0.30%\\|.*")));
            ServedApp.png(act, "bank-detail");
        }
    }
}
