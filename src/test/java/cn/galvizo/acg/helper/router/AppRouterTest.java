package cn.galvizo.acg.helper.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;

/** skstock:// routes opened from app code land on their screen with the route's parameters as extras. */
@RunWith(RobolectricTestRunner.class)
public class AppRouterTest {

    private Activity from;
    private ShadowActivity shadow;

    @Before
    public void register() {
        AppRouter.registerRoutes();
        cn.galvizo.acg.helper.LoginManager.clearLoginData(true); // a guest: a user an earlier test signed in is not this one
        // A plain Activity to start from: its shadow records what openRoute starts without
        // building the target screen.
        from = Robolectric.buildActivity(Activity.class).create().get();
        shadow = shadowOf(from);
    }

    /**
     * Fails the test when the route is not handled; each call takes the started intent off the
     * queue, so later calls see only their own.
     */
    private Intent open(String route) {
        assertTrue(route, AppRouter.openRoute(from, route, null));
        return shadow.getNextStartedActivity();
    }

    @Test
    public void stockRouteOpensTheQuoteScreenWithItsGoods() {
        Intent intent = open("skstock://stock?goodsid=600000&name=pfyh");
        assertEquals(QuoteHomeAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("600000", intent.getStringExtra("goodsid"));
        assertEquals("pfyh", intent.getStringExtra("name"));
    }

    @Test
    public void fallbackTablesRedirectAliasesExactRoutesAndLoginGatedRoutes() {
        // market with sort goes to the main screen at index 0 and subindex1 0, keeps sort as an
        // extra, and clears the screens above it.
        Intent alias = open("skstock://market?sort=1");
        assertEquals(MainAct.class.getName(), alias.getComponent().getClassName());
        assertEquals("0", alias.getStringExtra("index"));
        assertEquals("0", alias.getStringExtra("subindex1"));
        assertEquals("1", alias.getStringExtra("sort"));
        assertTrue((alias.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The same route with tab=3 matches an exact entry instead of the alias and selects
        // subindex2 "2".
        Intent exact = open("skstock://market?tab=3");
        assertEquals("2", exact.getStringExtra("subindex2"));

        // As a guest (see register), a sign-in route opens the login screen and carries the route,
        // without its query, as navrouter.
        Intent login = open("skstock://myorders?from=push");
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals("16", login.getStringExtra("type"));
        assertEquals("skstock://myorders", login.getStringExtra("navrouter"));
    }

    @Test
    public void webAddressesGoToTheBrowserAndUnknownSkstockRoutesFail() {
        // Leading spaces and an upper-case scheme still count as a web address, and other
        // non-skstock schemes also go to the browser.
        assertEquals(BrowserAct.class.getName(), open("  HTTPS://news.stockapp.example/a").getComponent().getClassName());
        assertEquals(BrowserAct.class.getName(), open("mailto:someone").getComponent().getClassName());
        assertFalse(AppRouter.openRoute(from, "skstock://nosuchscreen?x=1", null));
        assertFalse(AppRouter.openRoute(from, "", null));
        // Neither refused route started anything.
        assertNull(shadow.getNextStartedActivity());
    }
}
