package cn.galvizo.acg.uibase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.EMApplication;

/** Screen tests' host: the app booted as BootAct leaves it (images, routes), its server setting pointed at answers served here. */
public final class Served {

    /** Serves each path's answer (counting hits in {@link #hits}) and points the app's hosts at this machine. */
    public static HttpServer serve(Map<String, byte[]> answers) throws Exception {
        // hits is static and shared, so each serve starts counting afresh.
        hits.clear();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (Map.Entry<String, byte[]> a : answers.entrySet()) {
            // createContext matches by path prefix, so requests below a key's path are also
            // answered and counted under that key.
            server.createContext(a.getKey(), exchange -> {
                hits.add(a.getKey());
                exchange.sendResponseHeaders(200, a.getValue().length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(a.getValue());
                }
            });
        }
        server.start();
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        DebugConfig.setHostBs(here);
        DebugConfig.setHostWebApi(here);
        DebugConfig.setHostWebStatic(here);
        DebugConfig.setHostWebAnalysis(here); // the analysis uploads (ad clicks, page stays) too
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        EMApplication.initState = 0; // booted, as BootAct leaves it
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        AppRouter.registerRoutes();
        return server;
    }

    /**
     * Written from the server's threads and read by the test, hence a copy-on-write list.
     */
    public static final List<String> hits = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Only screens built by started are closed by stop.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Builds the Activity that {@code from} started. */
    public static Activity started(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // Kept so stop can take the screen down after the test.
        opened.add(c);
        return c.setup().get();
    }

    /** Closes the screens {@link #started} opened (their timers stop with them) and the server. */
    public static void stop(HttpServer server) {
        for (ActivityController<? extends Activity> c : opened) {
            try {
                // Paused, stopped and destroyed in lifecycle order.
                c.pause().stop().destroy();
            } catch (IllegalStateException closedAlready) {
                // a screen that finished itself, or whose window the test's looper already took down
            }
        }
        // Cleared so the next stop does not touch these screens again.
        opened.clear();
        server.stop(0);
    }

    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about 4 s; the final check decides the result, so a condition
        // met on the last round still counts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    public static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    public static <T extends View> T find(View v, Class<T> type) {
        // The view itself is checked first, so a matching root is returned.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                // The first match in depth-first child order wins.
                if (found != null) return found;
            }
        }
        return null;
    }
}
