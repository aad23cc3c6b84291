package cn.galvizo.acg.act.em.simulate.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.FundAccountDetailsResponse;
import nano.SecuShareResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

/**
 * Runs under Robolectric on a fixed w360dp-h800dp screen, so the layouts measure the same way on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulateActTest {

    /**
     * The paper-trading home (skstock://simulatehome) shows the account's assets with their captions, the six entries
     * and the held stocks; a tapped row opens its actions, and 买入 opens the order entry on that stock.
     */
    @Test
    public void homeShowsTheAccountAndItsPositions() throws Exception {
        // The account detail feeds the asset figures. Amounts are scaled integers, and the list
        // below holds the strings the screen must show, e.g. totalcpt 10234560000 as
        // "1,023,456.00".
        FundAccountDetailsResponse.FundAccountDetails_Response detail = new FundAccountDetailsResponse.FundAccountDetails_Response();
        detail.responseInfo = new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail[]{
                new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail().setTotalcpt(10234560000L)
                        .setTotalmkt(312345000L).setUsablebalances(7110000000L).setCurrpl(23456000L)};
        SecuShareResponse.SecuShare_Response positions = new SecuShareResponse.SecuShare_Response();
        positions.secushare = new SecuShareResponse.SecuShare_Response.SecuShare[]{new SecuShareResponse.SecuShare_Response.SecuShare()
                .setStockCode(600001).setStockName("星河科技").setCodeName("600001").setCategory(2L).setNewprice(125600)
                .setDilucostprice(118000).setUsableamount(2000).setMarketvalue(25120000L).setTotalpl(15200000L)};
        // Answers are keyed by request path: 6000 serves the account detail and 6500 the held
        // stocks.
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6000", SimulateScreens.pb(detail));
        answers.put("/vtrade/6500", SimulateScreens.pb(positions));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity act = SimulateScreens.open("skstock://simulatehome");
            View root = act.getWindow().getDecorView();
            // Prices are scaled by 10,000, so newprice 125600 shows as "12.56". The screen's texts
            // are the failure message, so a miss shows what was on screen.
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "总资产(元)", "1,023,456.00", "浮动盈亏", "23,456.00", "总市值", "312,345.00", "可用资金", "711,000.00",
                    "买入", "卖出", "撤单", "持仓", "查询", "银证转账", "星河科技", "15,200.0", "2000", "12.56"))));

            // Tapping the row's checkRemit view opens its action bar. The buy button is tapped
            // only once it is shown.
            SimulateScreens.tap(root.findViewById(R.id.checkRemit));
            View buy = root.findViewById(R.id.toBuy);
            assertTrue(Served.idleUntil(buy::isShown));
            SimulateScreens.tap(buy);
            // Robolectric only records the started intent, so the test checks its target class
            // rather than a running order entry.
            Intent order = shadowOf(act).getNextStartedActivity();
            assertEquals(SimulateTransactionsAct.class.getName(), order.getComponent().getClassName());
        } finally {
            Served.stop(server);
        }
    }

    /** A held stock with an allotment or dividend notice opens the home with the notice over it (配股提示), which 我知道了 closes. */
    @Test
    public void allotmentNoticeShowsOverTheHome() throws Exception {
        SecuShareResponse.SecuShare_Response positions = new SecuShareResponse.SecuShare_Response();
        positions.secushare = new SecuShareResponse.SecuShare_Response.SecuShare[]{new SecuShareResponse.SecuShare_Response.SecuShare()
                .setStockCode(600001).setStockName("星河科技").setCategory(2L).setUsableamount(2000).setExmsg("星河科技 10派5元 除息日2026-06-15")};
        // Only the held stocks are answered here. The notice text is the position's exmsg and must
        // appear unchanged in the dialog.
        HttpServer server = SimulateScreens.signedIn(java.util.Collections.singletonMap("/vtrade/6500", SimulateScreens.pb(positions)));
        try {
            SimulateScreens.open("skstock://simulatehome");
            assertTrue(Served.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
            View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Served.texts(notice).toString(), Served.texts(notice).containsAll(Arrays.asList("配股提示", "星河科技 10派5元 除息日2026-06-15", "我知道了")));
            assertTrue(SimulateScreens.click(notice, "我知道了"));
            // 我知道了 must dismiss the dialog, not just leave it under another one.
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Served.stop(server);
        }
    }
}
