package cn.galvizo.acg.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.emstock.AppStart;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A push on the running app (MainAct's open_page) opens the message centre with the served messages. */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    @Test
    public void pushedRouteOpensItsScreen() throws Exception {
        HttpServer server = Screens.serve("/message/history/GroupList", "{\"result\":{\"code\":0},\"detail\":{\"end\":true,\"flush\":true,\"list\":[{\"key\":1765500000000,"
                + "\"items\":[{\"key\":{\"id\":3,\"name\":\"策略提醒\"},\"items\":[{\"time\":1765500000000,\"title\":\"星河科技触发策略信号\",\"id\":\"m1\"}]}]}]}}");
        // start.server points the launched app at this server; it is cleared in finally so later
        // tests do not inherit it.
        System.setProperty("start.server", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
        try {
            ActivityController<? extends Activity> main = AppStart.launch();
            // Delivered to the running MainAct as a push delivers it; the target route rides
            // encoded in open_page.
            main.newIntent(new Intent().setClassName(main.get(), MainAct.class.getName())
                    .setData(Uri.parse("skstock://main?open_page=" + Uri.encode("skstock://message"))));
            Activity opened = AppStart.follow(main.get(), 300).get();
            assertEquals("cn.galvizo.acg.act.message.MessageAct", opened.getClass().getName());
            View root = opened.getWindow().getDecorView();
            // 策略提醒 is the served group's name and the last text its item's title.
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "消息中心", "策略提醒", "星河科技触发策略信号"));
        } finally {
            System.clearProperty("start.server");
            server.stop(0);
        }
    }
}
