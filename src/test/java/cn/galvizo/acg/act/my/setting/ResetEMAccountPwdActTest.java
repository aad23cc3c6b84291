package cn.galvizo.acg.act.my.setting;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.idleUntil;
import static cn.galvizo.acg.act.my.UserScreens.ok;
import static cn.galvizo.acg.act.my.UserScreens.sent;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static cn.galvizo.acg.act.my.UserScreens.texts;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.emstock.databinding.ActResetEmaccountPwdBinding;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ResetEMAccountPwdActTest {

    /**
     * 重置密码 on the account binding screen opens the password form with the user's accounts; it asks for a code
     * first, sends the code and counts down, and submits the new password with the code.
     */
    @Test
    public void passwordFormSendsTheCodeAndTheNewPassword() throws Exception {
        booted();
        // Account type "1" shows under 益盟账号 and "2" under 手机号. UserManager is shared by all tests,
        // so the finally block removes both.
        UserManager.getInstance().accountMap.put("1", "em10001");
        UserManager.getInstance().accountMap.put("2", "138****8000");
        // The SMS call's apiContext, ctx1, must come back in the UpdatePassword body, as the last
        // assertion checks.
        HttpServer server = serve("/User/User/SendSMSForUpdatingPassword", ok("{\"apiContext\":\"ctx1\"}"),
                "/User/User/UpdatePassword", ok("true"));
        try {
            AccountBindAct bind = track(Robolectric.buildActivity(AccountBindAct.class)).setup().get();
            // The 重置密码 row only appears once the bind screen has loaded, so the tap is retried
            // until it lands.
            assertTrue(idleUntil(() -> tap(bind.getWindow().getDecorView(), "重置密码")));
            ResetEMAccountPwdAct act = track(Robolectric.buildActivity(ResetEMAccountPwdAct.class,
                    shadowOf(bind).getNextStartedActivity())).setup().get();
            View root = act.getWindow().getDecorView();
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList("修改密码", "益盟账号", "em10001",
                    "手机号", "138****8000", "新密码", "确认密码", "验证码", "获取验证码", "确定"))));
            // Submitting before any code has been sent is refused with 请获取验证码.
            tap(root, "确定");
            assertTrue(idleUntil(() -> "请获取验证码".equals(ShadowToast.getTextOfLatestToast())));

            tap(root, "获取验证码");
            // The form's binding sits on the first child of the content frame. The countdown and
            // button views are read from it.
            ActResetEmaccountPwdBinding binding = (ActResetEmaccountPwdBinding) androidx.databinding.DataBindingUtil.getBinding(
                    ((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));
            // After the code is sent, the countdown takes the place of the 获取验证码 button.
            assertTrue(idleUntil(() -> binding.countdownButton.isShown() && !binding.btnGetVerifyNo.isShown()));
            binding.passwordInput.setText("123456");
            binding.confirmPasswordInput.setText("123456");
            binding.activeCodeInput.setText("8888");
            Thread.sleep(500); // the button takes one tap each half second
            tap(root, "确定");
            assertTrue(idleUntil(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast())));
            // sent holds the last request body for each path.
            String body = sent.get("/User/User/UpdatePassword");
            assertTrue(body, body.contains("\"password\":\"123456\"") && body.contains("\"activeCode\":\"8888\"") && body.contains("ctx1"));
        } finally {
            UserManager.getInstance().accountMap.remove("1");
            UserManager.getInstance().accountMap.remove("2");
            stop(server);
        }
    }
}
