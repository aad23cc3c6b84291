package cn.galvizo.acg.act.fund.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FundHomePageTest {

    /** MainAct's fund tab asks for the fund home and shows its managers, their top funds, themes, videos and courses. */
    @Test
    public void fundTabShowsTheHomeData() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // yieldYear1 0.3562 shows as 35.62%. changeRatio 2.35 shows as +2.35%, with its sign.
            // lessonAmount 5 shows as 共5课.
            app.detail("Fund/Home/V20", "{\"starManagers\":[{\"code\":\"3001\",\"name\":\"张明远\",\"tipsTop\":\"近一年收益榜TOP1\","
                    + "\"topFunds\":[{\"fundId\":1001,\"fundCode\":\"110011\",\"fundAbbr\":\"优质精选\",\"tips\":\"近一年收益\",\"yieldYear1\":0.3562}]}],"
                    + "\"videoSchedule\":[{\"title\":\"定投的三个误区\",\"teacher\":\"王老师\"}],\"basicCourses\":[{\"title\":\"什么是基金净值\",\"lessonAmount\":5}],"
                    + "\"outstandingSubjects\":[{\"subjectName\":\"新能源车\",\"changeRatio\":2.35}],\"fundSubjectTags\":[]}")
               .detail("user/Authority/GetMyAuthority", "[{\"code\":\"zhutijijin\",\"needPermission\":false}]")
               .detail("user/authority/FreeAuthority", "{}");
            Activity main = app.start();
            // Index 3 is the fund tab.
            ServedApp.tab(main, 3);
            String want = "张明远|近一年收益榜TOP1|35.62%|优质精选|新能源车|+2.35%|定投的三个误区|什么是基金净值|共5课";
            // The failure message is the whole screen text, so a failed wait shows what was there.
            assertTrue(ServedApp.texts(main), ServedApp.until(() -> {
                String shown = ServedApp.texts(main);
                // split takes a regex, so the bar is escaped. Unescaped, it would match the empty
                // string and split the list into single characters.
                for (String t : want.split("\\|")) if (!shown.contains(t)) return false;
                return true;
            }));
            ServedApp.png(main, "fundhome");
        }
    }
}
