package cn.galvizo.acg.act.market.option;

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
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

/**
 * A guest adds a stock to 自选 from its stock screen (自选 in the footer) and another through the watchlist's
 * + 添加自选 (the stock search); tab 0's 自选 lists both with price, change and turnover; the editor (编辑) lists them,
 * deletes the checked ones (全选, 删除) and saves the group on the way back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WatchlistAddTest {

    @Test
    public void stocksAddedFromTheStockScreenAndFromSearchAreListedAndTheEditorDeletesThem() throws Exception {
        // The last two numbers of each stock are its price and its previous close, in
        // ten-thousandths. 1850000 shows as 185.00. Against 1800000 it is up 2.777…%, shown as
        // 2.77%. 352000 against 360000 gives 35.20 and -2.22%.
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000)
                .stock(600036, "招商银行", "600036", 352000, 360000).start()) {
            String guest = "{\"result\":{\"code\":0},\"detail\":{\"accType\":4,\"uid\":9,\"token\":\"t0\"}}";
            // Login and ReLogin get the same guest reply, so startup signs in whichever of the two
            // it calls.
            server.json.put("user/auth/login", guest);
            server.json.put("user/auth/ReLogin", guest);
            // These are empty but successful replies for the user calls startup makes, so none of
            // them ends in an error.
            server.json.put("user/info", "{\"result\":{\"code\":0},\"detail\":{}}");
            server.json.put("user/Authority/GetMyAuthority", "{\"result\":{\"code\":0},\"detail\":[]}");
            server.json.put("user/authority/FreeAuthority", "{\"result\":{\"code\":0},\"detail\":{}}");
            Activity main = server.open(AppStart.launch());
            assertTrue(idleUntil(() -> cn.galvizo.acg.share.model.UserManager.getInstance().hasLoginType())); // the guest is signed in: 自选 needs it

            QuoteHomeAct.launchAtIndex(main, Collections.singletonList(new Goods(600519, "星河科技", "600519", 0, 2)), 0);
            Activity stock = server.open(AppStart.follow(main, 1000));
            if (!(stock instanceof QuoteHomeAct)) stock = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            View quote = stock.getWindow().getDecorView();
            assertTrue(idleUntil(() -> texts(quote).contains("自选")));
            tap(quote, "自选");
            assertTrue(idleUntil(() -> "添加自选股成功".equals(ShadowToast.getTextOfLatestToast())));
            // Finishing the stock screen leaves main in front for the watchlist checks.
            stock.finish();

            QuoteScreens.marketTab(main, 0);
            View page = main.getWindow().getDecorView();
            assertTrue(texts(page).toString(), idleUntil(() -> texts(page).containsAll(Arrays.asList("星河科技", "600519", "最新", "185.00", "2.77%", "2.35亿"))));

            tap(page, "+ 添加自选");
            Activity search = server.open(AppStart.follow(main, 1000));
            assertEquals(SearchAct.class, search.getClass());
            View found = search.getWindow().getDecorView();
            edit(found).setText("招商");
            assertTrue(texts(found).toString(), idleUntil(() -> texts(found).contains("600036")));
            byDescription(found, "加自选").performClick();
            // The add from search goes to group 0, the same group the editor empties below.
            assertTrue(idleUntil(() -> OptionGoodsManager.getInstance().indexOfGoods(0L, 600036) >= 0));
            search.finish();
            // Going to tab 1 and back to tab 0 shows the 自选 page afresh, so it lists the stock
            // added in search.
            QuoteScreens.marketTab(main, 1);
            QuoteScreens.marketTab(main, 0);
            assertTrue(texts(page).toString(), idleUntil(() -> texts(page).containsAll(Arrays.asList("星河科技", "185.00", "招商银行", "35.20", "-2.22%"))));

            tap(page, "编辑"); // the editor: 全选, 删除, and back saves the group
            Activity editor = server.open(AppStart.follow(main, 1000));
            assertEquals(OptionGoodsEditAct.class, editor.getClass());
            View rows = editor.getWindow().getDecorView();
            assertTrue(texts(rows).toString(), idleUntil(() -> texts(rows).containsAll(Arrays.asList("星河科技", "招商银行", "600036", "置顶", "全选", "删除"))));
            tap(rows, "全选");
            assertTrue(texts(rows).toString(), texts(rows).contains("取消全选"));
            tap(rows, "删除");
            assertTrue(texts(rows).toString(), !texts(rows).contains("招商银行") && !texts(rows).contains("星河科技"));
            ((androidx.activity.ComponentActivity) editor).onBackPressed();
            // The deletions reach group 0 only once back is pressed, so this waits for both the
            // empty group and the finishing editor.
            assertTrue(idleUntil(() -> OptionGoodsManager.getInstance().getGroupGoods(0L).isEmpty() && editor.isFinishing()));
        }
    }

    /**
     * Taps the first shown text that equals text exactly. Labels usually sit inside a clickable
     * row, so the click goes to the nearest ancestor that has a listener.
     */
    private static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        for (; v != null && !v.hasOnClickListeners(); v = v.getParent() instanceof View ? (View) v.getParent() : null) { }
        // If no ancestor has a listener, v ends as null and the assertion fails with the text as
        // its message.
        assertTrue(text, v != null && v.performClick());
        // The condition never holds, so this waits as long as idleUntil allows and lets the
        // click's work settle; the result is ignored.
        idleUntil(() -> false);
    }

    /**
     * Depth-first, in child order: returns the first shown TextView whose text has the same
     * characters as text, whatever its styling, or null.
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
     * The same walk, by content description. A view without one yields "null" from String.valueOf,
     * so it matches only a search for "null".
     */
    private static View byDescription(View v, String text) {
        if (v.isShown() && text.equals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byDescription(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Returns the first shown EditText in depth-first order, or null.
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
