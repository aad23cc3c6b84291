package cn.galvizo.acg.act.learn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall window lets every section of the learn tab lay out without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LearnHomePageTest {

    /** MainAct's learn tab shows its banner cover, the watch-history tip, the advanced course, the served basic courses (in place of the built-in two), the lecturers and the day's live courses (an ended one tagged 录制中, one on now 直播中, a bookable 预约 and a booked 已预约, each tag reading on its fill). */
    @Test
    public void learnTabShowsItsSections() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // Serves two basic courses, which must replace the built-in ones.
            app.detail("SmartInvestment/Learning/Index", "{\"proCourses\":[{\"title\":\"进阶课程：趋势交易\",\"tips\":\"高级\"}],"
                    + "\"basicCourses\":[{\"title\":\"K线入门\"},{\"title\":\"均线入门\"}],\"latestVideos\":[{\"videoSourceId\":\"V1\",\"title\":\"盘前早知道\",\"teacher\":\"李老师\",\"type\":1}]}")
               .detail("SmartInvestment/Learning/WatchHistory", "[{\"videoId\":\"V2\",\"title\":\"午间复盘\",\"progress\":350}]")
               .detail("SmartInvestment/Learning/GetRecommendedTeachers", "[{\"id\":1,\"name\":\"王老师\"}]")
               .detail("SmartInvestment/Learning/CourseSchedule", "{\"list\":[{\"videoSourceId\":\"V3\",\"title\":\"午后复盘\",\"teacher\":\"赵老师\",\"itemType\":2,\"videoType\":1},"
                            + "{\"videoSourceId\":\"V4\",\"title\":\"早盘直播\",\"itemType\":2,\"videoType\":1,\"startTime\":1,\"endTime\":9000000000000000},"
                            + "{\"videoSourceId\":\"V5\",\"title\":\"晚间策略\",\"itemType\":2,\"bookStatus\":1,\"startTime\":8000000000000000},"
                            + "{\"videoSourceId\":\"V6\",\"title\":\"明日展望\",\"itemType\":2,\"bookStatus\":2,\"startTime\":8000000000000000}]}");
            Activity main = app.start();
            // Tab index 4 is the learn tab.
            ServedApp.tab(main, 4);
            // The watch history's progress of 350 reads 已看35.0%, and the section order is fixed by
            // the pattern.
            assertTrue(ServedApp.texts(main), ServedApp.until(() -> ServedApp.texts(main).matches(
                    ".*盘前早知道\\|李老师\\|.*上次看到：午间复盘  已看35.0%\\|继续观看.*进阶课程：趋势交易\\|高级.*K线入门.*均线入门.*王老师.*午后复盘.*赵老师.*")));
            // 基本面入门 belongs to the built-in courses, which must not show beside the served ones.
            assertFalse(ServedApp.texts(main).contains("基本面入门"));
            for (String word : new String[]{"录制中", "直播中", "预约", "已预约"}) { // each course's tag reads on its fill
                TextView tag = (TextView) ServedApp.find(main.getWindow().getDecorView(), word);
                int fill = ((GradientDrawable) ((View) tag.getParent()).getBackground()).getColor().getDefaultColor();
                // A contrast of at least 3 between each tag's text and its parent's fill.
                assertTrue(word, ColorUtils.calculateContrast(tag.getCurrentTextColor(), fill) >= 3);
            }
            ServedApp.png(main, "learn");
        }
    }

    /** The learning screen (LearnHomeAct) opens with its tabs under the header and its back mark (it crashed on the mark's parent). */
    @Test
    public void learnScreenOpensWithItsTabs() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            main.startActivity(new android.content.Intent(main, LearnHomeAct.class));
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.texts(act).matches(".*学习\\|每日\\|入门\\|.*"));
            // lr_entry is the back mark; its isShown needs its parent to be in place.
            assertTrue(act.findViewById(cn.galvizo.emstock.R.id.lr_entry).isShown());
        }
    }
}
