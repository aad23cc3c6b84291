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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.EMApplication;

/**
 * Screen tests' server: answers each request by its protocol id (the X-Protocol-Id header business requests carry to
 * the BS root) or else by its path, sends the request's X-Request-Id back as the real server does, and points the
 * app, booted as BootAct leaves it, at this machine.
 */
@SuppressWarnings("unchecked")
public final class ProtocolAnswers implements AutoCloseable {

    /**
     * Keys of every request in arrival order, unanswered ones included; it is written from the
     * server's threads, hence a copy-on-write list.
     */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /**
     * Answers: protocol id or path (without the leading '/') -> body: a JSON answer as text, a protobuf one as bytes,
     * or a function of the request body giving either.
     */
    public ProtocolAnswers(Map<String, ?> answers) throws Exception {
        // Port 0 lets the system pick a free port, so servers in separate tests never collide.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String id = exchange.getRequestHeaders().getFirst("X-Protocol-Id");
            // The header value is URL-decoded before it is used as a key.
            String key = id != null ? URLDecoder.decode(id, "UTF-8") : exchange.getRequestURI().getPath().substring(1);
            // An id with no answer falls back to the path, so a test can key a request either way.
            if (!answers.containsKey(key)) key = exchange.getRequestURI().getPath().substring(1);
            // Recorded before answering, so keys with no answer show up in asked too.
            asked.add(key);
            Object answer = answers.get(key);
            if (answer instanceof Function) {
                // A function answer gets the request body as UTF-8 text, and its result is served
                // like a plain answer.
                answer = ((Function<String, Object>) answer).apply(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // A byte[] is sent as it is; anything else is sent as String.valueOf in UTF-8.
            byte[] body = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            String requestId = exchange.getRequestHeaders().getFirst("X-Request-Id");
            if (requestId != null) exchange.getResponseHeaders().add("X-Request-Id", requestId);
            // No answer gives a 404 with -1, meaning no body; otherwise a 200 with the exact
            // length.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (answer != null) out.write(body);
            }
        });
        server.start();
        // Every host points at this one server, so one answer map serves BS, secure BS, web API
        // and static requests alike.
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        DebugConfig.setHostBs(here);
        DebugConfig.setHostSecureBs(here);
        DebugConfig.setHostWebApi(here);
        DebugConfig.setHostWebStatic(here);
        DebugConfig.setHostType(2);
        // Runs after every host setting, so it sees all of them.
        RequestUrl.resetHOST();
        EMApplication.initState = 0; // booted, as BootAct leaves it
        // Set before Fresco is initialised, so the app looks for native libraries under
        // target/jni.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // Registered here so openRoute can resolve routes in screen tests.
        AppRouter.registerRoutes();
    }

    /** Opens a route from one of the app's screens (an empty page host) as a tap on a link does; builds what it starts. */
    public static Activity openRoute(String route) throws Exception {
        Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
        // Fails loudly on an unknown route rather than returning no screen.
        if (!AppRouter.openRoute(from, route, null)) throw new AssertionError("no route " + route);
        return started(from);
    }

    /** Builds the Activity that {@code from} started last. */
    public static Activity started(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Builds the named class with the started intent, so the screen sees the route's extras;
        // setup runs it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Opens a page in the app's page host, as ActivityShell.start does. */
    public static Activity shell(Class<?> page) {
        // ROOT_PAGE_INTENT carries the page's class name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class).putExtra("ROOT_PAGE_INTENT", page.getName());
        return Robolectric.buildActivity(ActivityShell.class, intent).setup().get();
    }

    /** Idles the main looper until every text shows on the screen; returns the texts shown. */
    public static List<String> shows(Activity act, String... wanted) throws InterruptedException {
        List<String> shown = texts(act.getWindow().getDecorView());
        // Up to 250 rounds of 20 ms, about 5 s; it returns what shows even if some texts never
        // came, so callers must check the result.
        for (int i = 0; i < 250 && !shown.containsAll(List.of(wanted)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets answers from background threads arrive before the next idle runs what
            // they posted.
            Thread.sleep(20);
            shown = texts(act.getWindow().getDecorView());
        }
        return shown;
    }

    /** Lets the main looper and the app's background answers run for a moment (taps pass through Rx throttles). */
    public static void settle() throws InterruptedException {
        // 15 rounds of 20 ms, about 300 ms.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps the shown view that reads {@code text} (or its nearest clickable parent); false when none shows it. */
    public static boolean tap(View v, String text) {
        // Only a shown TextView whose whole text equals the wanted text counts.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            View c = v;
            while (c != null && !c.isClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
            (c != null ? c : v).performClick();
            return true;
        }
        // Searches depth-first in child order; only the first match is tapped.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Texts of all shown TextViews, depth-first in child order.
     */
    public static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    @Override
    public void close() {
        // stop(0) closes the server without waiting for exchanges in progress.
        server.stop(0);
    }
}
