package cn.galvizo.acg.act.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.EMApplication;

/** A live room opened by its route: the room's page, passed in the route, loads in the screen's web view. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActTest {

    @Test
    public void routeOpensTheRoomAndLoadsItsPage() {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        AppRouter.registerRoutes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppRouter.openRoute(from, "skstock://livedetail?url=https%3A%2F%2Flive.stockapp.example%2Froom%3Fid%3D9", null));
        LiveDetailAct act = Robolectric.buildActivity(LiveDetailAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewEx web = find(act.getWindow().getDecorView());
        String loaded = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://live.stockapp.example/room?id=9"));
    }

    private static WebViewEx find(View v) {
        if (v instanceof WebViewEx) return (WebViewEx) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebViewEx found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
