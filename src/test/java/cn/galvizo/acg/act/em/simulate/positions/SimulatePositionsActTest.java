package cn.galvizo.acg.act.em.simulate.positions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.BizStatResponse;
import nano.FundAccountDetailsResponse;
import nano.SecuShareResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferAct;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulatePositionsActTest {

    /**
     * The positions screen shows the account's figures under their captions and the held stocks; 银证转账 opens the
     * transfer home, and a row's 详情 the stock's trading record with its statistics.
     */
    @Test
    public void positionsShowTheAccountAndTheStocks() throws Exception {
        // Only total assets and usable balance are served. They must still show under their
        // captions.
        FundAccountDetailsResponse.FundAccountDetails_Response detail = new FundAccountDetailsResponse.FundAccountDetails_Response();
        detail.responseInfo = new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail[]{
                new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail().setTotalcpt(10234560000L).setUsablebalances(7110000000L)};
        SecuShareResponse.SecuShare_Response positions = new SecuShareResponse.SecuShare_Response();
        // Cost 118000 shows as "11.80" (÷10,000) and unplscale 1288 as "12.88%".
        positions.secushare = new SecuShareResponse.SecuShare_Response.SecuShare[]{new SecuShareResponse.SecuShare_Response.SecuShare()
                .setStockCode(600001).setStockName("星河科技").setCategory(2L).setNewprice(125600).setDilucostprice(118000)
                .setUsableamount(2000).setMarketvalue(25120000L).setTotalpl(15200000L).setUnplscale(1288)};
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6000", SimulateScreens.pb(detail));
        answers.put("/vtrade/6500", SimulateScreens.pb(positions));
        // 6701 serves the trading statistics that the row's 详情 shows.
        BizStatResponse.BizStat_Response stat = new BizStatResponse.BizStat_Response();
        stat.responseParams = new BizStatResponse.BizStat_Response.BizStat[]{new BizStatResponse.BizStat_Response.BizStat().setStockCode(600001)
                .setStockName("星河科技").setOpendate(20260105).setBscount(3).setTradecount(6).setWincount(4)};
        answers.put("/vtrade/6701", SimulateScreens.pb(stat));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity act = SimulateScreens.open("skstock://simulate-position");
            View root = act.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "模拟持仓", "总资产", "1,023,456.00", "可用资金", "711,000.00", "名称/市值", "星河科技", "15,200.0", "12.88%", "2000", "11.80"))));
            // 银证转账 only records the transfer intent, so the positions screen stays in front for
            // the row steps below.
            assertTrue(SimulateScreens.click(root, "银证转账"));
            assertEquals(SimulateTransferAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

            // intoInfo is reachable only after checkRemit has opened the row's action bar.
            SimulateScreens.tap(root.findViewById(R.id.checkRemit));
            SimulateScreens.tap(root.findViewById(R.id.intoInfo));
            View detailRoot = Served.started(act).getWindow().getDecorView();
            // opendate 20260105 shows as "2026-01-05" and bscount 3 as "3次". 胜率 is 4 wins of 6
            // trades, i.e. "66.7%".
            assertTrue(Served.texts(detailRoot).toString(), Served.idleUntil(() -> Served.texts(detailRoot).containsAll(Arrays.asList(
                    "股票名称", "星河科技", "建仓日期", "2026-01-05", "买入次数", "3次", "胜率", "66.7%"))));
        } finally {
            Served.stop(server);
        }
    }
}
