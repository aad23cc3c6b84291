package cn.galvizo.acg.act.quote.kgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.util.AesUtil;
import cn.galvizo.emstock.EMApplication;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The K-line game (KGameAct with its KGamePage) opens a new game from this machine's server: the question's candles,
 * encrypted with the app's saved key as the game's server sends them, show the stock, the dates and the bars left;
 * a buy holds the stock and shows the next bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class KGameActTest {
    /**
     * Both are released in stop() after every test.
     */
    private HttpServer server;
    private ActivityController<KGameAct> controller;

    @Test
    public void newGameShowsTheQuestionAndABuyHoldsTheStock() throws Exception {
        Activity act = openNewGame();
        // the question starts at bar 40 of 60: 19 bars are left to play, the chart starts at 2021.04.13
        assertShows(act, "K线英雄", "600519", "（2021.04.13~2021.05.04）", "剩余K线 19 根", "买入", "观望");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the opening's loading closes
        png(act, "kgame-new");

        assertTrue(clickText(act, "买入"));
        assertShows(act, "持有", "卖出", "剩余K线 18 根");
        png(act, "kgame-bought");
    }

    /** Each step shows one bar more; the last one ends the round, which commits its trades and shows its word. */
    @Test
    public void theLastBarEndsTheRoundAndCommitsItsTrades() throws Exception {
        Activity act = openNewGame();
        assertShows(act, "剩余K线 19 根");
        // Even counts buy and odd counts sell: a buy at 18, a sell at 17, and so on down to a buy
        // at 0.
        for (int left = 18; left >= 0; left--) {
            Thread.sleep(120); // the trade buttons take one tap per 100 ms
            assertTrue(clickText(act, left % 2 == 0 ? "买入" : "卖出"));
            assertShows(act, "剩余K线 " + left + " 根");
        }
        // bought at bar 40 and every other bar after, sold the bar after each buy: 9 round trips and the last buy sold at the end
        assertShows(act, "收益 4.09%", "不多不少，赚钱就好!");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the score is built on a later pass
        // The commit reaches the server on its own thread, so the test polls for up to 100 x 20
        // ms.
        for (int i = 0; i < 100 && requests.stream().noneMatch(r -> r.startsWith("Activity/KstickHero/Commit ")); i++) Thread.sleep(20);
        // Bar 40 is the first played bar, so the replay list starts there.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("Activity/KstickHero/Commit ") && r.contains("\"replay\":\"[40,41,42,43")));
        png(act, "kgame-end");
    }

    /**
     * The server's handler thread adds to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** KGameAct as the system starts it, its new game served: 60 bars of 600519, played from bar 40. */
    private Activity openNewGame() throws Exception {
        // The same saved key serves as both the AES key and the IV below.
        byte[] key = AesUtil.readSaveKey();
        StringBuilder candles = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            // time, open, high, low, close (prices x 10000), volume, amount: a slow climb
            long close = 100000 + i * 500;
            // Day i maps into days 1 to 28 of a month. For example, i=28 gives 20210401, i=40
            // gives 20210413 and i=59 gives 20210504. Closes climb from 100000 by 500 a bar.
            candles.append(i == 0 ? "" : ",").append("[").append(20210301 + i / 28 * 100 + i % 28).append(",")
                    .append(close - 300).append(",").append(close + 800).append(",").append(close - 900).append(",")
                    .append(close).append(",").append(20000 + i % 7 * 9000).append(",").append(1000000 + i).append("]");
        }
        // The game starts at bar 40 of 60, which leaves bars 41 to 59 (19 of them) to play.
        String detail = "{\"stockCandle\":[" + candles + "],\"stockCode\":600519,\"startIndex\":0,\"gameIndex\":40,\"hintIndex\":0}";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        // The detail travels as Base64 of the ciphertext inside the plain JSON wrapper.
        String game = "{\"result\":{\"code\":0},\"detail\":{\"gameId\":\"g-1\",\"playerId\":7,\"gameDetail\":\""
                + Base64.getEncoder().encodeToString(cipher.doFinal(detail.getBytes(StandardCharsets.UTF_8))) + "\"}}";
        serve("Activity/KstickHero/NewGame", game);
        controller = Robolectric.buildActivity(KGameAct.class, new Intent(RuntimeEnvironment.getApplication(), KGameAct.class));
        return controller.setup().get();
    }

    private void serve(String protocolId, String answer) throws Exception {
        // Port 0 takes any free port on loopback; the real one is read back below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // the game's requests go to the business host, named by their protocol id
            String protocol = java.net.URLDecoder.decode(String.valueOf(exchange.getRequestHeaders().getFirst("X-Protocol-Id")), "UTF-8");
            requests.add(protocol + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Any protocol other than the one served gets a 404 with no body (length -1).
            byte[] body = protocol.equals(protocolId) ? answer.getBytes(StandardCharsets.UTF_8) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        String here = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        // Every host the app uses points at this server before RequestUrl's hosts are reset.
        DebugConfig.setHostBs(here);
        DebugConfig.setHostSecureBs(here);
        DebugConfig.setHostWebApi(here);
        DebugConfig.setHostWebStatic(here);
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        EMApplication.initState = 0; // booted, as BootAct leaves it
        UserSetting.init(); // the indicator settings BootAct loads
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
    }

    @After
    public void stop() {
        // The activity is taken through its whole lifecycle so that nothing of it outlives the
        // test.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop(0);
    }

    /**
     * This polls up to 150 times, 20 ms apart (about 3 s), running the main looper each time.
     * Every wanted text must be shown in the same pass.
     */
    private static void assertShows(Activity act, String... wanted) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            seen.clear();
            texts(act.getWindow().getDecorView(), seen);
            boolean all = true;
            for (String w : wanted) all &= seen.contains(w);
            if (all) return;
            Thread.sleep(20);
        }
        assertTrue(String.join(" ", wanted) + " not in " + seen, false);
    }

    private static void texts(View v, List<String> out) {
        // Only shown TextViews count, and a text must match exactly.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * The click goes to the first shown view whose text matches exactly. The looper is then
     * drained so the work the click posts runs before returning.
     */
    private static boolean clickText(Activity act, String text) {
        View v = find(act.getWindow().getDecorView(), text);
        if (v == null) return false;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** With -Dkgame.png, the window as a PNG in /tmp/kgame-png/. */
    private static void png(Activity act, String name) throws Exception {
        // Without the property this does nothing.
        if (System.getProperty("kgame.png") == null) return;
        View decor = act.getWindow().getDecorView();
        // The decor must already be laid out; Bitmap.createBitmap rejects a width or height of 0.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("/tmp/kgame-png/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
