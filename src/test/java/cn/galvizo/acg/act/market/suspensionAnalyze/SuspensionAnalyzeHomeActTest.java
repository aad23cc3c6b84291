package cn.galvizo.acg.act.market.suspensionAnalyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.emstock.EMApplication;

/**
 * The limit-up analysis screen as HuShenPage opens it for a user who holds both rights: the title bar carries the
 * two-tab segment and the page container holds both pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspensionAnalyzeHomeActTest {

    /**
     * AccessManager and UserManager are singletons that outlive a test, so rights and login type
     * are reset after each one.
     */
    @After
    public void dropRights() {
        AccessManager.getInstance().clearAccessCache(false);
        UserManager.getInstance().setLoginType(0);
    }

    @Test
    public void limitUpTabOpensUnderTheSegmentedTitle() {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        // A cached item with needPermission false counts as held. Tab 0 needs daban and tab 1
        // needs zhangting, so both pages load.
        for (String code : new String[] { "daban", "zhangting" }) {
            AccessItem item = new AccessItem();
            item.code = code;
            item.needPermission = false;
            AccessManager.getInstance().cacheAccessItem(item);
        }
        // The tab goes in as a string extra, not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuspensionAnalyzeHomeAct.class).putExtra("tab", "1");
        SuspensionAnalyzeHomeAct act = Robolectric.buildActivity(SuspensionAnalyzeHomeAct.class, intent).setup().get();

        assertFalse(act.isFinishing());
        assertNotNull(act.getTitleBar());
        ViewGroup pages = act.findViewById(0x7f090707);
        assertEquals(2, pages.getChildCount()); // both rights, both pages loaded
    }

    /** A logged-in user without the 涨停 right: the screen closes and opens the purchase page, as 沪深's entry does. */
    @Test
    public void withoutTheRightTheScreenClosesToThePurchasePage() {
        EMApplication.initState = 0;
        // The user is logged in, but nothing is cached for zhangting, so the right is missing.
        UserManager.getInstance().setLoginType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuspensionAnalyzeHomeAct.class).putExtra("tab", "1");
        SuspensionAnalyzeHomeAct act = Robolectric.buildActivity(SuspensionAnalyzeHomeAct.class, intent).setup().get();

        assertTrue(act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BrowserAct.class.getName(), next.getComponent().getClassName());
        // The purchase page's extras carry indicator-order; their text is the failure message.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("indicator-order"));
    }
}
