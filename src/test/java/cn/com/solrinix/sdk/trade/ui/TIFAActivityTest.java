package cn.com.solrinix.sdk.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.com.solrinix.sdk.trade.webview.TIFAWebView;
import sdk.core.FragmentNavigator;
import sdk.core.TifaSdk;
import sdk.core.titlebar.page.PageModule;
import sdk.core.WebViewIntentBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TIFAActivityTest {
    @Test
    public void builtIntentOpensThePageInTheContainer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new WebViewIntentBuilder("https://broker.test/trade/home").setNativeLoading(false).start(caller);
        // Robolectric records the intent instead of starting it, so the test replays it into
        // TIFAActivity below.
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(TIFAActivity.class.getName(), started.getComponent().getClassName());

        // Done before the activity is built, so the web view it creates already carries PageModule
        // among its interfaces.
        TifaSdk.registerModules();
        TIFAActivity activity = Robolectric.buildActivity(TIFAActivity.class, started).setup().get();
        Fragment top = FragmentNavigator.findTopFragment(activity.getSupportFragmentManager());
        assertTrue(top instanceof TIFAFragment);
        // Child 2 of the fragment's root is taken as the web view; a change to the fragment
        // layout's child order breaks this cast.
        TIFAWebView webView = (TIFAWebView) ((android.view.ViewGroup) top.getView()).getChildAt(2);
        assertEquals("https://broker.test/trade/home", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.jsInterfaces.stream().anyMatch(m -> m instanceof PageModule));
    }
}
