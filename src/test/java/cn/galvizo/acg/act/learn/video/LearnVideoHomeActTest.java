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
public class LearnVideoHomeActTest {

    /** skstock://learning-video: a category tab lists its sub-categories and courses; 最新课程 lists the day's courses under their day head. */
    @Test
    public void videoHomeListsCourses() throws Exception {
        try (ServedApp app = new ServedApp()) {
            long now = System.currentTimeMillis();
            app.detail("SmartInvestment/Learning/VideoTags", "{\"tagList\":[{\"tagName\":\"课程类型\",\"tagCode\":\"cl\",\"subTags\":[{\"tagName\":\"顺势波段\",\"tagCode\":\"ssbd\"}]}]}")
               .detail("SmartInvestment/Learning/CourseSchedule@\"cl\"", "{\"list\":[{\"videoSourceId\":\"V1\",\"title\":\"波段入门\",\"startTime\":" + now + "}]}")
               .detail("SmartInvestment/Learning/CourseSchedule@\"szzb\"", "{\"list\":[{\"videoSourceId\":\"V2\",\"title\":\"盘前早知道\",\"teacher\":\"李老师\",\"startTime\":" + now + "}]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://learning-video", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*最新课程\\|.*课程类型\\|.*顺势波段\\|.*波段入门\\|.*")));
            assertTrue(ServedApp.click(act, "最新课程"));
            ServedApp.idle(300); // the pager scrolls to the page
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*今天\\|.*盘前早知道\\|.*李老师.*播放.*")));
            ServedApp.png(act, "lvh");
        }
    }
}
