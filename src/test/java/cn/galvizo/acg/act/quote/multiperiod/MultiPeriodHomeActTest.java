package cn.galvizo.acg.act.quote.multiperiod;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

/**
 * 多周期 (MultiPeriodHomeAct) on a stock: the title names it, the grid holds one chart per default period (分时, 日K,
 * 周K, 月K, 5分, 60分), and each K-line chart asks the server for its own period's candles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MultiPeriodHomeActTest {

    @Test
    public void eachPeriodOfTheGridLoadsItsCandles() throws Exception {
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            MultiPeriodHomeAct.start(main, Arrays.asList(new Goods(600519, "星河科技", "600519", 0, 2)), 0);
            Activity act = server.open(AppStart.follow(main, 1000));
            if (!(act instanceof MultiPeriodHomeAct)) act = server.open(AppStart.follow(main, 1000)); // after the new user's guide
            assertTrue(texts(act.getWindow().getDecorView()).containsAll(Arrays.asList("星河科技", "600519")));
            RecyclerView grid = act.findViewById(cn.galvizo.emstock.R.id.list_periods);
            assertTrue(idleUntil(() -> grid.getChildCount() == 6 && grid.getChildAt(5).getHeight() > 0));
            assertTrue(texts(grid).toString(), texts(grid).containsAll(Arrays.asList("分时", "日K", "周K", "月K", "5分", "60分")));
            for (int i = 0; i < 8 && !server.candles.containsAll(Arrays.asList("600519:10000", "600519:20000", "600519:30000", "600519:5", "600519:60")); i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30)); // the grid loads 100 ms after the quotes
                Thread.sleep(300);
            }
            assertTrue(server.candles.toString(), server.candles.containsAll(Arrays.asList("600519:10000", "600519:20000", "600519:30000", "600519:5", "600519:60")));
        }
    }
}
