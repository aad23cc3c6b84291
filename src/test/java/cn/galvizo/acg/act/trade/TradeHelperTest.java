package cn.galvizo.acg.act.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;

import org.robolectric.shadows.ShadowDialog;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.acg.util.Util;
import cn.galvizo.start.Main;
import com.galvizo.libemtrade.EmTrade;

/**
 * Trading asked for by a signed-in user whose last broker and trade login are saved hands off to the trading screen
 * (cn.galvizo.start.Main) with the broker and the bound account, and that screen opens on the intent with the broker's
 * login form, whose 登录 sends the login.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeHelperTest {

    /**
     * With a saved broker, openTrade skips the broker list and goes straight to Main.
     */
    @Test
    public void savedLoginOpensTheTradingScreen() throws Exception {
        HttpServer server = SimulateScreens.signedIn(new HashMap<>());
        // The account is saved encrypted under a key for each uid, but the intent carries it in
        // plain form, as the assertion on EXTRA_ACCOUNT shows.
        Util.getDBHelper().putString("key_trade_phone_num_ver1_" + UserManager.getInstance().getUid(), Util.encrypt("13812345678"));
        Util.getDBHelper().putString("g_key_trade_last_id", "hs"); // the broker last signed in to
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();

        // openTrade starts the activity from act and returns nothing, so the intent is read back
        // from the shadow.
        TradeHelper.openTrade(act, 600000, 2);

        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        assertEquals("hs", started.getStringExtra(EmTrade.EXTRA_COMPANY_ID));
        assertEquals("13812345678", started.getStringExtra(EmTrade.EXTRA_ACCOUNT));
        assertEquals(EmTrade.CHANNEL_BUY, started.getIntExtra(EmTrade.EXTRA_CHANNEL, 0));

        // Main is built from the very intent the hand-off made, so it opens as the user would see
        // it.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, started).setup();
        try {
            Main main = controller.get();
            // If Main did not accept the intent, it would already be finishing.
            assertFalse(main.isFinishing());
            View root = main.getWindow().getDecorView();
            // The login form appears only after some idling, so this waits for it instead of
            // checking once.
            assertTrue(Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList("资金账号", "交易密码", "登录"))));
            assertTrue(SimulateScreens.click(root, "登录")); // the brokers' servers are stand-ins: the login's failure is told
            // The dialog comes after the login attempt fails, so this also waits for it.
            assertTrue(Served.idleUntil(() -> ShadowDialog.getLatestDialog() != null && Served.texts(ShadowDialog.getLatestDialog()
                    .getWindow().getDecorView()).contains("无法连接到服务器,请重新选择服务器或者稍后重试！")));
        } finally {
            // The saved broker id is removed because TraderListActTest expects a user with no
            // broker yet. Without this, its openTrade would go straight to Main.
            controller.pause().stop().destroy();
            Util.getDBHelper().remove("g_key_trade_last_id");
            Served.stop(server);
        }
    }
}
