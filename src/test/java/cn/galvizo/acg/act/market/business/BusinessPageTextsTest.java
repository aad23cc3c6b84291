package cn.galvizo.acg.act.market.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.emstock.EMApplication;

/**
 * The quote tab's page in the app's page host: its sub-tabs read the market names and the watchlist's column headers
 * read the field names FieldKeyHelper gives them (the app's server setting points at a closed port on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPageTextsTest {

    @Test
    public void subTabsAndWatchlistHeadersReadTheirNames() {
        // Every host the app may ask points at a closed port, so the page can only show the texts
        // it carries itself, never a served answer.
        String here = "http://127.0.0.1:9/";
        DebugConfig.setHostBs(here);
        DebugConfig.setHostSecureBs(here);
        DebugConfig.setHostWebApi(here);
        // Host type 2 and resetHOST make requests use the hosts set just above; they come after
        // the three setters so RequestUrl rebuilds from the new values.
        DebugConfig.setHostType(2);
        RequestUrl.resetHOST();
        EMApplication.initState = 0; // booted, as BootAct leaves it, images set up as it sets them up
        // Fresco.initialize runs after the native library directory is pointed at target/jni, and
        // before the activity is built, so the page's image views inflate.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShell.class)
                .putExtra("ROOT_PAGE_INTENT", BusinessPage.class.getName());
        ActivityShell shell = Robolectric.buildActivity(ActivityShell.class, intent).setup().get();
        // Half a second of main-looper time lets the page's posted layout and tab setup run before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        List<String> texts = new ArrayList<>();
        collect(shell.getWindow().getDecorView(), texts);
        // Texts are gathered in tree order, so the six sub-tabs must sit side by side starting at
        // 自选.
        int at = texts.indexOf("自选");
        assertTrue(texts.toString(), at >= 0);
        assertEquals(List.of("自选", "沪深", "板块", "全球", "港股", "更多"), texts.subList(at, at + 6));
        int price = texts.indexOf("最新");
        // 最新 must come after the tabs and be followed straight away by 涨幅, which holds the headers
        // to their column order.
        assertTrue(texts.toString(), price > at && "涨幅".equals(texts.get(price + 1)));
        assertTrue(texts.toString(), texts.contains("每股净资产")); // field 142, the watchlist's last default column
    }

    /**
     * Depth-first in child order. Only shown, non-empty TextViews count, so hidden pages and empty
     * labels cannot match.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
