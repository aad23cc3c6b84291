package cn.galvizo.acg.act.em.simulate.query;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.BusinessResponse;
import nano.EntrustResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulateQueryHomeActTest {

    /** The query screen lists the served entrusts under 委托 between two dates, and the deals under 成交; a tapped deal offers 行情 and 详情. */
    @Test
    public void entrustsAndDealsAreListed() throws Exception {
        // Entrusts answer on 6600 and deals on 6700. entrustprice 125000 shows as "12.50" and
        // dealprice 95000 as "9.50".
        EntrustResponse.Entrust_Response entrusts = new EntrustResponse.Entrust_Response();
        entrusts.entrust = new EntrustResponse.Entrust_Response.Entrust[]{new EntrustResponse.Entrust_Response.Entrust().setStockName("星河科技")
                .setCategory(2L).setBusinessflag("B").setEntrustprice(125000).setEntrustamt(500).setStatuscode(2).setStatusmsg("未成交")};
        BusinessResponse.Business_Response deals = new BusinessResponse.Business_Response();
        deals.business = new BusinessResponse.Business_Response.Business[]{new BusinessResponse.Business_Response.Business().setStockName("远山电力")
                .setExchange(1).setCategory(2L).setBusinessflag("B").setDealprice(95000).setDealamt(700).setDealtime(1780990000000L)};
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6600", SimulateScreens.pb(entrusts));
        answers.put("/vtrade/6700", SimulateScreens.pb(deals));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity act = SimulateScreens.open("skstock://simulate-query");
            View root = act.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "委托", "成交", "查询", "名称/时间", "星河科技", "12.50", "500", "未成交", "成交价", "远山电力", "9.50", "700"))));

            ((ViewPager) root.findViewById(R.id.vg_pages)).setCurrentItem(1, false); // 成交: a tapped deal opens its 行情 / 详情 bar
            // Idling lets the page switch settle before the deal row is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            SimulateScreens.tap(root.findViewById(R.id.lay_root));
            // The bar appears only after the tap is handled, so it is polled rather than checked
            // once.
            assertTrue(Served.idleUntil(() -> root.findViewById(R.id.tv_to_detail).isShown()));
        } finally {
            Served.stop(server);
        }
    }
}
