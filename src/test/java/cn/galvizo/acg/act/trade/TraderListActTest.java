package cn.galvizo.acg.act.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.galvizo.libemtrade.EmTrade;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.acg.util.Util;
import cn.galvizo.start.Main;

/**
 * A fixed screen size keeps the list's layout the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TraderListActTest {

    /**
     * A signed-in user with no broker yet who asks to trade gets 选择券商 with the brokers of the served whitelist; a
     * broker hands off to its trading screen with the saved login, and 立即开户 opens the account-opening page.
     */
    @Test
    public void brokersOfTheWhitelistAreListedAndOpen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the list keeps its copy
        // The whitelist is sent as UTF-8 bytes so the brokers' names arrive intact.
        HttpServer server = SimulateScreens.signedIn(Collections.singletonMap("/transfer/broker-api.example/qs/api/qskh.whitelist",
                "<companies><company id=\"hs\" name=\"华晟证券\"/><company id=\"gy\" name=\"广远证券\"/></companies>".getBytes(StandardCharsets.UTF_8)));
        try {
            // Only the account is saved, with no g_key_trade_last_id, so openTrade shows the
            // broker list instead of Main.
            Util.getDBHelper().putString("key_trade_phone_num_ver1_" + UserManager.getInstance().getUid(), Util.encrypt("13812345678"));
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            TradeHelper.openTrade(from, 600000, 2);
            Activity list = Served.started(from);
            View root = list.getWindow().getDecorView();
            // The brokers appear only once the whitelist has been fetched, so this waits for them.
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList(
                    "返回", "选择券商", "开户", "请选择您开户的券商", "华晟证券", "广远证券", "还没有证券账户？", "立即开户"))));

            assertTrue(SimulateScreens.click(root, "广远证券"));
            Intent trade = shadowOf(list).getNextStartedActivity();
            assertEquals(Main.class.getName(), trade.getComponent().getClassName());
            // The id comes from the whitelist's id attribute, not from the broker's name.
            assertEquals("gy", trade.getStringExtra(EmTrade.EXTRA_COMPANY_ID));
            assertEquals("13812345678", trade.getStringExtra(EmTrade.EXTRA_ACCOUNT));

            assertTrue(SimulateScreens.click(root, "立即开户"));
            // The opening page starts later, so peek, which leaves the intent in place, until it
            // is there. The get below then takes it.
            Served.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
            assertEquals(BrowserAct.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Served.stop(server);
        }
    }
}
