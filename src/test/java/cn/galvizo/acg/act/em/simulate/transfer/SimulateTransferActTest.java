package cn.galvizo.acg.act.em.simulate.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.BankAccountDetailsResponse;
import nano.OrderEntrustResponse;
import nano.ResetAccountResponse;
import nano.VTradeResetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.uibase.Served;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulateTransferActTest {

    private static HttpServer serve() throws Exception {
        BankAccountDetailsResponse.BankAccountDetails_Response bank = new BankAccountDetailsResponse.BankAccountDetails_Response();
        bank.responseInfo = new BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail[]{
                new BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail().setBankname("模拟银行").setBankaccount(62220001L)
                        .setBanktime("09:00-15:30").setCurmoney(5000000000L).setTransflag(true)};
        VTradeResetResponse.VTradeReset_Response resets = new VTradeResetResponse.VTradeReset_Response();
        resets.resetLog = new VTradeResetResponse.VTradeReset_Response.ResetLog[]{new VTradeResetResponse.VTradeReset_Response.ResetLog().setResetIdx(1).setResetTime(1770000000000L)};
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6800", SimulateScreens.pb(bank));
        answers.put("/vtrade/6900", SimulateScreens.pb(new OrderEntrustResponse.OrderEntrust_Response()));
        answers.put("/vtrade/5902", SimulateScreens.pb(resets));
        answers.put("/vtrade/5901", SimulateScreens.pb(new ResetAccountResponse.ResetAccount_Response().setResetCount(2)));
        return SimulateScreens.signedIn(answers);
    }

    /** The transfer home lists its entries; 转入 shows the served bank with its hours and balance, and moves the amount in. */
    @Test
    public void transferInMovesTheAmount() throws Exception {
        HttpServer server = serve();
        try {
            Activity home = SimulateScreens.open("skstock://simulate-transfer");
            View root = home.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "银证转账", "银行转证券（转入）", "证券转银行（转出）", "资金余额", "转账记录", "重置账户"))));
            assertTrue(SimulateScreens.click(root, "银行转证券（转入）"));
            Activity in = Served.started(home);
            View form = in.getWindow().getDecorView();
            assertTrue(Served.texts(form).toString(), Served.idleUntil(() -> Served.texts(form).containsAll(Arrays.asList(
                    "转入银行", "模拟银行", "转账时间", "09:00-15:30", "银行可转余额", "500,000.00", "银行账号", "62220001"))));
            ((TextView) Served.find(form, android.widget.EditText.class)).setText("1000");
            assertTrue(SimulateScreens.click(form, "确认转入"));
            assertTrue(Served.idleUntil(() -> "您的转入已成功".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Served.stop(server);
        }
    }

    /** The reset screen explains itself and lists the earlier resets; confirmed, 重置账户 resets the account and says so. */
    @Test
    public void resetListsTheRecordsAndResets() throws Exception {
        HttpServer server = serve();
        try {
            Activity act = SimulateScreens.open("skstock://simulate-reset");
            View root = act.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "重置账户说明", "重置记录", "第1次重置：2026-02-02 10:40:00"))));
            assertTrue(SimulateScreens.click(root, "重置账户"));
            View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Served.texts(ask).toString(), Served.texts(ask).contains("您确定要重置模拟账户？"));
            assertTrue(SimulateScreens.click(ask, "确定"));
            assertTrue(Served.idleUntil(() -> Served.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("重置成功")));
        } finally {
            Served.stop(server);
        }
    }
}
