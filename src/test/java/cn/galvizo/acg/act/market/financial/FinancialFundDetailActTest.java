package cn.galvizo.acg.act.market.financial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.emstock.ServedApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs on a 360×780 dp screen, so every width-based touch below scales with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FinancialFundDetailActTest {

    /** A fund list opens the detail: name and code in the title (the code reads on the bar), NAV and its change, the last NAV rows (day, NAV, accumulated NAV, the day's yield); 下一只 shows the next fund. */
    @Test
    public void detailShowsTheFundAndStepsToTheNext() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // Each fund's detail is served under its own id, so 下一只 can only show 蓝筹精选 and 2.5
            // because 1002 is served too.
            app.detail("news/financing/FundDetail@1001", fund(1001, "优质精选", 1.2345))
               .detail("news/financing/FundDetail@1002", fund(1002, "蓝筹精选", 2.5))
               .detail("Fund/Financing/FundNavYieldList", "{\"list\":[{\"endDate\":1700000000000,\"unitNv\":1.2345,\"unitAccNv\":3.1,\"yield\":0.0087}]}");
            Activity main = app.start();
            // Index 0 opens the first of the two items, which leaves 1002 for 下一只 to step to.
            FinancialFundDetailAct.startWithItems(main, Arrays.asList(item(1001, "优质精选"), item(1002, "蓝筹精选")), 0);
            Activity act = ServedApp.next(main);
            // endDate 1700000000000 falls late on 2023-11-14 in UTC, so the expected 2023-11-15
            // holds only where the clock zone is some hours east of UTC. The row prints
            // accumulated NAV to four places (3.1 → 3.1000) and yield as a percent (0.0087 →
            // 0.87%).
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*优质精选.*1001.*2023-11-15\\|1.2345\\|3.1000\\|0.87%.*")));
            ServedApp.png(act, "fdetail");
            android.widget.TextView code = (android.widget.TextView) ServedApp.find(act.getWindow().getDecorView(), "1001"); // reads on the red bar
            // The cast fails if the title bar's background stops being a plain color.
            int bar = ((android.graphics.drawable.ColorDrawable) act.findViewById(cn.galvizo.emstock.R.id.titlebar).getBackground()).getColor();
            // The code text needs at least a 2:1 contrast ratio against the bar.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(code.getCurrentTextColor(), bar) >= 2);
            java.util.ArrayList<android.view.View> next = new java.util.ArrayList<>();
            // Only the content-description flag is given, so 下一只 must be the button's description;
            // get(0) throws if no view carries it.
            act.getWindow().getDecorView().findViewsWithText(next, "下一只", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            next.get(0).performClick();
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).contains("蓝筹精选") && ServedApp.texts(act).contains("2.5")));
        }
    }

    /** 收益走势: a long press on the chart shows that day's returns over it, a drag moves them to the day under the finger, a tap hides them. */
    @Test
    public void trendChartLongPressDragAndTapMoveTheCrosshair() throws Exception {
        try (ServedApp app = new ServedApp()) {
            StringBuilder days = new StringBuilder();
            for (int i = 0; i < 5; i++) { // 2024/01/01 .. 05 at noon UTC; the fund gains 0, 2, 5, 3, 10 %
                days.append(i == 0 ? "[" : ",").append("{\"endDate\":").append(1704110400000L + i * 86400000L).append(",\"exUnitNV\":")
                        .append(new double[]{1, 1.02, 1.05, 1.03, 1.1}[i]).append(",\"hs300\":3000,\"yieldCategoryAvg\":1}");
            }
            app.detail("news/financing/FundDetail@1001", fund(1001, "优质精选", 1.2345)).detail("news/financing/DailyYield", days + "]");
            Activity main = app.start();
            FinancialFundDetailAct.startWithItems(main, Arrays.asList(item(1001, "优质精选")), 0);
            Activity act = ServedApp.next(main);
            View chart = ServedApp.find(act, cn.galvizo.sky.libs.chart.ChartView.class);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> { // a down long past is a long press once the trend is in
                touch(chart, MotionEvent.ACTION_DOWN, chart.getWidth() * 0.6f, chart.getHeight() / 2f, SystemClock.uptimeMillis() - 1000);
                touch(chart, MotionEvent.ACTION_UP, chart.getWidth() * 0.6f, chart.getHeight() / 2f, SystemClock.uptimeMillis() - 1000);
                // 0.6 of the width lands on the third of the five days. 1.05 against the first
                // day's 1 reads 5.00%.
                return ServedApp.texts(act).contains("2024/01/03 累计收益|本基金 |5.00%");
            }));
            float x = chart.getWidth() * 0.6f, y = chart.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            touch(chart, MotionEvent.ACTION_DOWN, x, y, down);
            // The move keeps the first down time, so down, move and up make one drag. 5 px short
            // of the right edge picks the last day: 1.1 → 10.00%.
            touch(chart, MotionEvent.ACTION_MOVE, chart.getWidth() - 5, y, down);
            touch(chart, MotionEvent.ACTION_UP, chart.getWidth() - 5, y, down);
            assertTrue(ServedApp.texts(act), ServedApp.texts(act).contains("2024/01/05 累计收益|本基金 |10.00%"));
            // A fresh down time starts a new gesture, so this pair is a plain tap.
            down = SystemClock.uptimeMillis();
            touch(chart, MotionEvent.ACTION_DOWN, x, y, down);
            touch(chart, MotionEvent.ACTION_UP, x, y, down);
            ServedApp.idle(300); // the tap is a tap once no second one follows
            assertTrue(ServedApp.texts(act), !ServedApp.texts(act).contains("累计收益"));
        }
    }

    /**
     * A down time in the past makes the event read as a press held that long. The event is
     * recycled after dispatch, and the main looper is idled so whatever the touch posted runs
     * before the next event or assertion.
     */
    private static void touch(View v, int action, float x, float y, long downTime) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The code equals the id, so the title shows e.g. 1001. The change and NAV date are the same
     * for every fund.
     */
    private static String fund(long id, String name, double nav) {
        return "{\"fundId\":\"" + id + "\",\"fundCode\":\"" + id + "\",\"fundAbbr\":\"" + name + "\",\"fundType\":1,\"unitNV\":" + nav
                + ",\"exUnitNVGR\":1.5,\"fundCalDate\":1700000000000}";
    }

    /**
     * This list item matches fund(): same id, name and code.
     */
    private static FundItemSimple item(long id, String name) {
        FundItemSimple fund = new FundItemSimple();
        fund.fundId = id;
        fund.fundAbbr = name;
        fund.fundCode = String.valueOf(id);
        return fund;
    }
}
