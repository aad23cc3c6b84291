package cn.galvizo.acg.act.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;

import cn.galvizo.emstock.EMApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** For the user-centre and settings screen tests: answers the app's requests on this machine, reads and taps a screen. */
public final class UserScreens {

    /** The last request body the app sent to each served path. */
    public static final Map<String, String> sent = new ConcurrentHashMap<>();

    /**
     * Answers each path (as the app requests it) with its JSON and points the app's server setting (custom hosts) here;
     * a path written "path@text" answers only requests whose body holds the text, before the plain path's answer.
     */
    public static HttpServer serve(String... pathsAndBodies) throws IOException {
        // Port 0 takes any free port, and binding to loopback keeps the server on this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Insertion order is kept so that, per path, the entries are tried in the order given.
        Map<String, List<String[]>> answers = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            // Only the first @ splits, so "a@b@c" answers path "a" for bodies holding "b@c"; a
            // plain path gets text "", which every body contains.
            String[] key = pathsAndBodies[i].split("@", 2);
            // pathsAndBodies must come in pairs; an odd count throws here.
            answers.computeIfAbsent(key[0], k -> new ArrayList<>()).add(new String[]{key.length > 1 ? key[1] : "", pathsAndBodies[i + 1]});
        }
        answers.forEach((path, bodies) -> server.createContext(path, exchange -> {
            // The body is read before an answer is picked; sent keeps only the latest body for
            // each context path.
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            sent.put(path, request);
            // First entry whose text is in the body; when none matches, the path's first entry
            // answers.
            byte[] body = bodies.stream().filter(b -> request.contains(b[0])).findFirst().orElse(bodies.get(0))[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }));
        server.start();
        // Ends in "/" so each path appended by the app forms a full URL on this server.
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        System.setProperty("start.server", here);
        DebugConfig.setHostBs(here);
        DebugConfig.setHostSecureBs(here);
        DebugConfig.setHostWebApi(here);
        DebugConfig.setHostWebStatic(here);
        DebugConfig.setHostWebAnalysis(here);
        // resetHOST runs after every host is set, so the app's URLs are rebuilt from this server.
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        return server;
    }

    /**
     * Static, so screens from every test in this JVM collect here until stop() clears them.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Keeps the screen for {@link #stop}. */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the tracked screens (their timers stop with them), stops the server and gives the app back its own server setting. */
    public static void stop(HttpServer server) {
        for (ActivityController<? extends Activity> screen : opened) {
            // Screens are closed before the server stops, so their timers stop before the server
            // disappears.
            screen.pause().stop().destroy();
        }
        opened.clear();
        server.stop(0);
        System.clearProperty("start.server");
        // Resetting DebugConfig before resetHOST gives the app its own hosts back.
        DebugConfig.reset();
        RequestUrl.resetHOST();
    }

    /** The app as BootAct leaves it for the screens: booted, with Fresco's image pipeline. */
    public static void booted() {
        EMApplication.initState = 0;
        cn.galvizo.acg.helper.LoginManager.clearLoginData(true); // a user an earlier test signed in is not this start's
        // A relative path, so the tests must run from the module directory.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new java.io.File("target/jni").getAbsolutePath();
        // Fresco is initialised only once per process.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    /** A web API answer with code 0 and the given detail. */
    public static String ok(String detail) {
        // The detail is inserted as is and must be valid JSON: ok("[]") gives
        // {"result":{"code":0,"msg":"ok"},"detail":[]}.
        return "{\"result\":{\"code\":0,\"msg\":\"ok\"},\"detail\":" + detail + "}";
    }

    /** Runs the main looper's due tasks (the clock stays) until done, for up to about four seconds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 20 ms make about four seconds; the sleep gives network threads time to
        // post their results.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more, so a condition met on the last round still counts.
        return done.getAsBoolean();
    }

    /** The texts the user sees under v. */
    public static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        // isShown skips views that are hidden themselves or sit under a hidden parent; texts come
        // in depth-first order, which callers index into.
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    /** Taps the shown text (or the tappable view holding it). */
    public static boolean tap(View v, String text) {
        // Exact match on the whole text; the first match in depth-first order is tapped.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return tap(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps v, or the nearest tappable view holding it. */
    public static boolean tap(View v) {
        View c = v;
        while (c != null && !c.isClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        return (c != null ? c : v).performClick();
    }

    /** The first view of the type under v. */
    public static <T extends View> T find(View v, Class<T> type) {
        // v itself counts, then children depth first; null when nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
