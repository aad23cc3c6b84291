package cn.galvizo.acg.act.quote;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stock screen of goods that are not A-shares picks its header, chart tabs and chart pages by the goods' quote
 * type: an index future shows its captioned header and the 基差 page; a graded fund its 溢价率 and related fund, and
 * the 净值 page with its periods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class QuoteGoodsTypesTest {

    @Test
    public void indexFutureShowsItsHeaderAndBasis() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000)) {
            server.fields.put(81, "52000");
            // The future has its own goods id. Its quote is served after the screen has opened.
            View root = open(server.start(), new Goods(8000001, "IF2612", "IF2612", 4, 131072L));
            server.stock(8000001, 1850000, 1800000);
            assertShows(root, "今开", "最高", "最低", "成交额", "到期日", "持仓量", "52000", "基差");
            // The basis page shows the contract beside 沪深300.
            tap(root, "基差");
            assertShows(root, "沪深300", "IF2612");
        }
    }

    @Test
    public void gradedFundShowsItsHeaderAndNetValue() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000)) {
            server.fields.put(124, "1250");
            server.fields.put(-13, "星河母基金");
            // The last net value, 10100 after 10000, reads as 单位净值 1.01 with a 日涨幅 of 1.00%.
            server.json.put("stock/fund/discount", "{\"result\":{\"code\":0},\"detail\":[[\"20261127\",10000],[\"20261130\",10100]]}");
            View root = open(server.start(), new Goods(600519, "星河分级", "600519", 1, 256L));
            assertShows(root, "溢价率", "12.50%", "星河母基金", "成交额", "2.35亿", "净值");
            tap(root, "净值");
            assertShows(root, "11-30 单位净值 1.01 日涨幅 1.00%", "1月", "3月", "6月", "1年");
        }
    }

    /**
     * Starts the app, asks for the stock screen over the main screen, and returns the stock
     * screen's root. When the new user's guide opens first, it follows one screen further.
     */
    private static View open(QuoteServer server, Goods goods) throws Exception {
        Activity main = server.open(AppStart.launch());
        QuoteHomeAct.launchAtIndex(main, Arrays.asList(goods), 0);
        Activity shown = server.open(AppStart.follow(main, 1000));
        if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
        return shown.getWindow().getDecorView();
    }

    private static void assertShows(View root, String... texts) throws InterruptedException {
        assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList(texts))));
    }

    /**
     * idleUntil with a condition that never holds runs the looper for its whole wait, so the tap's
     * work settles. The false it returns is ignored.
     */
    private static void tap(View v, String text) throws InterruptedException {
        assertTrue(text, click(v, text));
        idleUntil(() -> false);
    }

    /**
     * Finds the first shown TextView, depth-first, whose text matches exactly. It taps the nearest
     * view on the way up, itself included, that has a click listener. A match with no listening
     * ancestor is passed over, and the search goes on.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
