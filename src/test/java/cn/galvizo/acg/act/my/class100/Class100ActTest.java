package cn.galvizo.acg.act.my.class100;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class Class100ActTest {

    /** The course screen opens on the served courses and lists the first course's articles with their summaries. */
    @Test
    public void coursesShowTheirArticles() throws Exception {
        booted();
        // The articles path gives the same list for any course, so this shows articles are fetched
        // and listed, not which course was asked for.
        HttpServer server = serve("/news/class100/courselist", ok("[{\"id\":1,\"name\":\"价值投资入门\",\"cover\":\"\"},{\"id\":2,\"name\":\"看懂K线\",\"cover\":\"\"}]"),
                "/news/class100/articles", ok("[{\"id\":\"a1\",\"title\":\"什么是市盈率\",\"summary\":\"估值的第一步\",\"cover\":\"\",\"url\":\"\"}]"));
        try {
            // Tracked so stop() closes the screen and its timers.
            View root = track(Robolectric.buildActivity(Class100Act.class)).setup().get().getWindow().getDecorView();
            // The answers arrive from network threads, so the screen is polled rather than read
            // once.
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList("什么是市盈率", "估值的第一步"))));
        } finally {
            stop(server);
        }
    }
}
