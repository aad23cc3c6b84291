package cn.galvizo.acg.act.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre as skstock://message opens it: its title, the served messages by day and kind; 全部 on a kind
 * opens that kind's list, and a tap on a message opens the message's link.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActTest {

    /**
     * 1765500000000 ms falls at 00:40 UTC, and the screen shows it as 08:40, eight hours ahead.
     * The url is what a tap on the message passes on.
     */
    private static final String MESSAGE = "{\"time\":1765500000000,\"title\":\"星河科技触发策略信号\",\"content\":\"短线买入信号出现\",\"id\":\"m1\",\"url\":\"http://127.0.0.1/msg/1\"}";

    @Test
    public void messageCentreListsTheServedMessagesAndOpensAKind() throws Exception {
        // The centre reads GroupList, and a kind's list reads GroupByType.
        HttpServer server = Screens.serve(
                "/message/history/GroupList", "{\"result\":{\"code\":0},\"detail\":{\"end\":true,\"flush\":true,\"list\":[{\"key\":1765500000000,"
                        + "\"items\":[{\"key\":{\"id\":3,\"name\":\"策略提醒\",\"enableAllButton\":true},\"items\":[" + MESSAGE + "]}]}]}}",
                "/message/history/GroupByType", "{\"result\":{\"code\":0},\"detail\":{\"end\":true,\"flush\":true,\"type\":{\"id\":3,\"name\":\"策略提醒\"},"
                        + "\"list\":[{\"key\":1765500000000,\"items\":[" + MESSAGE + "]}]}}");
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            assertTrue(AppRouter.openRoute(from, "skstock://message", null));
            Activity centre = Served.started(from);
            View root = centre.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "消息中心", "策略提醒", "星河科技触发策略信号", "短线买入信号出现", "08:40"));

            assertTrue(Screens.tap(root, "全部"));
            Activity kind = Screens.next(centre);
            View list = kind.getWindow().getDecorView();
            assertTrue(Served.texts(list).toString(), Screens.shows(list, "返回", "策略提醒", "星河科技触发策略信号", "短线买入信号出现"));
            // Opening the kind fetches its list exactly once.
            assertEquals(1, Screens.hits("/message/history/GroupByType"));

            assertTrue(Screens.tap(list, "星河科技触发策略信号"));
            assertTrue(Screens.nextIntent(kind).getExtras().toString().contains("http://127.0.0.1/msg/1"));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
