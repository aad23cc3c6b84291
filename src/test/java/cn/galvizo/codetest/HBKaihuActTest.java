package cn.galvizo.codetest;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.galvizo.acg.act.browser.BrowserAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HBKaihuActTest {

    /** The account-opening test screen opens its typed address in the browser, as it is or as WeChat, and closes on 关闭. */
    @Test
    public void typedAddressOpensInTheBrowser() {
        // The app is put in its booted state before the screen opens.
        booted();
        HBKaihuAct act = Robolectric.buildActivity(HBKaihuAct.class).setup().get();
        View root = act.getWindow().getDecorView();
        assertTrue(tap(root, "打开"));
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(BrowserAct.class.getName(), page.getComponent().getClassName());
        // The address already typed in the screen's field opens unchanged in BrowserAct.
        assertEquals("https://account-open.example:18087/m/index.html", page.getStringExtra("intent_key_url"));
        assertTrue(tap(root, "以微信打开"));
        // The WeChat option differs only in the user agent it hands the browser.
        assertEquals("Android MicroMessenger", shadowOf(act).getNextStartedActivity().getExtras().getString("intent_key_user_agent"));
        assertTrue(tap(root, "关闭"));
        // 关闭 finishes the screen and starts nothing.
        assertTrue(act.isFinishing());
    }
}
