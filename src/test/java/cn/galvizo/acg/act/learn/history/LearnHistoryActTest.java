package cn.galvizo.acg.act.learn.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvizo.emstock.AppStart;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LearnHistoryActTest {

    /** The watch history loads its rows from the web API; a pull-down on the screen loads them again. */
    @Test
    public void pullDownReloadsTheHistory() throws Exception {
        // Each answer is numbered by this count, so 课程1 comes from the first load and 课程2 from the
        // reload.
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/SmartInvestment/Learning/WatchHistory", exchange -> {
            byte[] body = ("{\"result\":{\"code\":0},\"detail\":[{\"videoId\":\"v1\",\"title\":\"课程" + hits.incrementAndGet()
                    + "\",\"lastWatch\":" + System.currentTimeMillis() + "}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // the app's own server setting points at this machine (AppStart.serversHere)
            System.setProperty("start.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
            Activity main = AppStart.launch().get();
            LearnHistoryAct.start(main);
            // The history screen is the activity started from main.
            Activity act = AppStart.follow(main, 1000).get();
            View root = act.getWindow().getDecorView();
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("课程1")));

            PullToRefreshLayout layout = find(root, PullToRefreshLayout.class);
            // Every event shares t as its down and event time.
            long t = SystemClock.uptimeMillis();
            // Drags from y 10 to 600 in 15 moves of 40, then lets go at 600.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            for (int y = 40; y <= 600; y += 40) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("课程2")));
            // Exactly two asks: the first load and the pull-down, nothing more.
            assertEquals(2, hits.get());
        } finally {
            // Clearing the property keeps later tests off this server.
            System.clearProperty("start.server");
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 rounds of about 20 ms, running the main looper each round, then checks once
     * more.
     */
    private static boolean idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /**
     * Collects shown TextViews depth first.
     */
    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    /**
     * Returns the first match depth first, or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
