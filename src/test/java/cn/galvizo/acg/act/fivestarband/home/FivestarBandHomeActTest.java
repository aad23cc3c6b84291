package cn.galvizo.acg.act.fivestarband.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * The five-star band (skstock://fivestarband) for a user granted one band strategy: its tab shows the strategy's
 * head, its moved stock with comment, the live room's comments, its courses and its watched stocks; 学习课堂 opens
 * the strategy's course list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FivestarBandHomeActTest {

    /**
     * Every stock here shares one selectTime; only name, code, id and comment vary.
     */
    private static final String STOCK = "{\"stock\":{\"name\":\"%s\",\"code\":\"%s\",\"id\":%s},\"selectTime\":1700000000000,\"comment\":\"%s\"}";

    @Test
    public void grantedBandShowsItsSectionsAndCourses() throws Exception {
        // endTime lies far beyond every other timestamp here, and isValid is true, so the grant
        // counts as current.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of(
                "user/Authority/GetMyAuthority", "{\"result\":{\"code\":0},\"detail\":[{\"code\":\"strategy:70025\",\"name\":\"五星波段\",\"isValid\":true,\"endTime\":4102444800000}]}",
                "user/authority/FreeAuthority", "{\"result\":{\"code\":0},\"detail\":{}}",
                "SmartInvestment/StrategyFiveStarBand/Index", "{\"result\":{\"code\":0},\"detail\":{\"strategyId\":70025,\"strategyName\":\"五星波段\","
                        + "\"topBar\":{\"title\":\"波段精选\",\"summary\":\"把握波段机会\"},\"jiePan\":{\"freshComments\":[{\"commentTime\":1700000000000,\"content\":\"午后量能放大\"}]},"
                        + "\"courses\":[{\"title\":\"波段入门\"}],\"attentionPool\":[" + String.format(STOCK, "星河科技", "600001", 1600001, "放量突破") + "],"
                        + "\"exceptionNoticePool\":[" + String.format(STOCK, "远山制造", "000002", 2, "盘中异动拉升") + "]}}",
                "SmartInvestment/StrategyFiveStarBand/Course", "{\"result\":{\"code\":0},\"detail\":[{\"title\":\"趋势识别\",\"teacher\":\"王老师\",\"startTime\":1700000000000}]}"))) {
            // The grant must be in place before the route opens. Polling waits for the refresh to
            // land, since the screen reads it only once.
            AccessManager.getInstance().refreshAccess().subscribe();
            assertTrue(cn.galvizo.acg.uibase.Served.idleUntil(() -> AccessManager.getInstance().hasPermission("strategy:70025"))); // read once, when the screen is built
            Activity act = ProtocolAnswers.openRoute("skstock://fivestarband");
            // 远山制造 and its comment come from exceptionNoticePool, and 星河科技 from attentionPool,
            // both in the single Index answer.
            List<String> shown = ProtocolAnswers.shows(act, "波段精选", "把握波段机会", "异动提醒", "远山制造", "盘中异动拉升", "午后量能放大", "学习课堂", "波段入门", "重点关注", "星河科技");
            assertTrue(shown.toString(), shown.containsAll(List.of("波段精选", "把握波段机会", "异动提醒", "远山制造", "盘中异动拉升", "午后量能放大", "学习课堂", "波段入门", "重点关注", "星河科技")));

            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "学习课堂"));
            // Lets the tap's start go through before started(act) reads it.
            ProtocolAnswers.settle();
            Activity courses = ProtocolAnswers.started(act);
            // The course row joins title and teacher as "title (teacher)".
            shown = ProtocolAnswers.shows(courses, "五星波段-培训课程", "趋势识别 (王老师)");
            assertTrue(shown.toString(), shown.containsAll(List.of("五星波段-培训课程", "趋势识别 (王老师)")));
        }
    }
}
