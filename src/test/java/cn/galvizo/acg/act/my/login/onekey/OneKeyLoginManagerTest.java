package cn.galvizo.acg.act.my.login.onekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.emstock.EMApplication;

/**
 * One-tap login set up as MainAct sets it up: there is no carrier gateway here, so a login asked for before the
 * environment check answers falls back to the normal login screen with a note, and once the check has failed the
 * login goes there at once. The login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginManagerTest {

    @Test
    public void withoutAGatewayLoginFallsBackToTheLoginScreen() {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the carrier environment check. Nothing answers it here, so it can only fail.
        OneKeyLoginManager.getInstance().initAuthSdk("app");
        // This asks for login before the check has answered, so it takes the fallback path: a
        // note, then the login screen with the route kept.
        LoginAct.launchWithFrom(from, "1", "skstock://main");
        // Runs the failed check and the fallback it queues.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(OneKeyLoginManager.envAvailable.get());
        assertEquals("一键登录失败,切换到其他登录方式", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals("skstock://main", login.getStringExtra("navrouter"));

        // Cleared so that the null below proves the second launch shows no note.
        ShadowToast.reset();
        // Once the check has failed, login goes straight to the login screen. Without a route, no
        // navrouter extra is set.
        LoginAct.launch(from, "1");
        Intent again = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), again.getComponent().getClassName());
        assertNull(again.getStringExtra("navrouter"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Building from the fallback intent proves the login screen opens with it and does not
        // finish itself.
        LoginAct act = Robolectric.buildActivity(LoginAct.class, login).setup().get();
        assertFalse(act.isFinishing());
        assertTrue(act.getWindow().getDecorView().isShown());
    }
}
