package cn.galvizo.acg.act.em.simulate.revoke;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.BuyingSellingResponse;
import nano.EntrustResponse;
import nano.OrderEntrustResponse;
import nano.StockOperableLimitsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.uibase.Served;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulateRevokeListActTest {

    /**
     * Builds a pending entrust (status 2, "未成交") on 600001 with category 2, priced ×10,000, so
     * 125000 is 12.50. Callers may chain setters on the result to change the code or category.
     */
    private static EntrustResponse.Entrust_Response.Entrust entrust(long no, String name, String flag, int price, int amount) {
        return new EntrustResponse.Entrust_Response.Entrust().setEntrustNo(no).setStockCode(600001).setStockName(name).setCodeName("600001")
                .setCategory(2L).setBusinessflag(flag).setEntrustprice(price).setEntrustamt(amount).setStatuscode(2).setStatusmsg("未成交");
    }

    /**
     * The revoke list shows the served pending entrusts with price and amount; a row asks for confirmation with the
     * entrust's details, and 撤单 sends the revoke and says it succeeded.
     */
    @Test
    public void pendingEntrustsAreListedAndRevoked() throws Exception {
        EntrustResponse.Entrust_Response answer = new EntrustResponse.Entrust_Response();
        answer.entrust = new EntrustResponse.Entrust_Response.Entrust[]{entrust(9001, "星河科技", "B", 125000, 500), entrust(9002, "远山电力", "S", 87000, 300)};
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6600", SimulateScreens.pb(answer));
        // The revoke goes to 6400. An empty answer is enough for the success toast.
        answers.put("/vtrade/6400", SimulateScreens.pb(new OrderEntrustResponse.OrderEntrust_Response()));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity act = SimulateScreens.open("skstock://simulate-revoke");
            View root = act.getWindow().getDecorView();
            // Both rows must show; 87000 shows as "8.70".
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList("星河科技", "12.50", "500", "远山电力", "8.70", "300"))));

            // The first row is the buy entrust, which is why the dialog must read "撤买入单".
            Served.find(root, RecyclerView.class).getChildAt(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View check = dialog.getWindow().getDecorView();
            assertTrue(Served.texts(check).toString(), Served.idleUntil(() -> Served.texts(check).containsAll(Arrays.asList("撤单确认", "星河科技", "600001", "撤买入单", "12.50", "500", "撤单后重新买入"))));
            // Clicking btn_revoke_cancel is what sends the revoke, as the toast below shows.
            check.findViewById(R.id.btn_revoke_cancel).performClick();
            assertTrue(Served.idleUntil(() -> "撤单成功".equals(ShadowToast.getTextOfLatestToast())));
            // 6600 is asked twice, once when the screen opens and once more after the revoke, so
            // the list is reloaded.
            assertTrue(Served.hits.toString(), Served.idleUntil(() -> Served.hits.stream().filter("/vtrade/6600"::equals).count() == 2));
        } finally {
            Served.stop(server);
        }
    }

    /**
     * A reverse-repo loan revoked with 撤单后继续借出 opens the repo order page (借出) on that repo, with its order book;
     * half the lendable amount, confirmed with its details, is sent (vtrade/6200) and told with its number.
     */
    @Test
    public void revokedLoanIsLentAgainOnTheRepoPage() throws Exception {
        EntrustResponse.Entrust_Response answer = new EntrustResponse.Entrust_Response();
        // The chained setters replace the helper's stock code and category with 204001 and 2048
        // for the repo.
        answer.entrust = new EntrustResponse.Entrust_Response.Entrust[]{entrust(9003, "GC001", "S", 21500, 1000).setStockCode(204001).setCodeName("204001").setCategory(2048L)};
        BuyingSellingResponse.BuyingSelling_Response book = new BuyingSellingResponse.BuyingSelling_Response();
        book.outputParams = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling();
        // Five levels a side: selling from 21500 up to 21900, buying from 21400 down to 21000.
        // 21500 shows as "2.150" and 21400 as "2.140".
        book.outputParams.selling = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData[5];
        book.outputParams.buying = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData[5];
        for (int i = 0; i < 5; i++) {
            book.outputParams.selling[i] = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData().setPrice(21500 + 100 * i).setVolume(300);
            book.outputParams.buying[i] = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData().setPrice(21400 - 100 * i).setVolume(300);
        }
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6600", SimulateScreens.pb(answer));
        answers.put("/vtrade/6400", SimulateScreens.pb(new OrderEntrustResponse.OrderEntrust_Response()));
        answers.put("/3000", SimulateScreens.pb(book));
        // maxamt 8000 with unitlot 100 gives the 800,000 the account may lend, so "1/2" fills in
        // 400,000.
        answers.put("/vtrade/6300", SimulateScreens.pb(new StockOperableLimitsResponse.StockOperableLimits_Response().setMaxamt(8000).setUnitlot(100).setBoardlot(100)));
        // The order reply carries entrust number 9102, which the final dialog must show.
        answers.put("/vtrade/6200", SimulateScreens.pb(new OrderEntrustResponse.OrderEntrust_Response().setEntrustNo(9102L)));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity act = SimulateScreens.open("skstock://simulate-revoke");
            View root = act.getWindow().getDecorView();
            assertTrue(Served.idleUntil(() -> Served.texts(root).contains("GC001")));
            Served.find(root, RecyclerView.class).getChildAt(0).performClick();
            View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Served.idleUntil(() -> Served.texts(check).contains("撤单后继续借出")));
            check.findViewById(R.id.btn_revoke_renewal).performClick();
            // peek leaves the intent in place for Served.started to build the repo page from.
            assertTrue(Served.idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null));
            View repo = Served.started(act).getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the page's refresh timer asks for the order book
            assertTrue(Served.texts(repo).toString(), Served.idleUntil(() -> Served.texts(repo).containsAll(Arrays.asList(
                    "返回", "模拟借出", "GC001  204001", "借出1", "2.150", "借入1", "2.140", "借出"))));
            assertTrue(SimulateScreens.click(repo, "1/2")); // half of the 800,000 the account may lend
            assertTrue(SimulateScreens.click(repo, "借出"));
            View lend = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The rate shown is the 借入1 price, 21400 as "2.140%".
            assertTrue(Served.texts(lend).toString(), Served.texts(lend).containsAll(Arrays.asList(
                    "借出确认", "204001 GC001", "借出金额", "400,000元", "借出利率", "2.140%")));
            assertTrue(SimulateScreens.click(lend, "确定"));
            // The reply comes in a new dialog, so the latest dialog is looked up again.
            assertTrue(Served.idleUntil(() -> Served.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功，委托编号：9102")));
        } finally {
            Served.stop(server);
        }
    }
}
