package cn.galvizo.acg.act.market.financial.dingqi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.uibase.Served;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FinancialDingQiAtyTest {

    /** The time-deposit list (skstock://financialdingqilist) opens with its period tabs, column captions and products. */
    @Test
    public void listShowsTheProducts() throws Exception {
        String list = "{\"result\":{\"code\":0,\"msg\":\"\"},\"detail\":{\"flush\":true,\"end\":true,\"list\":["
                + "{\"fundId\":\"1001\",\"fundAbbr\":\"星河稳盈30天\",\"fundCode\":\"900101\",\"period\":30,\"yield\":3.125,\"yieldDes\":\"七日年化\"}]}}";
        // Only the Regular path is answered.
        HttpServer server = Served.serve(Collections.singletonMap("/news/financing/Regular", list.getBytes(StandardCharsets.UTF_8)));
        try {
            Activity act = SimulateScreens.open("skstock://financialdingqilist");
            View root = act.getWindow().getDecorView();
            // The term shows as 30 and 天 in separate views. The yield keeps all three decimals
            // (3.125 → 3.125%).
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "全部", "1个月内", "期限", "收益率", "产品", "30", "天", "3.125%", "七日年化", "星河稳盈30天"))));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            Served.stop(server);
        }
    }
}
