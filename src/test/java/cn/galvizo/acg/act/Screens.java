package cn.galvizo.acg.act;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.Served;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** A user's steps on screens fed by answers served here (uibase.Served): open, look, tap, pull. */
public final class Screens {

    /** Serves the answers, given as path, json, path, json... */
    public static HttpServer serve(String... pathsAndAnswers) throws Exception {
        Map<String, byte[]> answers = new LinkedHashMap<>();
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            answers.put(pathsAndAnswers[i], pathsAndAnswers[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return Served.serve(answers);
    }

    /** The page in the app's page host, as ActivityShell.start opens it. */
    public static Activity open(Class<? extends BindingPageImpl> page) throws Exception {
        Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
        ActivityShell.start((cn.galvizo.sky.libs.act.EMActivity) from, page, null);
        return Served.started(from);
    }

    /** What from starts next, once the app's posted and delayed work has run. */
    public static android.content.Intent nextIntent(Activity from) throws Exception {
        for (int i = 0; i < 100 && org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
    }

    /** The Activity that from starts next, built as Android would. */
    public static Activity next(Activity from) throws Exception {
        nextIntent(from);
        return Served.started(from);
    }

    public static int hits(String path) {
        return Collections.frequency(Served.hits, path);
    }

    public static boolean shows(View root, String... texts) throws InterruptedException {
        return Served.idleUntil(() -> {
            String all = Served.texts(root).toString();
            for (String t : texts) if (!all.contains(t)) return false;
            return true;
        });
    }

    /** The shown text view holding text, or null. */
    public static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on the shown text: the nearest clickable view holding it. */
    public static boolean tap(View root, String text) {
        View v = text(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }

    /** A finger drawn down the first pull layout under root. */
    public static void pullDown(View root) {
        PullToRefreshLayout layout = Served.find(root, PullToRefreshLayout.class);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
    }
}
