package cn.galvizo.acg.act.my.orders;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MyOrdersHomeActTest {

    /** My orders lists the served orders under its three tabs: product, description, status, amount and the pay button; a tab without orders reads 暂无订单. */
    @Test
    public void servedOrdersShowAsRows() throws Exception {
        booted();
        // The key with @"type":2 serves the request whose body carries "type":2. Per the
        // assertions below, that is 已完成, and its empty list reads 暂无订单. Every other order-list
        // request gets one unpaid order. A payStatus of 0 shows as 等待买家付款 with 去付款, and a total of
        // 300 reads ¥300.0.
        HttpServer server = serve("/buy/shop/QueryOrderList@\"type\":2", ok("{\"end\":true,\"list\":[]}"), "/buy/shop/QueryOrderList", ok("{\"end\":true,\"list\":[{\"orderNumber\":\"A1\",\"payStatus\":0,\"total\":300,"
                + "\"createTime\":" + System.currentTimeMillis() + ",\"orderLogistice\":[{\"activityName\":\"五星研报\",\"description\":\"季度服务\"}]}]}"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrdersHomeAct.class).putExtra("index", 0); // as start(act, 0)
            View root = track(Robolectric.buildActivity(MyOrdersHomeAct.class, intent)).setup().get().getWindow().getDecorView();
            // Orders load asynchronously, so the test waits for the rows instead of checking once.
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList("我的订单", "全部", "待付款", "已完成",
                    "五星研报", "季度服务", "等待买家付款", "实付款：¥300.0", "去付款"))));
            tap(root, "已完成"); // a radio tab: it switches the page on its check, no click listener to report
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("暂无订单")));
        } finally {
            stop(server);
        }
    }
}
