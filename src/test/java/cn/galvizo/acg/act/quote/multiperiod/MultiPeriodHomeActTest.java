package cn.galvizo.acg.act.quote.multiperiod;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMultiPeriodBinding;

/**
 * 多周期 (MultiPeriodHomeAct) on a stock: the title names it, the grid holds one chart per default period (分时, 日K,
 * 周K, 月K, 5分, 60分), and each K-line chart asks the server for its own period's candles; the code reads on the title
 * bar, the tool row's controls have room, 放大 zooms, and a period taken out with × comes back through the period picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MultiPeriodHomeActTest {

    @Test
    public void eachPeriodOfTheGridLoadsItsCandles() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            // The list holds one stock, opened at index 0.
            MultiPeriodHomeAct.start(main, Arrays.asList(new Goods(600519, "星河科技", "600519", 0, 2)), 0);
            Activity act = server.open(AppStart.follow(main, 1000));
            if (!(act instanceof MultiPeriodHomeAct)) act = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            assertTrue(texts(act.getWindow().getDecorView()).containsAll(Arrays.asList("星河科技", "600519")));
            RecyclerView grid = act.findViewById(cn.galvizo.emstock.R.id.list_periods);
            // Six children with a sized last one mean the grid is laid out.
            assertTrue(idleUntil(() -> grid.getChildCount() == 6 && grid.getChildAt(5).getHeight() > 0));
            assertTrue(texts(grid).toString(), texts(grid).containsAll(Arrays.asList("分时", "日K", "周K", "月K", "5分", "60分")));
            // Candle requests are recorded as "code:period". The loop tries up to 8 times, each
            // advancing the looper 30 ms and waiting 300 ms.
            for (int i = 0; i < 8 && !server.candles.containsAll(Arrays.asList("600519:10000", "600519:20000", "600519:30000", "600519:5", "600519:60")); i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30)); // the grid loads 100 ms after the quotes
                Thread.sleep(300);
            }
            assertTrue(server.candles.toString(), server.candles.containsAll(Arrays.asList("600519:10000", "600519:20000", "600519:30000", "600519:5", "600519:60")));

            View decor = act.getWindow().getDecorView();
            // The code must reach a contrast of at least 2 against the bar behind it.
            assertTrue(Screens.contrast(decor, "600519") >= 2); // the code reads on the red title bar
            // the tool row's controls have room (指标, 缩小, 放大), and 放大 zooms the charts in
            PageMultiPeriodBinding page = DataBindingUtil.findBinding(grid);
            // The scale is taken before the tap so the zoom can be compared against it.
            float scale = MultiPeriodCache.getScale();
            assertTrue(page.layoutRoot.getHeight() > 0 && page.imgCheck.getHeight() > 0);
            // performClick is true only when a listener exists.
            assertTrue(page.imgMore.getHeight() > 0 && page.imgMore.performClick() && idleUntil(() -> MultiPeriodCache.getScale() > scale));
            // × takes 日K out of the grid; the period picker (周期) has room, and its pop adds 日K back, as the grid's last chart
            android.animation.ValueAnimator.setDurationScale(0); // animations off, as a device may have them: the grid's
            // chart-leaving animation would run past MainAct's check, which ends the app 1 s after it starts
            grid.getChildAt(1).findViewById(R.id.img_item_close).performClick();
            assertTrue(page.layoutBar.getHeight() > 0 && Screens.tap(decor, "周期"));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            assertTrue(idleUntil(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing()));
            assertTrue(Screens.tap(app.getLatestPopupWindow().getContentView(), "日K"));
            // The returning chart lands at position 5, after the five that remain.
            assertTrue(idleUntil(() -> grid.findViewHolderForAdapterPosition(5) != null && texts(grid.findViewHolderForAdapterPosition(5).itemView).contains("日K")));
        }
    }
}
