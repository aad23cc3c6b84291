package cn.galvizo.acg.act.my.login;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.find;
import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvizo.acg.act.my.setting.AccountBindAct;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.emstock.R;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PhoneBindActTest {

    /**
     * Account binding lists the accounts; without a phone it opens the phone check under its title and tips; it asks for a phone before
     * sending, sends the code and counts down, and verifies the typed code.
     */
    @Test
    public void accountBindingVerifiesThePhone() throws Exception {
        // booted() clears the login, so no phone is bound and 手机号 opens the phone check.
        booted();
        HttpServer server = serve("/user/auth/GetSmsCode", ok("{}"), "/user/auth/CheckSmsCode", ok("{}"));
        try {
            AccountBindAct bind = track(Robolectric.buildActivity(AccountBindAct.class)).setup().get();
            assertTrue(texts(bind.getWindow().getDecorView()).containsAll(Arrays.asList("我的账号", "手机号", "QQ", "微博", "微信", "未绑定")));
            assertTrue(tap(bind.getWindow().getDecorView(), "手机号"));
            // Runs the tap's posted work before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Built from the intent AccountBindAct started, so it gets the extras the binding
            // screen passes.
            Activity act = track(Robolectric.buildActivity(PhoneBindAct.class, shadowOf(bind).getNextStartedActivity())).setup().get();
            View root = act.getWindow().getDecorView();
            assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("验证", "跳过", "请验证手机号", "验证成功后，保护您的账号权限安全", "获取验证码")));

            TextView send = act.findViewById(R.id.bt_get_verification);
            send.performClick();
            // Without a phone no code is asked for; only the error shows.
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("请输入正确的手机号码")));
            ((TextView) act.findViewById(R.id.et_phone_number)).setText("13800138000");
            send.performClick();
            // The countdown starts at 60秒 and idleUntil never moves the clock past it.
            assertTrue(send.getText().toString(), idleUntil(() -> "60秒".contentEquals(send.getText())));
            ((TextView) act.findViewById(R.id.et_verification)).setText("123456");
            act.findViewById(R.id.bt_confirm).performClick();
            // With CheckSmsCode answering code 0, confirming finishes the screen and toasts 验证成功.
            assertTrue(idleUntil(act::isFinishing));
            assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        } finally {
            stop(server);
        }
    }

    /** A bound phone is unbound once its hidden digits are filled in: the dialog shows the number, tells a wrong answer, and closes on the server's yes. */
    @Test
    public void boundPhoneUnbindsWithItsHiddenDigits() throws Exception {
        booted();
        // The masked phone sits on the shared UserManager; the finally block removes it so later
        // tests see no bound phone.
        UserManager.getInstance().accountMap.put("2", "138****5678");
        // The four typed digits fill the stars: 138 + 1234 + 5678 = 13812345678, the only body
        // answered "0"; "0000" gives 13800005678 and gets "1".
        HttpServer server = serve("/user/bind/IsUnbindPhoneAllowed", ok("true"),
                "/user/bind/UnBindPhone@13812345678", ok("0"), "/user/bind/UnBindPhone", ok("1"));
        try {
            AccountBindAct bind = track(Robolectric.buildActivity(AccountBindAct.class)).setup().get();
            // Retried until the 解绑 row is shown, since it appears only after the screen has
            // loaded.
            assertTrue(idleUntil(() -> tap(bind.getWindow().getDecorView(), "解绑")));
            assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog.getWindow().getDecorView();
            assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("解绑手机号", "138****5678", "取消", "确定")));
            find(root, EditText.class).setText("0000");
            tap(root, "确定");
            assertTrue(idleUntil(() -> find(root, EditText.class).length() == 0)); // a wrong answer clears the digits, then tells why
            // The error appears after a short delay, so the paused clock is moved on 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue(texts(root).toString(), texts(root).contains("手机号输入错误"));
            find(root, EditText.class).setText("1234");
            tap(root, "确定");
            // On the server's "0" the dialog closes and toasts 手机号已解绑.
            assertTrue(idleUntil(() -> !dialog.isShowing()));
            assertEquals("手机号已解绑", ShadowToast.getTextOfLatestToast());
        } finally {
            UserManager.getInstance().accountMap.remove("2");
            stop(server);
        }
    }
}
