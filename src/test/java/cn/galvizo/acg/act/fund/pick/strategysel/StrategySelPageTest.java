package cn.galvizo.acg.act.fund.pick.strategysel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.acg.act.fund.pick.home.FundSelHomePage;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.vp.AutoScrollVP;
import cn.galvizo.emstock.ServedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StrategySelPageTest {

    /** The strategy-picking tab shows the served strategy pools under 策略池 and, below them, the middle ads the app keeps for it. */
    @Test
    public void strategyPoolsShowWithTheMiddleAds() throws Exception {
        try (ServedApp app = new ServedApp()) {
            app.detail("Fund/Pick/StrategySel", "{\"sectionList\":[{\"type\":3,\"title\":\"稳健增值策略\",\"fundList\":[]}],\"strategyPool\":{\"sectionList\":[{\"type\":5,\"title\":\"红利低波池\",\"fundList\":[]}]}}");
            Activity main = app.start();
            // The ad cache is written after start and before the page opens, so the page finds one
            // middle ad under fundselectmiddlead.
            Util.getDBHelper().putString("KEY_LOCATION_AD_CACHE", "{\"fundselectmiddlead\":[{\"id\":9,\"title\":\"定投季\",\"imageUrl\":\"\",\"linkUrl\":\"\"}]}");
            ActivityShell.start((cn.galvizo.sky.libs.act.EMActivity) main, FundSelHomePage.class, null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches("(?s).*策略池\\|.*红利低波池.*")));
            List<AutoScrollVP> pagers = new ArrayList<>();
            collect(act.getWindow().getDecorView(), pagers);
            // The middle ad pager is taken as the last AutoScrollVP found. collect walks parent
            // first and children in order, and the middle ads sit below the pools.
            AutoScrollVP middle = pagers.get(pagers.size() - 1);
            // The test passes only when that pager is shown and has at least one page; on failure
            // the message lists the count and the adapter.
            assertTrue(pagers.size() + " " + middle.isShown() + " " + middle.getAdapter() + " " + (middle.getAdapter() == null ? -1 : middle.getAdapter().getCount()), middle.isShown() && middle.getAdapter() != null && middle.getAdapter().getCount() > 0);
            ServedApp.png(act, "strategysel");
        }
    }

    /**
     * Walks depth-first, parent before children, adding every AutoScrollVP in view order.
     */
    private static void collect(View v, List<AutoScrollVP> out) {
        if (v instanceof AutoScrollVP) out.add((AutoScrollVP) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
