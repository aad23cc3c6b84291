package cn.galvizo.acg.act.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.galvizo.emstock.AppStart;
import nano.BaseResponse;
import nano.RankListRequest;
import nano.RankListResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.TemplateListRequest;
import nano.TemplateListResponse;

/**
 * The quote lists' server on this machine, for the tests that start the app (AppStart) and open a quote screen:
 * sorted lists (/2100), rankings (/2600) and templates (/2700) answered as the app's own protobuf messages, each
 * row goods 600000+n named {@link #NAMES}[n], its requested fields filled; other paths from {@link #json} bodies.
 */
public final class QuoteScreens implements AutoCloseable {

    /**
     * Rows cycle through these six names: goods 600007 gives n = 600007 mod 6 = 1, so NAMES[1].
     */
    public static final String[] NAMES = {"星河科技", "东方电子", "华夏银行", "长江电力", "海天味业", "中国平安"};
    /**
     * A path (with /q/ stripped) to a JSON body; looked up before bin and the protobuf lists, so
     * an entry here overrides them.
     */
    public final Map<String, String> json = new HashMap<>();
    /** Other quote protocols: a path to its answer's bytes (see {@link #wrap}). */
    public final Map<String, byte[]> bin = new HashMap<>();
    /** /2700 answers: a template name to the names of the lists answered for it (default: itself). */
    public final Map<String, String[]> templates = new HashMap<>();
    /**
     * Synchronized because the server's threads add paths while the test reads them.
     */
    public final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private long deadline;
    private org.robolectric.android.controller.ActivityController<? extends Activity> main;

    public QuoteScreens() throws Exception {
        // Port 0 takes any free port on loopback.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // under /q/, so a protocol id the code writes with a leading slash (host + "/stock/...") is still a path
            String path = exchange.getRequestURI().getPath().replaceFirst("^/q/+", "");
            paths.add(path);
            byte[] reply;
            try {
                // A body that fails to parse, like an unknown path, is answered 404.
                reply = answer(path, exchange.getRequestBody().readAllBytes());
            } catch (Exception e) {
                reply = null;
            }
            for (String h : new String[] {"X-Request-Id", "X-Protocol-Id"}) { // echoed, as the app reads them off the answer
                if (exchange.getRequestHeaders().getFirst(h) != null) exchange.getResponseHeaders().set(h, exchange.getRequestHeaders().getFirst(h));
            }
            // A length of -1 sends headers only, with no body.
            exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
            if (reply != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
            exchange.close();
        });
        server.start();
        // Every request then arrives under /q/, which the handler strips.
        System.setProperty("start.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/q/");
    }

    private byte[] answer(String path, byte[] body) throws Exception {
        if (json.containsKey(path)) return json.get(path).getBytes(StandardCharsets.UTF_8);
        if (bin.containsKey(path)) return bin.get(path);
        switch (path) {
            case "2100":
                return wrap(rows(SortedListRequest.SortedList_Request.parseFrom(body)));
            case "2600": {
                RankListRequest.RankList_Request request = RankListRequest.RankList_Request.parseFrom(body);
                RankListResponse.RankList_Response list = new RankListResponse.RankList_Response();
                // One answer per requested ranking, in the request's order and carrying its
                // template name.
                list.rankListResponse = new RankListResponse.RankList_Response.Response[request.rankListRequest.length];
                for (int i = 0; i < list.rankListResponse.length; i++) {
                    list.rankListResponse[i] = new RankListResponse.RankList_Response.Response().setTemplateName(request.rankListRequest[i].getTemplateName());
                    list.rankListResponse[i].templateRankResponse = rows(request.rankListRequest[i].templateRankRequest);
                }
                return wrap(list);
            }
            case "2700": {
                String name = TemplateListRequest.TemplateList_Request.parseFrom(body).getTemplateName();
                String[] names = templates.getOrDefault(name, new String[] {name});
                TemplateListResponse.TemplateList_Response list = new TemplateListResponse.TemplateList_Response();
                list.rankListResponse = new RankListResponse.RankList_Response.Response[names.length];
                for (int i = 0; i < names.length; i++) {
                    // Each list answers all six names with fields name, code, price, 84 and
                    // change.
                    SortedListRequest.SortedList_Request rows = new SortedListRequest.SortedList_Request().setLimitSize(NAMES.length);
                    rows.fieldsId = new int[] {0, 1, 6, 84, 85};
                    list.rankListResponse[i] = new RankListResponse.RankList_Response.Response().setTemplateName(names[i]);
                    list.rankListResponse[i].templateRankResponse = rows(rows);
                }
                return wrap(list);
            }
            default:
                return null;
        }
    }

    /** Rows for the request's goods (or goods 600000+begin.. when it names none): name, code, price 10.00+n, change 9.87%-n (field 85). */
    private static SortedListResponse.SortedList_Response rows(SortedListRequest.SortedList_Request request) {
        SortedListResponse.SortedList_Response list = new SortedListResponse.SortedList_Response();
        list.requestParams = request;
        int[] ids = request.hasCustom() ? request.getCustom().goodsId : null;
        if (ids == null || ids.length == 0) {
            // Clamped to the names left: begin 4, limit 5 gives min(5, 6 - 4) = 2 ids, 600004 and
            // 600005; a begin past 6 gives none.
            ids = new int[Math.max(0, Math.min(request.getLimitSize(), NAMES.length - request.getBeginPosition()))];
            for (int i = 0; i < ids.length; i++) ids[i] = 600000 + request.getBeginPosition() + i;
        }
        int[] fields = request.fieldsId == null ? new int[0] : request.fieldsId;
        list.valueList = new SortedListResponse.SortedList_Response.ValueData[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // floorMod keeps n in 0..5 even for a negative id.
            int n = Math.floorMod(ids[i], NAMES.length);
            // Exchange is the millions digit of the id: 600004 / 1000000 % 10 = 0.
            list.valueList[i] = new SortedListResponse.SortedList_Response.ValueData().setGoodsId(ids[i]).setExchange(ids[i] / 1000000 % 10).setCategory(1);
            list.valueList[i].fieldValue = new String[fields.length];
            for (int k = 0; k < fields.length; k++) {
                int f = fields[k];
                // For n = 2: price "120000", change (field 85) "787", any other field "102"; field
                // 1 is the id's last six digits, zero-padded.
                list.valueList[i].fieldValue[k] = f == 0 ? NAMES[n] : f == 1 ? String.format("%06d", ids[i] % 1000000)
                        : f == 6 ? String.valueOf(100000 + 10000 * n) : f == 85 ? String.valueOf(987 - 100 * n) : String.valueOf(100 + n);
            }
        }
        // Total is always six, whatever page was asked for.
        return list.setTotalSize(NAMES.length);
    }

    /**
     * Code 0 marks success; the message rides as bytes in detail.value.
     */
    public static byte[] wrap(MessageNano message) {
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(message);
        return MessageNano.toByteArray(base);
    }

    /** The app as its launcher starts it, its server setting on this machine. */
    public Activity launch() throws Exception {
        main = AppStart.launch();
        // MainAct's check ends the app 1 s after it starts (about 200 ms of clock before this returns); frames come
        // every clock millisecond, so a little clock draws all the answers that arrive in real time
        deadline = android.os.SystemClock.uptimeMillis() + 700;
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        return main.get();
    }

    /** MainAct's tab 0 (行情) on its sub-tab {@code index} (0 自选, 1 沪深, 2 板块, 3 全球, 4 港股, 5 更多), as the user taps them. */
    public static void marketTab(Activity main, int index) {
        cn.galvizo.sky.libs.bar.ToolBar bar = main.findViewById(cn.galvizo.emstock.R.id.tool_bar);
        bar.getBarMenu().getItems().get(0).getView().performClick();
        // Lets the tab switch settle before the sub-tab is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((cn.galvizo.sky.libs.widget.PageSwitcher) main.findViewById(cn.galvizo.emstock.R.id.pageSwitcher)).setCurrentItem(index, false);
    }

    /** The screen a skstock:// route opens, delivered to MainAct as a push delivers it. */
    public Activity route(String route) throws Exception {
        main.newIntent(new android.content.Intent().setClassName(main.get(), "cn.galvizo.acg.act.main.MainAct")
                .setData(android.net.Uri.parse("skstock://main?open_page=" + android.net.Uri.encode(route))));
        return follow(main.get());
    }

    /** The Activity that {@code from} started, set up (MainAct's first-run guide, started beside it, left out). */
    public Activity follow(Activity from) throws Exception {
        // Every guide Activity queued ahead is dropped, so the screen followed is the one asked
        // for.
        for (android.content.Intent next; (next = shadowOf(from).peekNextStartedActivity()) != null
                && next.getComponent() != null && next.getComponent().getClassName().endsWith("Guide4NewUserAct"); ) {
            shadowOf(from).getNextStartedActivity();
        }
        return AppStart.follow(from, 1000).get();
    }

    /**
     * The texts not shown, after waiting (real time, up to 10 s) until every text shows, running the main looper's due work and moving its clock
     * on by a few milliseconds at a time (frames, posted loads) until 700 ms after the launch.
     */
    public String missing(Activity a, String... texts) throws InterruptedException {
        String missing = "";
        // 500 rounds of 20 ms sleep give the 10 s of real time.
        for (int i = 0; i < 500; i++) {
            String all = String.join("\n", shown(a));
            missing = java.util.Arrays.stream(texts).filter(t -> !all.contains(t)).collect(java.util.stream.Collectors.joining(", "));
            if (missing.isEmpty()) return missing;
            Thread.sleep(20);
            long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - android.os.SystemClock.uptimeMillis();
            // The step is the time to the next due task, clamped to 1..3 ms: due in 50 ms steps 3,
            // already due steps 1.
            long step = Math.min(Math.max(due, 1), 3);
            // The clock never passes the deadline; before it, idle alone runs what is due.
            if (android.os.SystemClock.uptimeMillis() + step <= deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            }
            shadowOf(Looper.getMainLooper()).idle();
            View decor = a.getWindow().getDecorView();
            // Measured and laid out again so views filled since have bounds, and
            // getGlobalVisibleRect counts them.
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        }
        // An empty string means every text showed; otherwise the ones still missing, with all that
        // is shown.
        return missing + " missing from " + shown(a);
    }

    /** Taps the view on screen with this text: a list or grid row through its AdapterView, else its clickable ancestor. */
    public static boolean tap(View v, String text) {
        if (v instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    // Children are only the visible rows, so the adapter position is offset by the
                    // first visible one.
                    int position = list.getFirstVisiblePosition() + i;
                    return list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                }
            }
        }
        // Only a visible TextView whose text matches exactly, not one that merely contains it.
        if (v instanceof TextView && v.getGlobalVisibleRect(new android.graphics.Rect()) && text.contentEquals(((TextView) v).getText())) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                // Each level up checks the view itself, then its siblings, for a click listener.
                if (c.hasOnClickListeners()) return c.performClick();
                // a word laid over its image button
                ViewGroup parent = c.getParent() instanceof ViewGroup ? (ViewGroup) c.getParent() : null;
                for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i).hasOnClickListeners()) return parent.getChildAt(i).performClick();
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts on screen, each TextView's that shows within the window. */
    public static List<String> shown(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // A TextView scrolled or clipped out of the window has no visible rect and is left out.
        if (v instanceof TextView && v.getGlobalVisibleRect(new android.graphics.Rect())) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    @Override
    public void close() {
        // The property is cleared first, so nothing started after close reads a stopped server's
        // address.
        System.clearProperty("start.server");
        server.stop(0);
    }
}
