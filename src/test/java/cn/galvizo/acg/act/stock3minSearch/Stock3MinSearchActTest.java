package cn.galvizo.acg.act.stock3minSearch;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

/**
 * 个股3分钟's search (skstock://stock3minutes-search): its title and search box; the box opens the common stock search,
 * where a typed name finds the stock in the app's stock table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class Stock3MinSearchActTest {

    @Test
    public void searchBoxOpensTheStockSearchThatFindsTheTypedName() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            // The route is opened with no extra arguments.
            AppRouter.openRoute(main, "skstock://stock3minutes-search", null);
            Activity home = server.open(AppStart.follow(main, 1000));
            View root = home.getWindow().getDecorView();
            assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("返回", "个股3分钟", "输入股票代码/名称/拼音")));

            View box = find(root, "输入股票代码/名称/拼音");
            while (!box.hasOnClickListeners()) box = (View) box.getParent();
            box.performClick();
            Activity search = server.open(AppStart.follow(home, 1000));
            if (!(search instanceof CommonSearchAct)) search = server.open(AppStart.follow(home, 1000)); // after the new user's guide
            assertEquals(CommonSearchAct.class, search.getClass());
            View found = search.getWindow().getDecorView();
            // Typing runs the search, so no submit is needed.
            edit(found).setText("星河");
            // The stock is found by its name, and the search page keeps 个股3分钟 on show.
            assertTrue(texts(found).toString(), idleUntil(() -> texts(found).containsAll(Arrays.asList("个股3分钟", "600519"))));
        }
    }

    /**
     * This returns the first shown TextView with exactly this text, searching depth-first, or
     * null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * This returns the first shown EditText found depth-first, or null.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
