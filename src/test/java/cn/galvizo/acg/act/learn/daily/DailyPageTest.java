package cn.galvizo.acg.act.learn.daily;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The day tabs are built in; the one course comes from the served schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DailyPageTest {

    /** The daily schedule lists the served live course (title, teacher) under its day tabs; the answer counts only with its request id sent back. */
    @Test
    public void dailyScheduleListsItsCourses() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("SmartInvestment/Learning/CourseSchedule", "{\"list\":[{\"videoSourceId\":\"V3\",\"title\":\"早盘实战：热点轮动\",\"teacher\":\"王老师\"}]}");
            Activity main = app.start();
            main.startActivity(new Intent(main, ActivityShell.class).putExtra("ROOT_PAGE_INTENT", DailyPage.class.getName()));
            Activity shell = ServedApp.next(main);
            // The teacher shows in parentheses after the title.
            assertTrue(ServedApp.texts(shell), ServedApp.until(() -> ServedApp.texts(shell).matches(".*实战直播\\|精品晨会\\|策略\\|指标学习\\|.*早盘实战：热点轮动\\|.*\\(王老师\\).*")));
            ServedApp.png(shell, "learn-daily");
        }
    }
}
