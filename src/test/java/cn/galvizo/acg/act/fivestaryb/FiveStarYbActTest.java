package cn.galvizo.acg.act.fivestaryb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.ProtocolAnswers;
import cn.galvizo.emstock.EMApplication;

/**
 * The five-star report screen opened by its route: it lays out today's picks and the history list under its title;
 * no report server answers here, so its loads end and the history says there are no reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class FiveStarYbActTest {

    @Test
    public void routeOpensTheReportScreenAndAFailedLoadSaysNoReports() throws Exception {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        // Routes are registered before openRoute, so the route resolves and openRoute returns
        // true.
        AppRouter.registerRoutes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppRouter.openRoute(from, "skstock://five-star-report", null));
        // The route only starts an intent; the activity is built from that intent here.
        FiveStarYbAct act = Robolectric.buildActivity(FiveStarYbAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        List<View> found = new ArrayList<>();
        collect(act.getWindow().getDecorView(), found);
        FiveStarYbAdapter history = null;
        int lists = 0;
        // Counts lists that have an adapter: today's picks and the history, exactly two. The
        // history is the one whose adapter is a FiveStarYbAdapter.
        for (View v : found) {
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                lists++;
                if (((RecyclerView) v).getAdapter() instanceof FiveStarYbAdapter) history = (FiveStarYbAdapter) ((RecyclerView) v).getAdapter();
            }
        }
        assertEquals(2, lists);
        assertTrue(found.stream().anyMatch(v -> v instanceof TextView && "五星研报".equals(((TextView) v).getText().toString())));
        List<View> emptyViews = new ArrayList<>();
        collect(history.getEmptyView(), emptyViews);
        TextView empty = (TextView) emptyViews.stream().filter(v -> v instanceof TextView).findFirst().get();
        // Polls up to 250 times at 20 ms, about 5 s. The main looper is idled each round, because
        // the failed loads post back to it; the loop stops early once the empty text appears.
        for (int i = 0; i < 250 && !"暂无研报信息".equals(empty.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("暂无研报信息", empty.getText().toString());
        // The failed load must leave no rows behind.
        assertTrue(history.getData().isEmpty());
    }

    /**
     * On served reports the screen shows today's picks over the history grouped by day, each report with its stock,
     * score, title and tags; the tag filter and the time range ask for the chosen tags and range.
     */
    @Test
    public void showsReportsAndFiltersThemByTagAndTime() throws Exception {
        // Records every History request body in the order sent.
        List<String> bodies = new ArrayList<>();
        String report = "{\"totalScore\":4.6,\"title\":\"青松医药：新药获批\",\"publDate\":1700000000000,"
                + "\"stock\":{\"name\":\"青松医药\",\"code\":\"600003\",\"id\":1600003},\"tags\":[{\"tag\":\"t2\",\"tagName\":\"首次覆盖\"}]}";
        // Every History request gets the same single report, so the list looks the same whatever
        // filter is sent. Only the recorded bodies show the filter.
        java.util.function.Function<String, Object> history = body -> {
            bodies.add(body);
            return "{\"result\":{\"code\":0},\"detail\":{\"flush\":true,\"end\":true,\"list\":[" + report + "]}}";
        };
        try (ProtocolAnswers server = new ProtocolAnswers(java.util.Map.of(
                "SmartInvestment/FiveStar/JinRiJingXuan", "{\"result\":{\"code\":0},\"detail\":[{\"totalScore\":4.8,\"title\":\"星河科技：订单饱满\","
                        + "\"stock\":{\"name\":\"星河科技\",\"code\":\"600001\",\"id\":1600001}}]}",
                "SmartInvestment/FiveStar/History", history,
                "SmartInvestment/FiveStar/GetFiveStarTagList", "{\"result\":{\"code\":0},\"detail\":[{\"tag\":\"t1\",\"tagName\":\"业绩超预期\"},{\"tag\":\"t2\",\"tagName\":\"首次覆盖\"}]}"))) {
            Activity act = ProtocolAnswers.openRoute("skstock://five-star-report");
            // 4.6 is the report's totalScore. 11-15 is publDate eight hours ahead of UTC.
            List<String> shown = ProtocolAnswers.shows(act, "五星研报", "星河科技：订单饱满", "11-15", "青松医药", "600003", "4.6", "青松医药：新药获批", "首次覆盖");
            assertTrue(shown.toString(), shown.containsAll(List.of("五星研报", "星河科技：订单饱满", "11-15", "青松医药", "600003", "4.6", "青松医药：新药获批", "首次覆盖")));

            View screen = act.getWindow().getDecorView();
            List<View> views = new ArrayList<>();
            collect(screen, views);
            View word = views.stream().filter(v -> v instanceof TextView && "筛选".equals(((TextView) v).getText().toString())).findFirst().get();
            // Relies on the row's child order: the filter image must directly follow the 筛选 word.
            ViewGroup row = (ViewGroup) word.getParent();
            row.getChildAt(row.indexOfChild(word) + 1).performClick(); // the filter image beside its word
            ProtocolAnswers.settle();
            // The tag choices open in a popup window, taken as the application's latest.
            View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(ProtocolAnswers.tap(filter, "首次覆盖"));
            assertTrue(ProtocolAnswers.tap(filter, "确定"));
            // The tag is applied before the range changes. The last request must still carry t2,
            // the tag the served list gives 首次覆盖.
            assertTrue(ProtocolAnswers.tap(screen, "近一周"));
            ProtocolAnswers.settle();
            // The range menu is a second popup, so the latest popup is fetched again.
            assertTrue(ProtocolAnswers.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "近一月"));
            assertTrue(ProtocolAnswers.shows(act, "近一月").contains("近一月"));
            // Settled before reading the bodies, so the request made by the range choice has been
            // recorded.
            ProtocolAnswers.settle();
            String last = bodies.get(bodies.size() - 1);
            // dateType 2 is what is sent after choosing 近一月.
            assertTrue(bodies.toString(), last.contains("\"dateType\":2") && last.contains("\"filterTags\":[\"t2\"]"));
        }
    }

    /** One stock's reports (skstock://five-star-report-list): the stock's name in the title over its reports. */
    @Test
    public void stockRouteListsItsReports() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(java.util.Map.of("SmartInvestment/FiveStar/History", "{\"result\":{\"code\":0},\"detail\":{\"end\":true,"
                + "\"list\":[{\"totalScore\":4.6,\"title\":\"新药获批\",\"publDate\":1700000000000,\"stock\":{\"name\":\"青松医药\",\"code\":\"600003\"}}]}}"))) {
            // The name comes from the route's query; the History answer gives no stock id.
            Activity act = ProtocolAnswers.openRoute("skstock://five-star-report-list?id=1600003&name=青松医药");
            List<String> shown = ProtocolAnswers.shows(act, "青松医药", "11-15", "600003", "4.6", "新药获批");
            assertTrue(shown.toString(), shown.containsAll(List.of("青松医药", "11-15", "600003", "4.6", "新药获批")));
        }
    }

    /**
     * Depth-first with each parent before its children, so the list follows the layout order.
     */
    private static void collect(View v, List<View> found) {
        found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }
}
