package cn.galvizo.acg.act.market.l2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.emstock.R;
import nano.BlockAttackResponse.BlockAttack_Response;
import nano.IndexTrendResponse.IndexTrend_Response;
import nano.LimitComparisonResponse.LimitComparison_Response.Comparison_Lines;
import nano.LimitComparisonResponse.LimitComparison_Response;
import nano.TradeKalendarResponse.TradeKalendar_Response;
import nano.UpdownStatisticResponse.UpdownStatistic_Response;
import nano.UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class L2PageTest {

    /** 深度Level-2 in the app's page host: 风口 shows the trade day, the sector carousel beside the index pager, rise/fall counts and limit comparison; 机会 its 妖股, 人气股 and 盘中机会; 选股 each served pick with its stocks. */
    @Test
    public void tabsShowWindGapAndChance() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            TradeKalendar_Response days = new TradeKalendar_Response();
            // The first trade day, 20251210, is the one shown as 2025-12-10.
            days.outputParam = new int[] {20251210, 20251211};
            quotes.bin.put("depth/8501", QuoteScreens.wrap(days));
            UpdownStatistic_Response updown = new UpdownStatistic_Response();
            // 上涨 941 is 5% plus 涨停 (900 + 41), and 下跌 412 is -5% plus 跌停 (400 + 12). 停牌 and 0%
            // count in neither.
            updown.outputParam = new Statistic_Diagram[] {new Statistic_Diagram().setName("停牌").setValue(3), new Statistic_Diagram().setName("跌停").setValue(12),
                    new Statistic_Diagram().setName("-5%").setValue(400), new Statistic_Diagram().setName("0%").setValue(80),
                    new Statistic_Diagram().setName("5%").setValue(900), new Statistic_Diagram().setName("涨停").setValue(41)};
            quotes.bin.put("depth/8600", QuoteScreens.wrap(updown));
            LimitComparison_Response limits = new LimitComparison_Response();
            limits.outputParam = new Comparison_Lines();
            limits.outputParam.lineData = new Comparison_Lines.LinePoint[4];
            // Each type's single 09:30 point carries 37 - 8t: 37, 29, 21, 13. These show as 涨停37,
            // 非一字涨停29, 非一字跌停21 and 跌停13, not the diagram's 41 and 12.
            int[] types = {1, 4, -4, -1};
            for (int t = 0; t < 4; t++) {
                limits.outputParam.lineData[t] = new Comparison_Lines.LinePoint().setType(types[t]);
                limits.outputParam.lineData[t].line = new Comparison_Lines.Point[] {new Comparison_Lines.Point().setTime(930).setNumber(37 - 8 * t)};
            }
            quotes.bin.put("depth/8700", QuoteScreens.wrap(limits));
            BlockAttack_Response blocks = new BlockAttack_Response();
            blocks.blocks = new BlockAttack_Response.detail[] {new BlockAttack_Response.detail()};
            // ratio 112 shows as 1.12% and time 930 as 09:30.
            blocks.blocks[0].block = new BlockAttack_Response.detail.groups().setId(2000001).setName("光伏").setRatio(112).setReason("光伏异动拉升").setTime(930);
            blocks.blocks[0].stocks = new BlockAttack_Response.detail.goods[] {new BlockAttack_Response.detail.goods().setId(600001).setName("东方电子").setRatio(1001).setType(1)};
            quotes.bin.put("depth/8002", QuoteScreens.wrap(blocks));
            // Both requests get the same block list.
            quotes.bin.put("depth/8003", QuoteScreens.wrap(blocks));
            IndexTrend_Response trends = new IndexTrend_Response();
            trends.outputParam = new IndexTrend_Response.TrendData[3];
            for (int i = 0; i < 3; i++) {
                // price 30500000 shows as 3050.00.
                trends.outputParam[i] = new IndexTrend_Response.TrendData().setPrice(30500000).setClose(30000000);
                trends.outputParam[i].index = new IndexTrend_Response.TrendData.DetailData().setId(new int[] {1, 1399001, 1399006}[i]).setName(new String[] {"上证指数", "深证成指", "创业板指"}[i]);
            }
            quotes.bin.put("depth/8400", QuoteScreens.wrap(trends));
            quotes.json.put("news/AwesomeStock/MonsterStockList", "{\"result\":{\"code\":0},\"detail\":[{\"rank\":1,\"stockId\":600000,\"stockName\":\"星河科技\",\"stockCode\":\"600000\"}]}");
            quotes.json.put("news/AwesomeStock/StarStockList", "{\"result\":{\"code\":0},\"detail\":[{\"stockName\":\"华夏银行\",\"stockCode\":\"600002\",\"stockId\":600002,\"reason\":\"业绩超预期\"}]}");
            quotes.json.put("news/AwesomeStock/index", "{\"result\":{\"code\":0},\"detail\":{\"panZhongChance\":[{\"id\":\"1\",\"title\":\"机器人板块异动\",\"url\":\"\","
                    + "\"block\":{\"id\":2000001,\"name\":\"机器人\",\"code\":\"BK0001\"},\"stockList\":[{\"id\":600001,\"name\":\"东方电子\",\"code\":\"600001\"}]}]}}");
            quotes.json.put("business/CustomStock/GetPickStock", "{\"result\":{\"code\":0},\"detail\":[{\"pickStockType\":5,\"pickStockId\":1,\"name\":\"底部放量\",\"totalSize\":12,"
                    + "\"stockList\":[{\"stock\":600001,\"name\":\"东方电子\",\"code\":\"600001\",\"exchange\":1,\"category\":1,\"tagName\":\"新入选\",\"tagType\":1}]}]}");
            // the charts' one-second animations would run the clock past MainAct's check while the page is set up
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
            Activity main = quotes.launch();
            // The page runs inside ActivityShell, which is given the page's class name under
            // ROOT_PAGE_INTENT.
            main.startActivity(new Intent().setClassName(main, "cn.galvizo.acg.uibase.ActivityShell")
                    .putExtra("ROOT_PAGE_INTENT", "cn.galvizo.acg.act.market.l2.L2Page"));
            Activity shell = quotes.follow(main);
            // missing returns the texts it could not find, so "" means every one is shown.
            assertEquals("", quotes.missing(shell, "风口", "机会", "选股", "2025-12-10", "风口板块", "09:30", "光伏 1.12%", "大盘指数", "上证指数", "3050.00"));
            // the trade day opens its picker: the year, month and day wheels side by side under 取消/完成, the day on the shown one; 完成 picks it
            assertTrue(cn.galvizo.acg.act.em.simulate.SimulateScreens.click(shell.getWindow().getDecorView(), "2025-12-10"));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            com.bigkoo.pickerview.lib.WheelView year = picker.findViewById(R.id.options1), day = picker.findViewById(R.id.options3);
            // Side by side means the same top, the year wheel ending left of the day wheel, and a
            // day wheel with height and items.
            assertTrue(year.getTop() == day.getTop() && year.getRight() <= day.getLeft() && day.getHeight() > 0 && day.getItemsCount() > 0);
            assertTrue(picker.findViewById(R.id.n_7f090a22).performClick());
            // The dialog closes and the shown trade day stays 2025-12-10.
            assertTrue(!picker.isShowing() && quotes.missing(shell, "2025-12-10").isEmpty());
            View fall = shell.findViewById(R.id.raise_fall_layout);
            ((View) fall.getParent().getParent()).scrollTo(0, fall.getTop());
            assertEquals("", quotes.missing(shell, "上涨 941家", "下跌 412家", "涨停37", "非一字涨停29", "跌停13", "非一字跌停21"));
            ((cn.galvizo.sky.libs.widget.PageSwitcher) shell.findViewById(R.id.n_7f090702)).setCurrentItem(1, false);
            assertEquals("", quotes.missing(shell, "妖股", "换一批", "星河科技", "人气股", "华夏银行", "业绩超预期", "盘中机会", "机器人板块异动", "东方电子"));
            ((cn.galvizo.sky.libs.widget.PageSwitcher) shell.findViewById(R.id.n_7f090702)).setCurrentItem(2, false);
            assertEquals("", quotes.missing(shell, "短线出击", "更多", "底部放量", "共12只", "东方电子", "新入选"));
        }
    }
}
