package cn.galvizo.acg.act.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.widget.WebViewLayout;
import cn.galvizo.emstock.EMApplication;

/** A live room opened by its route: once the screen shows, its web view loads the room's page passed in the route. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActTest {

    @Test
    public void routeOpensTheRoomAndLoadsItsPage() {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        AppRouter.registerRoutes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The url parameter is percent-encoded; decoded, it is the page asserted below.
        assertTrue(AppRouter.openRoute(from, "skstock://livedetail?url=https%3A%2F%2Flive.stockapp.example%2Froom%3Fid%3D9", null));
        ActivityController<LiveDetailAct> room = Robolectric.buildActivity(LiveDetailAct.class, shadowOf(from).getNextStartedActivity()).create().start();
        List<String> loaded = new ArrayList<>();
        // The listener is set after create and start but before resume, so it catches the load the
        // first resume makes.
        find(room.get().getWindow().getDecorView()).setLoadListener(new WebViewLayout.LoadListener() {
            public void onPageFinished(WebViewLayout view) {}
            public void onLoadUrl(String url) { loaded.add(url); }
            public void onError(WebViewLayout view, int errorCode, String description, String failingUrl) {}
        });
        // The pause and second resume must not load again: the list has to hold exactly one URL.
        room.resume().pause().resume();
        assertEquals(List.of("https://live.stockapp.example/room?id=9"), loaded);
    }

    private static WebViewLayout find(View v) {
        if (v instanceof WebViewLayout) return (WebViewLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebViewLayout found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
