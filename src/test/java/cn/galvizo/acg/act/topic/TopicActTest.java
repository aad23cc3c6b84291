package cn.galvizo.acg.act.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The topic screen as the topic route opens it: the served subject, its block, stocks with quotes and stories. */
@RunWith(RobolectricTestRunner.class)
public class TopicActTest {

    /**
     * The topic screen is opened the way the topic route opens it, fed by a local server, and its
     * story opens the story's page.
     */
    @Test
    public void topicShowsItsSubjectStocksAndStories() throws Exception {
        // The quote reply carries changes in hundredths of a percent: 356 shows as 3.56% and 1002
        // as 10.02%.
        HttpServer server = Screens.serve(
                "/SmartInvestment/Index/SubjectList", "{\"result\":{\"code\":0},\"detail\":[{\"subjectId\":1,\"title\":\"算力题材持续活跃\",\"period\":\"早盘\"}]}",
                "/SmartInvestment/Index/SubjectDetail", "{\"result\":{\"code\":0},\"detail\":{\"period\":\"早盘\",\"summary\":\"算力需求持续增长\","
                        + "\"relatedBlockList\":[{\"id\":2001,\"name\":\"半导体\",\"exchange\":1}],\"relatedStockList\":[{\"id\":600001,\"name\":\"星河科技\",\"code\":\"600001\",\"exchange\":1}],"
                        + "\"relatedNewsList\":[{\"time\":1765500000000,\"title\":\"算力板块早盘走强\",\"url\":\"http://127.0.0.1/news/s1.html\"}]}}",
                "/2100", Screens.quotes(new int[]{0, 85, 84}, new int[]{2001, 600001}, new String[]{"半导体", "356", "1"}, new String[]{"星河科技", "1002", "1"}));
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            // The id extra is a string that matches the served subjectId 1.
            from.startActivity(new Intent(from, TopicAct.class).putExtra("id", "1")); // as the topic route does once allowed
            Activity topic = Served.started(from);
            View root = topic.getWindow().getDecorView();
            // The failure message lists every text on screen, so a missing one can be seen at
            // once.
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "主题聚焦", "算力题材持续活跃", "早盘", "算力需求持续增长",
                    "半导体", "3.56%", "星河科技", "10.02%", "算力板块早盘走强"));
            assertTrue(Screens.tap(root, "算力板块早盘走强"));
            // The tapped story's url travels in the extras of the next started activity.
            assertTrue(Screens.nextIntent(topic).getExtras().toString().contains("http://127.0.0.1/news/s1.html"));
        } finally {
            // Stopping with no delay frees the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
