package cn.galvizo.acg.act.quote;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stock screen as a list opens it (launchAtIndex): the quote head, the five levels and the minute chart; 明细, 五日,
 * the crosshair bar, 日K with its indicator tabs and 筹码 (the chip screen), the next stock (›), landscape (横屏) and the tick detail screen, on the served quotes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class QuoteHomeActTest {

    @Test
    public void chartsLevelsTicksNextStockAndLandscapeShowTheServedQuotes() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000)
                .stock(600036, "招商银行", "600036", 352000, 360000).start()) {
            Activity main = server.open(AppStart.launch());
            // Two goods are given so that › has a next stock to move to.
            QuoteHomeAct.launchAtIndex(main, Arrays.asList(new Goods(600519, "星河科技", "600519", 0, 2), new Goods(600036, "招商银行", "600036", 0, 2)), 0);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            QuoteHomeAct act = (QuoteHomeAct) shown;
            View root = act.getWindow().getDecorView();
            // The price 1850000 reads 185.00. Against the 1800000 previous close, that is a change
            // of 5.00, shown as 2.77%.
            assertShows(root, "星河科技", "185.00", "5.00  2.77%", "今开", "180.05", "卖1", "185.01", "买1", "185.00");
            assertTrue(server.requests.toString(), !server.bodies("2302").isEmpty() && !server.bodies("2200").isEmpty());
            // a long press on the minute chart shows the crosshair bar, a drag moves it to the point under the finger
            long press = android.os.SystemClock.uptimeMillis() - 1000; // a down long past already counts as a long press
            View minute = root.findViewById(cn.galvizo.emstock.R.id.n_7f090c2f);
            // A quarter of the height lands in the price area. The down at mid width starts the
            // cursor, and the drag to the last pixel puts it on the last minute, 14:59.
            float w = minute.getWidth(), y = minute.getHeight() / 4f;
            touch(minute, MotionEvent.ACTION_DOWN, w / 2, y, press);
            touch(minute, MotionEvent.ACTION_MOVE, w - 1, y, press);
            assertShows(root, "时间", "14:59", "价格", "185.02", "涨幅", "2.78%", "均价", "182.51", "成交量", "13");
            touch(minute, MotionEvent.ACTION_MOVE, w / 4, minute.getHeight() * 0.9f, press); // on along the volume bars
            assertShows(root, "时间", "10:30", "价格", "181.21");
            touch(minute, MotionEvent.ACTION_UP, w - 1, y, press);
            ((cn.galvizo.acg.act.quote.component.QuoteChartLayout) root.findViewById(cn.galvizo.emstock.R.id.n_7f09049e)).onReset();

            tap(root, "明细");
            assertShows(root, "14:59", "184.99", "1.1");
            tap(root, "五日");
            // 五日 has to send its own request to the server.
            assertTrue(idleUntil(() -> !server.bodies("2300").isEmpty()));
            tap(root, "日K");
            // The 日K request for 600519 has to reach the server before its tabs are checked.
            assertTrue(server.candles.toString(), idleUntil(() -> server.candles.contains("600519:10000")));
            assertShows(root, "筹码", "成交量", "MACD", "KDJ");
            tap(root, "筹码");
            // 筹码 opens the chip screen as a new activity, started from the stock screen.
            View chips = server.open(AppStart.follow(act, 1000)).getWindow().getDecorView();
            assertShows(chips, "筹码分布 - 星河科技", "平均成本", "获利比例", "90%集中度");

            tap(root, "›");
            // 352000 against 360000 reads 35.20, -0.80 and -2.22%, since 0.80 / 36.00 is 2.22%.
            assertShows(root, "招商银行", "35.20", "-0.80  -2.22%");
            // 日K stays chosen after the switch, so the next stock's candles are asked for too.
            assertTrue(server.candles.toString(), idleUntil(() -> server.candles.contains("600036:10000")));

            TickDetailAty.start(act, act.getGoodsAt(0));
            View ticks = server.open(AppStart.follow(act, 1000)).getWindow().getDecorView();
            assertShows(ticks, "星河科技", "600519", "时间", "价格", "成交量", "14:59:50", "185.00", "14:59:45", "184.99");
            // the code reads on the red title bar, the latest trade's price on its row's highlight
            assertTrue(cn.galvizo.acg.act.Screens.contrast(ticks, "600519") >= 2 && cn.galvizo.acg.act.Screens.contrast(ticks, "185.00") >= 2);
            assertTrue(server.requests.toString(), !server.bodies("3700").isEmpty());

            tap(root, "分时");
            tap(root, "横屏");
            // Landscape shows the current stock, the second one after ›.
            assertShows(root, "招商银行", "600036", "35.20", "今开", "36.05", "自选", "分时", "月K", "五档", "卖1");
        }
    }

    /** skstock://stock?codes=… (a push or another app) opens the stock screen on the named stock. */
    @Test
    public void stockRouteOpensTheNamedStock() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            cn.galvizo.acg.helper.router.AppRouter.openRoute(main, "skstock://stock?codes=600519", null);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            assertShows(shown.getWindow().getDecorView(), "星河科技", "600519", "185.00", "分时", "日K");
        }
    }

    /**
     * skstock://stock-klinestory (a push) opens the stock's K-line story for a user holding the klinestory right: the
     * story tab is chosen and under the chart the story shows the served key days as tags over its sections.
     */
    @Test
    public void klineStoryRouteShowsTheKeyDays() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            // The right must be valid now. endTime lies far beyond any test run.
            server.json.put("user/Authority/GetMyAuthority", "{\"result\":{\"code\":0},\"detail\":[{\"code\":\"klinestory\",\"needPermission\":true,\"isValid\":true,\"startTime\":1,\"endTime\":4102444800000}]}");
            server.json.put("user/authority/FreeAuthority", "{\"result\":{\"code\":0},\"detail\":{}}");
            server.json.put("stock/KlineStory/TimeLine", "{\"result\":{\"code\":0},\"detail\":{\"list\":[{\"flag\":2,\"tradeDate\":1792598400000},{\"flag\":1,\"tradeDate\":1793289600000}]}}");
            Activity main = server.open(AppStart.launch());
            // the stock screen reads the right once, when it is built: open it as a user whose rights are known
            assertTrue(idleUntil(() -> cn.galvizo.acg.helper.access.AccessManager.getInstance().hasPermission("klinestory")));
            cn.galvizo.acg.helper.router.AppRouter.openRoute(main, "skstock://stock-klinestory?goodsid=600519", null);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            assertShows(shown.getWindow().getDecorView(), "星河科技", "2026-10-22", "业绩预告", "2026-10-30", "分时", "筹码", "指数", "风向",
                    "主力资金", "净利润", "总营收", "现金流", "其他", "业绩预期", "分红转送", "限售解禁");
            // Two levels up from the tab text is the bound root of the 其他 section. If that nesting
            // changes, getBinding below returns null.
            View other = (View) find(shown.getWindow().getDecorView(), "分红转送").getParent().getParent();
            find(other, "分红转送").performClick(); // tapping a tab of 其他 turns its pager to that page
            // Page index 1 is 分红转送, the second tab.
            assertTrue(idleUntil(() -> ((cn.galvizo.emstock.databinding.LayoutQuoteKsOtherBinding) androidx.databinding.DataBindingUtil.getBinding(other)).viewPager.getViewPager2().getCurrentItem() == 1));
        }
    }

    /**
     * K线分析, as the stock screen's K page and 更多 menu open it (launchFromQuoteHome): titled, the stock's served day
     * K-line in a chart that takes the room left, the period and the tools captioned in the bar under it.
     */
    @Test
    public void kLineAnalysisShowsTheStockKLineAndItsTools() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            QuoteHomeAct.launchAtIndex(main, Arrays.asList(new Goods(600519, "星河科技", "600519", 0, 2)), 0);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            // Cleared so that the check below proves K线分析 asks for the day K-line itself, not just
            // the stock screen before it.
            server.candles.clear();
            cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) shown);
            Activity analysis = server.open(AppStart.follow(shown, 1000));
            assertShows(analysis.getWindow().getDecorView(), "K线分析", "日K", "指标", "叠加", "画线", "区间统计");
            assertTrue(server.candles.toString(), idleUntil(() -> server.candles.contains("600519:10000")));
            View chart = ((cn.galvizo.emstock.databinding.ActKAnalysisBinding) androidx.databinding.DataBindingUtil.getBinding(
                    ((ViewGroup) analysis.findViewById(android.R.id.content)).getChildAt(0))).klineView;
            // More than half the screen height means the chart fills the room the bars leave.
            assertTrue("chart " + chart.getHeight(), chart.getHeight() > analysis.getResources().getDisplayMetrics().heightPixels / 2);
        }
    }

    /** The price block opens the 盘口 sheet (数据 captioned values, the other tabs); 指标设置 lists its settings and indicators. */
    @Test
    public void handicapSheetAndIndicatorSettingsShowTheirRows() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            QuoteHomeAct.launchAtIndex(main, Arrays.asList(new Goods(600519, "星河科技", "600519", 0, 2)), 0);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            View root = shown.getWindow().getDecorView();
            assertShows(root, "185.00");
            // The price block is tapped through its 185.00 text. The sheet opens as a new
            // activity.
            tap(root, "185.00");
            View sheet = server.open(AppStart.follow(shown, 1000)).getWindow().getDecorView();
            assertShows(sheet, "数据", "板块", "模拟", "关闭", "今开", "180.05", "最低", "179.92", "昨收", "180.00", "最高", "185.12", "成交量", "1.23万");

            cn.galvizo.acg.helper.router.AppRouter.openRoute(main, "skstock://stocksettings", null);
            View settings = server.open(AppStart.follow(main, 1000)).getWindow().getDecorView();
            assertShows(settings, "指标设置", "除复权", "前复权", "不复权", "副图指标个数", "2个", "1个");
        }
    }

    /** An index (上证指数) has the index header: 今开/最高/最低 beside the price, 成交额 and the rising and falling counts each beside its caption; landscape the same captions. */
    @Test
    public void indexHeaderShowsItsCaptionedValues() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(1, 32456700, 32000000).start()) {
            Activity main = server.open(AppStart.launch());
            QuoteHomeAct.launchAtIndex(main, Arrays.asList(new Goods(1, "上证指数", "000001", 0, 1)), 0);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            View root = shown.getWindow().getDecorView();
            assertShows(root, "上证指数", "3245.67", "今开", "3200.05", "最高", "3245.79", "最低", "3199.92", "成交额", "2.35亿", "上涨家数", "1234", "下跌家数", "567");
            // A value counts as beside its caption when it has the same top and lies further to
            // the right.
            for (String[] pair : new String[][]{{"今开", "3200.05"}, {"最低", "3199.92"}, {"上涨家数", "1234"}, {"下跌家数", "567"}}) {
                int[] caption = new int[2], value = new int[2];
                find(root, pair[0]).getLocationInWindow(caption);
                find(root, pair[1]).getLocationInWindow(value);
                assertTrue(pair[1] + " beside " + pair[0], caption[1] == value[1] && value[0] > caption[0]);
            }
            tap(root, "横屏");
            assertShows(root, "上证指数", "3245.67", "今开", "3200.05", "上涨家数", "1234", "下跌家数", "567", "分时");
        }
    }

    /** A sector board opens (its quote type picks the board header and footer; it was type 0, whose footer had no items) with its 涨幅 and captioned values. */
    @Test
    public void sectorBoardOpensWithItsHeader() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(800001, 32456700, 32000000).start()) {
            // The sector's change is 456700 over 32000000, which reads 1.42%.
            Activity main = server.open(AppStart.launch());
            QuoteHomeAct.launchAtIndex(main, Arrays.asList(new Goods(800001, "半导体", "BK0001", 0, DataUtils.CATEGORY_BK)), 0);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            assertShows(shown.getWindow().getDecorView(), "半导体", "1.42%", "成交额", "2.35亿", "换手率", "3.50%", "上涨家数", "1234", "下跌家数", "567", "自选");
        }
    }

    /** A long press on a 日K bar shows that bar in the header: its date, close, change against the bar before, low, high, volume and amount. */
    @Test
    public void dayKCursorShowsTheBarInTheHeader() throws Exception {
        // This makes 17 bars. The first 16 close 200 apart, except the 16th, which closes at
        // 243500 so that the last bar's change has a fixed base.
        long[][] bars = new long[17][];
        for (int d = 1; d <= 16; d++) {
            int close = d == 16 ? 243500 : 240000 + d * 200;
            // The fields checked below are high third, low fourth and close fifth, then volume and
            // amount.
            bars[d - 1] = new long[]{20261100 + d, close - 500, close + 800, close - 900, close, 2000000, 4800000000L};
        }
        // The bar under the cursor is index 16. Its close of 245900 against 243500 gives 0.24, and
        // 2400 / 243500 is 0.99%. The 3160000 volume reads 3.16万, and the 7016000000 amount reads
        // 70.16亿.
        bars[16] = new long[]{20261117, 244100, 246900, 243200, 245900, 3160000, 7016000000L};
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).bars(600519, bars).start()) {
            Activity main = server.open(AppStart.launch());
            QuoteHomeAct.launchAtIndex(main, Arrays.asList(new Goods(600519, "星河科技", "600519", 0, 2)), 0);
            Activity shown = server.open(AppStart.follow(main, 1000));
            if (!(shown instanceof QuoteHomeAct)) shown = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            View root = shown.getWindow().getDecorView();
            assertShows(root, "185.00");
            tap(root, "日K");
            assertTrue(server.candles.toString(), idleUntil(() -> server.candles.contains("600519:10000")));
            cn.galvizo.acg.act.quote.xt.view.KLineView chart = kLine(root);
            chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888))); // a frame lays the bars out
            long press = android.os.SystemClock.uptimeMillis() - 1000; // a down long past already counts as a long press
            float x = chart.getKPriceSeries().pointAt(16)[0], y = chart.getHeight() / 4f; // on the 2026-11-17 bar
            touch(chart, MotionEvent.ACTION_DOWN, x, y, press);
            assertShows(root, "2026-11-17 星期二", "24.59", "24.69", "24.32", "0.24  0.99%", "3.16万", "70.16亿");
            touch(chart, MotionEvent.ACTION_UP, x, y, press);
        }
    }

    /**
     * Hidden K-line views, such as those on pages not shown, are skipped. This returns the first
     * shown one depth-first, or null.
     */
    private static cn.galvizo.acg.act.quote.xt.view.KLineView kLine(View v) {
        if (v instanceof cn.galvizo.acg.act.quote.xt.view.KLineView && v.isShown()) return (cn.galvizo.acg.act.quote.xt.view.KLineView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                cn.galvizo.acg.act.quote.xt.view.KLineView k = kLine(((ViewGroup) v).getChildAt(i));
                if (k != null) return k;
            }
        }
        return null;
    }

    /** A finger on the view at x, y in the gesture that went down at downTime. */
    private static void touch(View v, int action, float x, float y, long downTime) throws InterruptedException {
        // Every event carries the same downTime, so the view takes them as one gesture. eventTime
        // is now.
        MotionEvent e = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        // Runs whatever the event posted, such as the long press and the header update, before the
        // caller checks the screen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Only shown TextViews with exactly this text match. This returns the first one depth-first,
     * or null.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void assertShows(View root, String... texts) throws InterruptedException {
        assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList(texts))));
    }

    /** Taps the shown text's view or the first ancestor that listens for taps. */
    private static void tap(View root, String text) throws InterruptedException {
        assertTrue(text, click(root, text));
        // idleUntil with a condition that never holds runs the looper for its whole wait, letting
        // the tap's work finish.
        idleUntil(() -> false);
    }

    /**
     * Finds the first shown TextView, depth-first, whose text matches exactly, and taps the
     * nearest listening view from it upward. A match with no listener on the way up is passed
     * over.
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
