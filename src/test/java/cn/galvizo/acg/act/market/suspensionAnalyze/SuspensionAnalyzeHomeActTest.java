package cn.galvizo.acg.act.market.suspensionAnalyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.emstock.EMApplication;

/**
 * The limit-up analysis screen as HuShenPage opens it for a user who holds both rights: the title bar carries the
 * two-tab segment and the page container holds both pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspensionAnalyzeHomeActTest {

    @After
    public void dropRights() {
        AccessManager.getInstance().clearAccessCache(false);
    }

    @Test
    public void limitUpTabOpensUnderTheSegmentedTitle() {
        EMApplication.initState = 0; // booted, as BootAct leaves it
        for (String code : new String[] { "daban", "zhangting" }) {
            AccessItem item = new AccessItem();
            item.code = code;
            item.needPermission = false;
            AccessManager.getInstance().cacheAccessItem(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuspensionAnalyzeHomeAct.class).putExtra("tab", "1");
        SuspensionAnalyzeHomeAct act = Robolectric.buildActivity(SuspensionAnalyzeHomeAct.class, intent).setup().get();

        assertFalse(act.isFinishing());
        assertNotNull(act.getTitleBar());
        ViewGroup pages = act.findViewById(0x7f090707);
        assertEquals(2, pages.getChildCount()); // both rights, both pages loaded
    }
}
