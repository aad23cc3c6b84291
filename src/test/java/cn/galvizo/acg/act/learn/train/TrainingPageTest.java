package cn.galvizo.acg.act.learn.train;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.Served;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TrainingPageTest {

    /** The training camp opens on 新建训练 (it crashed: no container for its child pages); 优秀训练 switches to the excellent list with its two tabs. */
    @Test
    public void tabsSwitchTheChildPages() throws Exception {
        // The server is stopped in finally, so a failed assertion leaves none running for the next
        // test.
        HttpServer server = Screens.serve();
        try {
            Activity act = Screens.open(TrainingPage.class);
            View root = act.getWindow().getDecorView();
            // 股票 and 目标价 come from the 新建训练 child page, so their showing proves the page found a
            // container for it.
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList("新建训练", "我的训练", "优秀训练", "股票", "目标价"))));
            Screens.tap(root, "优秀训练"); // a radio button: checked by the tap, no click listener of its own
            // 优秀讨论 and 推荐跟踪 are the excellent list's two tabs, shown only once the switch
            // happened.
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList("优秀讨论", "推荐跟踪"))));
        } finally {
            Served.stop(server);
        }
    }
}
