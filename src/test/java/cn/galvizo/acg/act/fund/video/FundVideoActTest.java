package cn.galvizo.acg.act.fund.video;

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
public class FundVideoActTest {

    /** skstock://fund-shizhan lists the fund videos with title and teacher; skstock://fund-knowleadge lists the course chapters with their lesson counts; both have a back item. */
    @Test
    public void fundVideosAndCoursesAreListed() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Fund/Video/Live", "{\"flush\":true,\"end\":true,\"list\":[{\"title\":\"定投的三个误区\",\"teacher\":\"王老师\",\"startTime\":1700000000000}]}")
               .detail("Fund/Video/Chapters", "{\"flush\":true,\"end\":true,\"list\":[{\"title\":\"什么是基金净值\",\"lessonAmount\":5}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://fund-shizhan", null);
            Activity videos = ServedApp.next(main);
            // The video row shows the title, then the teacher followed by two spaces; what follows
            // those spaces is not matched.
            assertTrue(ServedApp.texts(videos), ServedApp.until(() -> ServedApp.texts(videos).matches("(?s).*〈 返回.*定投的三个误区\\|王老师  .*")));
            ServedApp.png(videos, "fvideo");
            // The second route also opens from the main screen, so the next activity is looked up
            // from main again.
            AppRouter.openRoute(main, "skstock://fund-knowleadge", null);
            Activity courses = ServedApp.next(main);
            // lessonAmount 5 shows as 共5节.
            assertTrue(ServedApp.texts(courses), ServedApp.until(() -> ServedApp.texts(courses).matches("(?s).*〈 返回.*什么是基金净值\\|共5节\\|.*")));
            ServedApp.png(courses, "fcourse");
        }
    }
}
