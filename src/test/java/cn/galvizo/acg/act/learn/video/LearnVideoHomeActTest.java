package cn.galvizo.acg.act.learn.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.LongSupplier;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LearnVideoHomeActTest {

    /**
     * skstock://learning-video: a category tab lists its sub-categories and courses; 最新课程 lists the day's courses under
     * their day head; each list, scrolled to its end, asks for the next page and, that one empty, reads 没有更多了.
     */
    @Test
    public void videoHomeListsCourses() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // Twenty courses fill the first page, so the list turns load-more on; lastDate d1 is
            // the date the next ask carries.
            StringBuilder page = new StringBuilder("{\"lastDate\":\"d1\",\"list\":[");
            for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"videoSourceId\":\"V").append(i).append("\",\"title\":\"第")
                    .append(i).append("课\",\"teacher\":\"李老师\",\"startTime\":").append(System.currentTimeMillis()).append('}');
            app.detail("SmartInvestment/Learning/VideoTags", "{\"tagList\":[{\"tagName\":\"课程类型\",\"tagCode\":\"cl\",\"subTags\":[{\"tagName\":\"顺势波段\",\"tagCode\":\"ssbd\"}]}]}")
               .detail("SmartInvestment/Learning/CourseSchedule@\"date\":\"\"", page + "]}") // each list's first page
               .detail("SmartInvestment/Learning/CourseSchedule", "{\"lastDate\":\"d2\",\"list\":[]}");
            Activity main = app.start();
            AppRouter.openRoute(main, "skstock://learning-video", null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*最新课程\\|.*课程类型\\|.*顺势波段\\|.*第1课\\|.*")));
            // The category tab shows first, so its adapter's list is the one scrolled here.
            assertTrue(endsWithNoMore(app, act, LearnCombatVideoAdapter.class));
            assertTrue(ServedApp.click(act, "最新课程"));
            ServedApp.idle(300); // the pager scrolls to the page
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*今天\\|.*第1课\\|.*李老师.*播放.*")));
            assertTrue(endsWithNoMore(app, act, DailyAdapter.class));
            ServedApp.png(act, "lvh");
        }
    }

    /**
     * Scrolls the list an adapter of the given type fills (the first in the pager's order: the shown page's) to its end:
     * it asks once for the next page and, that one empty, reads 没有更多了 (a list that does not end asks again and again).
     */
    private static boolean endsWithNoMore(ServedApp app, Activity act, Class<?> adapter) {
        ServedApp.idle(60); // a list whose first page fills it turns load-more on 50 ms after (disableLoadMoreIfNotFullPage)
        RecyclerView list = list(act.getWindow().getDecorView(), adapter);
        int asked = app.requests.size();
        // Reaching the last row is what sets load-more off.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Only asks whose date starts with d count, that is, the next pages after d1; first-page
        // asks carry an empty date.
        LongSupplier nextPages = () -> app.requests.stream().skip(asked).filter(r -> r.contains("\"date\":\"d")).count();
        ServedApp.until(() -> ServedApp.texts(list).contains("没有更多了|") || nextPages.getAsLong() > 1);
        // More than one next-page ask means the empty page did not end the list.
        return ServedApp.texts(list).contains("没有更多了|") && nextPages.getAsLong() == 1;
    }

    private static RecyclerView list(View v, Class<?> adapter) {
        // Depth first, in child order, so the first matching list in the pager wins; null when
        // there is none.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }
}
