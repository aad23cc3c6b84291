package cn.galvizo.acg.act.em.simulate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import nano.BaseResponse;
import nano.VTradeAccountResponse;

import org.robolectric.Robolectric;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;

/** Paper-trading screens' host: a user signed in through the app's login handler, vtrade answers served here. */
public final class SimulateScreens {

    /** The answer Base_Response{result 0, detail} around a vtrade message. */
    public static byte[] pb(MessageNano detail) {
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0).setMsg("");
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(detail);
        return MessageNano.toByteArray(base);
    }

    /**
     * JSON answers wrap the detail in a result with code 0.
     */
    private static byte[] ok(String detail) {
        return ("{\"result\":{\"code\":0},\"detail\":" + detail + "}").getBytes(StandardCharsets.UTF_8);
    }

    /** Serves the answers (path to bytes) and the sign-in's, and signs the user in; their paper account is 4711. */
    public static HttpServer signedIn(Map<String, byte[]> answers) throws Exception {
        // A copy, so the caller's map is untouched; the sign-in answers replace any the caller
        // gave for the same paths.
        Map<String, byte[]> all = new HashMap<>(answers);
        // accType 2 matches the third argument of loginByAccount below.
        all.put("/user/auth/login", ok("{\"accType\":2,\"accId\":\"13800138000\",\"uid\":10001,\"token\":\"t1\"}"));
        all.put("/user/info", ok("{\"displayName\":\"股海行者\",\"avatar\":\"\"}"));
        all.put("/user/Authority/GetMyAuthority", ok("[]"));
        all.put("/user/authority/FreeAuthority", ok("{}"));
        VTradeAccountResponse.VTradeAccount_Response account = new VTradeAccountResponse.VTradeAccount_Response();
        account.responseInfo = new VTradeAccountResponse.VTradeAccount_Response.AccInfo[]{
                new VTradeAccountResponse.VTradeAccount_Response.AccInfo().setZoneid(100).setAccid(4711).setZonename("A股模拟")};
        // The paper account: accid 4711 in zone 100.
        all.put("/vtrade/5900", pb(account));
        HttpServer server = Served.serve(all);
        for (Map.Entry<String, byte[]> a : all.entrySet()) { // as the app's servers do, each answer carries its request's id
            // Served's handlers are replaced, but each hit is still recorded. A request without
            // the header gets the text "null" back.
            server.removeContext(a.getKey());
            server.createContext(a.getKey(), exchange -> {
                Served.hits.add(a.getKey());
                exchange.getResponseHeaders().set("X-Request-Id", String.valueOf(exchange.getRequestHeaders().getFirst("X-Request-Id")));
                exchange.sendResponseHeaders(200, a.getValue().length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(a.getValue());
                }
            });
        }
        // Secure calls go to the same plain host, so they reach this server too.
        DebugConfig.setHostSecureBs(DebugConfig.getHostBs());
        RequestUrl.resetHOST();
        LoginManager.clearLoginData(true); // a user an earlier test signed in would keep this sign-in from starting
        LoginManager.loginByAccount("13800138000", "123456", 2).subscribe(r -> { }, Throwable::printStackTrace);
        // Fails fast when sign-in never completes within idleUntil's wait.
        if (!Served.idleUntil(() -> SimulateInfo.getInstance().isAccountLogin())) throw new AssertionError("not signed in");
        return server;
    }

    /** A finger's tap on the view's centre, delivered to its window as the touch screen does. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The view's centre, in screen coordinates.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, then up 50 ms later at the same point, sent from the root so the window's own hit
        // testing picks the target.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text (or the nearest clickable view holding it), as a finger on it does. */
    public static boolean click(View v, String text) {
        // Only shown views match, so hidden copies of the text are skipped.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Opens the route as the app does from a screen, and builds the screen it starts. */
    public static Activity open(String route) throws Exception {
        // A throwaway shell screen stands in for the screen the route is opened from.
        Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
        // false means no handler took the route.
        if (!AppRouter.openRoute(from, route, null)) throw new AssertionError(route);
        return Served.started(from);
    }
}
