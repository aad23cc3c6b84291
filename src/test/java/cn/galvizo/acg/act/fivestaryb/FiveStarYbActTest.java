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

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.EMApplication;

/**
 * The five-star report screen opened by its route: it lays out today's picks and the history list under its title;
 * no report server answers here, so its loads end and the history says there are no reports.
 */
@RunWith(RobolectricTestRunner.class)
public class FiveStarYbActTest {

    @Test
    public void routeOpensTheReportScreenAndAFailedLoadSaysNoReports() throws Exception {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        AppRouter.registerRoutes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppRouter.openRoute(from, "skstock://five-star-report", null));
        FiveStarYbAct act = Robolectric.buildActivity(FiveStarYbAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        List<View> found = new ArrayList<>();
        collect(act.getWindow().getDecorView(), found);
        FiveStarYbAdapter history = null;
        int lists = 0;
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
        for (int i = 0; i < 250 && !"暂无研报信息".equals(empty.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("暂无研报信息", empty.getText().toString());
        assertTrue(history.getData().isEmpty());
    }

    private static void collect(View v, List<View> found) {
        found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }
}
