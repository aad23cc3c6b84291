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
import nano.FundAccountDetailsResponse;
import nano.OrderEntrustResponse;
import nano.ResetAccountResponse;
import nano.TransactionResponse;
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

    /**
     * Serves one signed-in set of protobuf answers, keyed by request path. Each test starts its
     * own server and stops it in finally, so a failed assertion does not leave it serving the next
     * test.
     */
    private static HttpServer serve() throws Exception {
        BankAccountDetailsResponse.BankAccountDetails_Response bank = new BankAccountDetailsResponse.BankAccountDetails_Response();
        // Money fields are in units of 1/10000. curmoney 5000000000 shows as 500,000.00, and
        // maxmoney 10000000000 as 1,000,000.00.
        bank.responseInfo = new BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail[]{
                new BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail().setBankname("模拟银行").setBankaccount(62220001L)
                        .setBanktime("09:00-15:30").setCurmoney(5000000000L).setTransflag(true).setMoneyname("人民币").setMaxmoney(10000000000L)};
        FundAccountDetailsResponse.FundAccountDetails_Response detail = new FundAccountDetailsResponse.FundAccountDetails_Response();
        // usablebalances 7110000000 is what the transfer-out form shows as 711,000.00.
        detail.responseInfo = new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail[]{
                new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail().setUsablebalances(7110000000L)};
        TransactionResponse.Transaction_Response flow = new TransactionResponse.Transaction_Response();
        // dealmoney 10000000 shows as 1,000.00 in the records, and transflag "1" is listed under
        // 方向 as 转入. entrusttime is in epoch milliseconds.
        flow.transaction = new TransactionResponse.Transaction_Response.Transaction[]{new TransactionResponse.Transaction_Response.Transaction()
                .setTransname("银行转证券").setTransflag("1").setDealmoney(10000000L).setEntrusttime(1780990000000L).setMoneyname("人民币")};
        VTradeResetResponse.VTradeReset_Response resets = new VTradeResetResponse.VTradeReset_Response();
        // resetTime is in epoch milliseconds. The asserted clock time is that instant eight hours
        // ahead of UTC, so it holds only when the run formats in such a zone.
        resets.resetLog = new VTradeResetResponse.VTradeReset_Response.ResetLog[]{new VTradeResetResponse.VTradeReset_Response.ResetLog().setResetIdx(1).setResetTime(1770000000000L)};
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6800", SimulateScreens.pb(bank));
        answers.put("/vtrade/6000", SimulateScreens.pb(detail));
        answers.put("/vtrade/5800", SimulateScreens.pb(flow));
        // An empty message answers this path; the tests read none of its fields, only the toast
        // that follows.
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
            // Answers arrive off the main thread, so the texts are polled. The failure message is
            // the list of texts shown, so a failed wait names what was on screen.
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "银证转账", "银行转证券（转入）", "证券转银行（转出）", "资金余额", "转账记录", "重置账户"))));
            assertTrue(SimulateScreens.click(root, "银行转证券（转入）"));
            // Read after the click, so it returns the form the click started.
            Activity in = Served.started(home);
            View form = in.getWindow().getDecorView();
            assertTrue(Served.texts(form).toString(), Served.idleUntil(() -> Served.texts(form).containsAll(Arrays.asList(
                    "转入银行", "模拟银行", "转账时间", "09:00-15:30", "银行可转余额", "500,000.00", "银行账号", "62220001"))));
            ((TextView) Served.find(form, android.widget.EditText.class)).setText("1000");
            assertTrue(SimulateScreens.click(form, "确认转入"));
            // The toast comes only after the server answers, so it is polled rather than read
            // once.
            assertTrue(Served.idleUntil(() -> "您的转入已成功".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Served.stop(server);
        }
    }

    /** 转出 shows the bank, hours, the amount the paper account may move and its number, and moves the amount out. */
    @Test
    public void transferOutMovesTheAmount() throws Exception {
        HttpServer server = serve();
        try {
            Activity home = SimulateScreens.open("skstock://simulate-transfer");
            assertTrue(SimulateScreens.click(home.getWindow().getDecorView(), "证券转银行（转出）"));
            View form = Served.started(home).getWindow().getDecorView();
            assertTrue(Served.texts(form).toString(), Served.idleUntil(() -> Served.texts(form).containsAll(Arrays.asList(
                    "资金转出", "转出银行", "模拟银行", "09:00-15:30", "可转出金额", "711,000.00", "资金账号", "4711"))));
            ((TextView) Served.find(form, android.widget.EditText.class)).setText("1000");
            assertTrue(SimulateScreens.click(form, "确认转出"));
            assertTrue(Served.idleUntil(() -> "您的转出已成功".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Served.stop(server);
        }
    }

    /** 资金余额 shows the bank account with its currency and limits; 转账记录 lists the served transfers in columns. */
    @Test
    public void balanceAndRecordsShowTheAccount() throws Exception {
        HttpServer server = serve();
        try {
            Activity home = SimulateScreens.open("skstock://simulate-transfer");
            View root = home.getWindow().getDecorView();
            // Both entries are clicked on the home's root, which stays alive behind the balance
            // screen. Each started(home) must follow its own click, so the balance screen and the
            // records screen are not mixed up.
            assertTrue(SimulateScreens.click(root, "资金余额"));
            View balance = Served.started(home).getWindow().getDecorView();
            assertTrue(Served.texts(balance).toString(), Served.idleUntil(() -> Served.texts(balance).containsAll(Arrays.asList(
                    "银行名称", "模拟银行", "银行账号", "62220001", "币种", "人民币", "最大转账金额", "1,000,000.00", "剩余可转金额", "500,000.00"))));
            assertTrue(SimulateScreens.click(root, "转账记录"));
            View records = Served.started(home).getWindow().getDecorView();
            assertTrue(Served.texts(records).toString(), Served.idleUntil(() -> Served.texts(records).containsAll(Arrays.asList(
                    "转账流水", "类型/时间", "方向", "金额/币种", "银证转账", "2026-06-09", "转入", "1,000.00", "人民币"))));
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
            // The confirmation is a dialog, not an activity, so it is found through ShadowDialog.
            View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Served.texts(ask).toString(), Served.texts(ask).contains("您确定要重置模拟账户？"));
            assertTrue(SimulateScreens.click(ask, "确定"));
            // After 确定 a further dialog reports the result. Polling the latest dialog waits for it
            // to replace the confirmation.
            assertTrue(Served.idleUntil(() -> Served.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("重置成功")));
        } finally {
            Served.stop(server);
        }
    }
}
