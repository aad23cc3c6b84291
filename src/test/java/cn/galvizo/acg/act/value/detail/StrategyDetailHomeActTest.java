package cn.galvizo.acg.act.value.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * A strategy's detail opened by its route: the strategy's name in the title, its title and summary over the tabs
 * (股票池 first, its pool strip, day range, 筛选, 出池记录 and empty list on the screen); the 战法 tab lists the strategy's tactic videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class StrategyDetailHomeActTest {

    @Test
    public void routeShowsTheStrategyAndItsVideos() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of(
                "SmartInvestment/Strategy/Detail", "{\"result\":{\"code\":0},\"detail\":{\"strategyId\":101,\"strategyName\":\"龙头战法\",\"authed\":true,"
                        + "\"title\":\"捕捉强势龙头\",\"summary\":\"聚焦板块龙头\",\"stockPoolList\":[{\"stockPoolId\":1,\"stockPoolName\":\"龙头池\",\"currentDay\":3,\"dayRangeList\":[1,3]}]}}",
                "SmartInvestment/StrategyNews/GetZhanFaList", "{\"result\":{\"code\":0},\"detail\":[{\"id\":1,\"title\":\"第一课：识别龙头\",\"createTime\":1700000000000}]}"))) {
            Activity act = ProtocolAnswers.openRoute("skstock://strategy-detail-home?ids=101&name=龙头战法&type=短线");
            List<String> shown = ProtocolAnswers.shows(act, "龙头战法", "捕捉强势龙头", "聚焦板块龙头", "股票池", "战法", "龙头池", "近3日股票池", "筛选", "出池记录", "暂无数据");
            for (String text : List.of("龙头战法", "捕捉强势龙头", "聚焦板块龙头", "股票池", "战法", "龙头池", "近3日股票池", "筛选", "出池记录", "暂无数据")) {
                assertTrue(text + " in " + shown, onScreen(act.getWindow().getDecorView(), text));
            }

            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "战法"));
            shown = ProtocolAnswers.shows(act, "第一课：识别龙头");
            assertTrue(shown.toString(), shown.contains("第一课：识别龙头"));
        }
    }

    /** Whether a shown text view reads {@code text} and some of it lies on the screen. */
    private static boolean onScreen(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v.getGlobalVisibleRect(new Rect());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (onScreen(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
