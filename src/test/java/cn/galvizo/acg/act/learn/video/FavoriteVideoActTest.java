package cn.galvizo.acg.act.learn.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FavoriteVideoActTest {

    /** skstock://learning-video-favorite lists the favourite videos with title and teacher. */
    @Test
    public void favouritesAreListed() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // end true marks this as the last page, so the one video is the whole list.
            app.detail("SmartInvestment/Learning/FavoriteVideos", "{\"end\":true,\"flush\":true,\"list\":[{\"videoId\":\"V1\",\"title\":\"均线战法\","
                    + "\"teacher\":\"李老师\",\"videoType\":-1,\"startTime\":" + System.currentTimeMillis() + "}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://learning-video-favorite", null);
            Activity act = ServedApp.next(main);
            // Texts come joined by "|", so the title must be a whole text, with the teacher after
            // it.
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*均线战法\\|.*李老师.*")));
            ServedApp.png(act, "fav");
        }
    }
}
