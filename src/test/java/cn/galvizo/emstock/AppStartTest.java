package cn.galvizo.emstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.message.MessageAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.receiveshare.ReceiveShareAct;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ToolBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import nano.BaseResponse;
import nano.CodeListUpdateResponse.CodeListUpdate_Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test builds the app through AppStart, so tests that set "start.server" clear it again in
 * finally or close so later tests don't reach a stopped server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * BootAct, agreed, hands off to MainAct, which opens on Home (tab 2); each of the five tab items shows its page, the
     * 行情 and AI策略 titles reading on their bars.
     */
    @Test
    public void bootReachesMainActAndEveryTabShows() throws Exception {
        Activity main = AppStart.launch().get();
        assertEquals(AppStart.MAIN, main.getClass().getName());
        ToolBar bar = main.findViewById(R.id.tool_bar);
        assertEquals(5, bar.getBarMenu().getItems().size());
        assertEquals(2, bar.getCurrentItem());
        for (int i = 0; i < 5; i++) {
            bar.getBarMenu().getItems().get(i).getView().performClick();
            AppStart.idle(100);
            // MainAct is only known here as an Activity, so its getCurrentPage is looked up by
            // reflection.
            Fragment page = (Fragment) main.getClass().getMethod("getCurrentPage").invoke(main);
            assertEquals(i, bar.getCurrentItem());
            assertTrue("tab " + i + ": " + page, page != null && page.getView() != null && page.getView().isShown());
            // 行情's and AI策略's white titles stand on the red bars their bindings paint (applyTheme painted them white)
            if (i < 2) assertTrue("tab " + i, Screens.contrast(page.getView(), i == 0 ? "自选 • 行情" : "策略选股") >= 3);
        }
    }

    /**
     * 行情's bar, the guest signed in on the device as the start signs it in: the search icon and 消息 take room beside
     * the refresh icon (kept for the 港股 tab), and a finger on each opens the search and the message centre.
     */
    @Test
    public void marketBarSearchAndMessagesOpenTheirScreens() throws Exception {
        try (ServedApp app = new ServedApp()) {
            Activity main = app.detail("user/auth/login", "{\"accType\":4,\"uid\":9,\"token\":\"t0\"}").detail("user/info", "{}")
                    .detail("user/Authority/GetMyAuthority", "[]").detail("user/authority/FreeAuthority", "{}").start();
            assertTrue(ServedApp.until(() -> UserManager.getInstance().hasLoginType()));
            ServedApp.tab(main, 0);
            while (shadowOf(main).getNextStartedActivity() != null) ; // the new user's guide, started beside MainAct
            String[] opens = {null, null, null, GlobalSearchAct.class.getName(), MessageAct.class.getName()};
            int tapped = 0;
            for (BarItem item : ((TitleBar) main.findViewById(R.id.bussiness_titlebar)).getBarMenu().getItems()) {
                // Items below 3 map to null in opens and are passed over; only the search item (3)
                // and 消息 (4) are tapped, which the final count of 2 checks.
                if (item.getResourceId() < 3) continue;
                tapped++;
                View v = ((ViewItem) item).getView2();
                // A width above zero and a height of at least 24 make sure the icon really has
                // room beside the refresh icon and can take a finger.
                assertTrue(item.getResourceId() + ": " + v.getWidth() + "x" + v.getHeight(), v.isShown() && v.getWidth() > 0 && v.getHeight() >= 24);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                long t = SystemClock.uptimeMillis();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    // The touch goes through the root view at v's centre in window coordinates, so
                    // a view lying over v would take it and the assert below would fail.
                    v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
                }
                // Runs the click handlers the touch posted before the started activity is read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(opens[item.getResourceId()], next == null ? null : next.getComponent().getClassName());
            }
            assertEquals(2, tapped);
        }
    }

    /**
     * The stock service the start binds fills the stock table from request 2000; a pushed skstock://stock?codes= route
     * then opens the stock screen on that stock.
     */
    @Test
    public void stockRouteOpensTheServedStock() throws Exception {
        // Two rows at final version 2, wrapped below in Base_Response with the table's bytes in
        // detail, the shape the app reads request 2000 in.
        CodeListUpdate_Response table = new CodeListUpdate_Response().setFinalVersion(2);
        table.updateList = new CodeListUpdate_Response.CodeList[]{
                new CodeListUpdate_Response.CodeList().setFlag(1).setStockCode(600000).setStockName("浦发银行").setCodeName("600000").setCategory(2),
                new CodeListUpdate_Response.CodeList().setFlag(1).setStockCode(600036).setStockName("招商银行").setCodeName("600036").setCategory(2)};
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(table);
        HttpServer server = serve("/2000", MessageNano.toByteArray(base));
        try {
            ActivityController<? extends Activity> main = AppStart.launch();
            // The stock service fills the table off the main thread, so this waits in real time,
            // up to 100 x 50 ms = 5 s, for 600036 to reach the database.
            for (int i = 0; i < 100 && DbHelperHolder.getInstance().getHelper().getGoodsById(600036) == null; i++) Thread.sleep(50);
            // The stock route is encoded into open_page so its own ?codes= is not read as a
            // parameter of the main route.
            main.newIntent(new Intent().setClassName(main.get(), AppStart.MAIN).setData(Uri.parse("skstock://main?open_page=" + Uri.encode("skstock://stock?codes=600036"))));
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(QuoteHomeAct.class.getName(), next.getComponent().getClassName());
            QuoteHomeAct quote = Robolectric.buildActivity(QuoteHomeAct.class, next).create().get();
            assertFalse(quote.isFinishing());
            assertEquals("招商银行", quote.getGoodsAt(quote.getCurrentIndex()).getName());
        } finally {
            System.clearProperty("start.server");
            server.stop(0);
        }
    }

    /** A skstock://main?index= route reaches the running MainAct (its launch mode), which selects that tab. */
    @Test
    public void mainRouteSelectsTheTabInTheRunningMainAct() throws Exception {
        Activity main = AppStart.launch().get();
        AppRouter.openRoute(main, "skstock://main?index=3", null);
        // assertSame shows the route was delivered to the existing MainAct rather than to a new
        // instance.
        assertSame(main, AppStart.follow(main, 100).get());
        AppStart.idle(100);
        ToolBar bar = main.findViewById(R.id.tool_bar);
        assertEquals(3, bar.getCurrentItem());
        assertTrue(((Fragment) main.getClass().getMethod("getCurrentPage").invoke(main)).getView().isShown());
    }

    /**
     * Text another app shares (ACTION_SEND, text/plain) reaches ReceiveShareAct in the running app, which keeps its
     * link, title and summary for the kankan publish page (the guest is no lecturer yet).
     */
    @Test
    public void sharedTextIsKeptForPublishing() throws Exception {
        Activity main = AppStart.launch().get();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "复盘")
                .putExtra(Intent.EXTRA_TEXT, "今日复盘 https://example.org/a?b=1 收好");
        List<ResolveInfo> targets = main.getPackageManager().queryIntentActivities(send, 0);
        // Exactly one activity of the app must resolve ACTION_SEND text/plain, or the share would
        // open a chooser.
        assertEquals(1, targets.size());
        Activity share = AppStart.build(send.setClassName(main, targets.get(0).activityInfo.name)).get();
        assertEquals(ReceiveShareAct.class, share.getClass());
        assertTrue(share.isFinishing());
        assertEquals("复盘", KankanHelper.pendingPublishContent.externalLinkTitle);
        assertEquals("https://example.org/a?b=1", KankanHelper.pendingPublishContent.externalLink);
        // The summary is the text with the link taken out; three spaces stand where the link was.
        assertEquals("今日复盘   收好", KankanHelper.pendingPublishContent.externalLinkSummary);
    }

    private static HttpServer serve(String path, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port; the property below carries whichever port it
        // picked.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            // The body length is known ahead, so the answer goes out with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("start.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        return server;
    }
}
