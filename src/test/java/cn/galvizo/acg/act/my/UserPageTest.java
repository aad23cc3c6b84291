package cn.galvizo.acg.act.my;

import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.R;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class UserPageTest {

    /**
     * A guest taps the avatar on Home: the user centre shows its title uncut, the guest line, the served identity, notices and entries.
     * Tapping the guest line opens the login screen (one-tap login falls back to it): it checks the phone, sends the
     * code and counts down, and its login button signs in; the user centre then shows the user's name and account rows,
     * and its online service says the IM is still logging in.
     */
    @Test
    public void guestSignsInThroughTheLoginButton() throws Exception {
        // The "@\"accType\":4" entry must come before the plain login path: the plain entry
        // matches every body, so listed first it would answer the guest's device login too.
        HttpServer server = serve("/user/auth/getloginsmscode", ok("{}"),
                "/user/auth/login@\"accType\":4", ok("{\"accType\":4,\"uid\":9,\"token\":\"t0\"}"), // the guest's device login
                "/user/auth/login", ok("{\"accType\":2,\"accId\":\"13800138000\",\"uid\":10001,\"token\":\"t1\"}"),
                "/user/info", ok("{\"displayName\":\"股海行者\",\"avatar\":\"\"}"),
                "/user/Authority/GetMyAuthority", ok("[]"), "/user/authority/FreeAuthority", ok("{}"),
                "/config/PersonalCenter/Index", ok("{\"accountIdentity\":{\"title\":\"认证投资者\",\"titleStatus\":1,\"iconStatus\":1},"
                        + "\"topNotify\":{\"title\":\"Level2体验卡待领取\",\"buttonTitle\":\"去领取\",\"route\":\"skstock://aboutus\"},"
                        + "\"bottomNotify\":{\"title\":\"我的服务\",\"buttonTitle\":\"查看全部\",\"route\":\"skstock://aboutus\"},"
                        + "\"authList\":[{\"iconUrl\":\"\",\"title\":\"Level2行情\",\"subTitle\":\"剩余30天\",\"route\":\"skstock://aboutus\"}]}"));
        try {
            Activity main = AppStart.launch().get();
            tap(main.findViewById(R.id.iv_avatar));
            ActivityController<? extends Activity> shell = AppStart.follow(main, 1000);
            View page = shell.get().getWindow().getDecorView();
            // The guest line has two spaces on each side of the bar.
            assertTrue(texts(page).toString(), idleUntil(() -> texts(page).containsAll(Arrays.asList("个人中心", "游客  |  登录",
                    "认证投资者", "Level2体验卡待领取", "去领取", "我的订单", "我的服务", "Level2行情", "剩余30天"))));
            TextView title = shown(page, "个人中心");
            android.graphics.Rect seen = new android.graphics.Rect();
            // The visible part of the title must be as tall as the title itself; a shorter rect
            // means it is clipped.
            assertTrue("the title 个人中心 is cut off", title.getGlobalVisibleRect(seen) && seen.height() == title.getHeight());

            tap(page, "游客  |  登录");
            // The user centre is paused as it would be when the login screen covers it, and
            // resumed below so it refreshes after login.
            Activity login = AppStart.follow(shell.pause().get(), 1000).get();
            TextView send = login.findViewById(R.id.get_captcha), message = login.findViewById(R.id.message);
            // With no phone typed, asking for a code only shows the phone error.
            send.performClick();
            assertEquals("请输入正确的手机号码", message.getText().toString());
            ((TextView) login.findViewById(R.id.username)).setText("13800138000");
            send.performClick();
            // idleUntil never moves the clock, so the countdown stays on its first value, 60秒.
            assertTrue(send.getText().toString(), idleUntil(() -> "60秒".contentEquals(send.getText())));
            ((TextView) login.findViewById(R.id.captcha)).setText("123456");
            tap(login.findViewById(R.id.page_login_account_login));
            // A successful login finishes the login screen.
            assertTrue(message.getText().toString(), idleUntil(login::isFinishing));

            shell.resume();
            assertTrue(texts(page).toString(), idleUntil(() -> texts(page).containsAll(Arrays.asList("股海行者", "认证投资者", "账号绑定", "退出登录"))));
            // online customer service: the IM stand-in never logs in, so the user is told to wait
            assertTrue(tap(page, page.getContext().getString(R.string.my_service_online)));
            assertTrue(idleUntil(() -> "IM登录中，请稍候再试".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            LoginManager.clearLoginData(true); // later tests start as a guest
            stop(server);
        }
    }

    /**
     * The first shown TextView whose text equals text, depth first, or null; unlike
     * UserScreens.tap it does not climb to a clickable parent.
     */
    private static TextView shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView found = shown(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
