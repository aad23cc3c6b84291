package cn.galvizo.acg.act.em.simulate.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.BuyingSellingResponse;
import nano.OrderEntrustResponse;
import nano.SecuShareResponse;
import nano.StockOperableLimitsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulateTransactionsActTest {

    /**
     * 买入 on a held stock opens the order entry on it with its order book; the entry checks price and amount before
     * it asks for confirmation with the order's details, and the confirmed order (vtrade/6200) is told with its number.
     */
    @Test
    public void orderIsCheckedConfirmedAndSent() throws Exception {
        SecuShareResponse.SecuShare_Response positions = new SecuShareResponse.SecuShare_Response();
        positions.secushare = new SecuShareResponse.SecuShare_Response.SecuShare[]{new SecuShareResponse.SecuShare_Response.SecuShare()
                .setStockCode(600001).setStockName("星河科技").setCodeName("600001").setCategory(2L).setNewprice(125600)
                .setDilucostprice(118000).setUsableamount(2000)};
        // closePrice 125500. Selling levels start at 125700 and buying levels at 125600, so 卖1
        // shows "12.57" and 买1 shows "12.56".
        BuyingSellingResponse.BuyingSelling_Response book = new BuyingSellingResponse.BuyingSelling_Response().setClosePrice(125500);
        book.outputParams = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling();
        book.outputParams.selling = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData[5];
        book.outputParams.buying = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData[5];
        for (int i = 0; i < 5; i++) {
            book.outputParams.selling[i] = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData().setPrice(125700 + 100 * i).setVolume(300);
            book.outputParams.buying[i] = new BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData().setPrice(125600 - 100 * i).setVolume(300);
        }
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6500", SimulateScreens.pb(positions));
        answers.put("/3000", SimulateScreens.pb(book));
        // 6300 sets the entry's limits: maxamt 8000, lot 100 and pricelev 100.
        answers.put("/vtrade/6300", SimulateScreens.pb(new StockOperableLimitsResponse.StockOperableLimits_Response().setMaxamt(8000).setUnitlot(100).setBoardlot(100).setPricelev(100)));
        answers.put("/vtrade/6200", SimulateScreens.pb(new OrderEntrustResponse.OrderEntrust_Response().setEntrustNo(9101L)));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity home = SimulateScreens.open("skstock://simulatehome");
            View homeRoot = home.getWindow().getDecorView();
            // checkRemit exists only once the held stocks have been listed.
            assertTrue(Served.idleUntil(() -> homeRoot.findViewById(R.id.checkRemit) != null));
            SimulateScreens.tap(homeRoot.findViewById(R.id.checkRemit));
            SimulateScreens.tap(homeRoot.findViewById(R.id.toBuy));
            // The order entry is built from the intent that toBuy started.
            Activity act = Served.started(home);
            View root = act.getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the page's refresh timer asks for the order book
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "模拟加仓", "星河科技  600001", "限价委托", "卖1", "12.57", "买1", "12.56", "1/2", "全仓", "购买金额", "加 仓"))));

            TextView price = root.findViewById(R.id.et_price), count = root.findViewById(R.id.et_count);
            View submit = root.findViewById(R.id.btn_submit);
            // The checks run in a fixed order: empty price, then an invalid price, then an empty
            // amount. Each step sets just enough to reach the next message: 20000 gets "委托价格无效",
            // while 12.50 passes on to the amount check.
            price.setText("");
            submit.performClick();
            assertEquals("请输入买入价格", ShadowToast.getTextOfLatestToast());
            price.setText("20000");
            submit.performClick();
            assertEquals("委托价格无效", ShadowToast.getTextOfLatestToast());
            price.setText("12.50");
            submit.performClick();
            assertEquals("请输入买入数量", ShadowToast.getTextOfLatestToast());
            count.setText("500");
            submit.performClick();
            // With both price and amount valid, a confirmation dialog opens instead of a toast.
            View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Served.texts(check).toString(), Served.texts(check).containsAll(Arrays.asList("星河科技", "600001", "12.50", "500股")));
            check.findViewById(R.id.btn_confirm).performClick();
            // Waits for the 6200 request before looking for the reply dialog with entrust number
            // 9101.
            assertTrue(Served.idleUntil(() -> Served.hits.contains("/vtrade/6200")));
            assertTrue(Served.idleUntil(() -> Served.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                    .anyMatch(t -> t.contains("9101"))));
        } finally {
            Served.stop(server);
        }
    }
}
