package cn.galvizo.emstock;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app started as AppStart starts it, its server on this machine as LearnHistoryActTest serves it: each request path
 * gets the answer given for it ("path@text" when the body holds text wins), and every request is kept ("path body").
 */
public final class ServedApp implements AutoCloseable {

    /**
     * Keys are a request path without its leading slash, or "path@text". The handler thread reads
     * this map while the test thread fills it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The handler thread appends while the test thread reads, so a copy-on-write list keeps
     * iteration in asked() consistent.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ServedApp() throws Exception {
        // Port 0 lets the system pick a free port, and loopback keeps the server on this machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Drops the leading '/', so answers are keyed as "a/b", and the root path becomes "".
            String path = exchange.getRequestURI().getPath().substring(1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(path + " " + body);
            String answer = answers.get(path);
            // A matching "path@text" entry overrides the plain path answer. When several match,
            // the map's iteration order decides which one wins.
            for (Map.Entry<String, String> e : answers.entrySet()) {
                // The limit of 2 lets the text itself hold '@'. Plain path keys split to length 1
                // and are skipped.
                String[] key = e.getKey().split("@", 2);
                if (key.length == 2 && key[0].equals(path) && body.contains(key[1])) answer = e.getValue();
            }
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            String id = exchange.getRequestHeaders().getFirst("X-Request-Id"); // echoed, as the app reads its request's tag off the answer
            if (id != null) exchange.getResponseHeaders().set("X-Request-Id", id);
            // A path with no answer gets 404 with length -1, meaning no body; the empty array is
            // still written before the stream closes.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set only after start(), so the bound port is known. The trailing '/' lets paths be
        // appended directly, as in "pay.html".
        System.setProperty("start.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
    }

    /** Answers path with {"result":{"code":0},"detail":detail}. */
    public ServedApp detail(String path, String detail) {
        // detail goes in unquoted, so it must already be JSON text; a string value needs its own
        // quotes.
        answers.put(path, "{\"result\":{\"code\":0},\"detail\":" + detail + "}");
        return this;
    }

    /** A process that has loaded no fund caches yet (the sandbox keeps those an earlier start loaded). */
    public ServedApp noFundCaches() throws Exception {
        // Each cache field on the shared INSTANCE is reset to null, so the next start loads it
        // again.
        for (String cache : new String[]{"managerCache", "companyCache", "subjectCache"}) {
            java.lang.reflect.Field f = app.account.api.FundDataManager.class.getDeclaredField(cache);
            f.setAccessible(true);
            f.set(app.account.api.FundDataManager.INSTANCE, null);
        }
        return this;
    }

    /** The app from its launcher to MainAct. */
    public Activity start() throws Exception {
        return AppStart.launch().get();
    }

    /** The Activity that from starts next, set up. */
    public static Activity next(Activity from) throws Exception {
        return AppStart.follow(from, 3000).get();
    }

    /** Whether a request went to path with each of the given parts in its body. */
    public boolean asked(String path, String... bodyParts) {
        // Matching on path + " " keeps "a" from matching a request to "ab". With no bodyParts, any
        // request to path counts.
        return requests.stream().anyMatch(r -> r.startsWith(path + " ") && java.util.Arrays.stream(bodyParts).allMatch(r::contains));
    }

    /** Runs the main looper (its clock held, so MainAct's check stays away) until done holds, for at most 4 s. */
    public static boolean until(BooleanSupplier done) {
        // At most 200 rounds of 20 ms sleep, about 4 s. done is checked before each round, and
        // once more for the result.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return done.getAsBoolean();
    }

    /** Lets ms of looper time pass (animations, delayed posts); MainAct's check ends the app 1 s after it starts. */
    public static void idle(long ms) {
        AppStart.idle(ms);
    }

    /** MainAct's bottom tab i. */
    public static void tab(Activity main, int i) {
        ((cn.galvizo.sky.libs.bar.ToolBar) main.findViewById(R.id.tool_bar)).getBarMenu().getItems().get(i).getView().performClick();
        AppStart.idle(100);
    }

    public static void png(Activity a, String name) throws Exception {
        // Writes nothing unless the funds.png system property is set.
        if (System.getProperty("funds.png") != null) System.out.println("png: " + AppStart.png(a, new java.io.File("/tmp/funds-png/" + name + ".png")));
    }

    /** The texts shown under v, joined by '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews count, each followed by '|', so an empty tree gives "".
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the view showing text, or the nearest ancestor that takes taps. */
    public static boolean click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) return false;
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // RxView clicks arrive on the main thread
        return true;
    }

    /** Taps the button showing text in the dialog shown last. */
    public static boolean clickInDialog(String text) {
        boolean clicked = AppStart.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return clicked;
    }

    /** The first view of the given type under the activity's window. */
    public static <T extends View> T find(Activity a, Class<T> type) {
        return find(a.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first: v itself is checked first, then its children in order, and the first match
        // wins.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View find(View v, String text) {
        // Exact text match, not containment; contentEquals compares the characters of any
        // CharSequence, styled or not.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void close() {
        // Cleared before the server stops, so a later start does not read this server's address.
        System.clearProperty("start.server");
        server.stop(0);
    }
}
