package cn.galvizo.acg.act.flowrecommend;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.Served;

import androidx.core.graphics.ColorUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** 推荐: the served feed's 龙虎榜 and five-star cards and 热股 row show their stocks readably. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowRecommendPageTest {
    /**
     * One stock reused by all four cards.
     */
    private static final String STOCK = "{\"id\":600519,\"name\":\"星河科技\",\"code\":\"600519\",\"exchange\":1}";
    private HttpServer server;

    @After
    public void stop() {
        // A delay of 0 closes the server at once.
        server.stop(0);
    }

    @Test
    public void longhuCardsAndHotStockRowShowTheirStocks() throws Exception {
        // winRate 0.65 shows as 65.00%. boughtSum is divided by 10,000 to two places: 12345678
        // shows as 1234.57万 and 23456789 as 2345.68万. changeRatio is already a percent: 5.2 shows
        // as 5.20%.
        server = Screens.serve("/Recommendation/Recommendation/GetFeedsStream", "{\"result\":{\"code\":0},\"detail\":{\"streamList\":["
                + "{\"feedType\":{\"id\":2},\"id\":2,\"model\":{\"id\":\"n2\",\"title\":\"热股：星河科技放量涨停\",\"template\":[1],\"publishTime\":1765500000000}},"
                + "{\"feedType\":{\"id\":12},\"id\":5,\"model\":{\"itemList\":[{\"stockInfo\":" + STOCK + ",\"winRate\":0.65,\"boughtSum\":12345678,\"changeRatio\":5.2}]}},"
                + "{\"feedType\":{\"id\":19},\"id\":6,\"model\":{\"itemList\":[{\"stockInfo\":" + STOCK + ",\"organizationCount\":3,\"boughtSum\":23456789,\"changeRatio\":4.1,\"salesDepartmentTag\":\"机构\"}]}},"
                + "{\"feedType\":{\"id\":5},\"id\":7,\"model\":{\"itemList\":[{\"reportid\":1,\"totalScore\":4.5,\"title\":\"星河科技：订单饱满\",\"stock\":" + STOCK + "}]}}]}}");
        View root = Screens.open(FlowRecommendPage.class).getWindow().getDecorView();
        assertTrue(Served.texts(root).toString(), Screens.shows(root, "热股：星河科技放量涨停", "更新  2025-12-12",
                "星河科技  5.20%", "胜率 65.00%  买入1234.57万", "星河科技 600519", "4.10%", "3家机构 买入2345.68万",
                "星河科技\u30004.5", "星河科技：订单饱满"));
        // each card is wide enough for its lines (the cards were 30 dp wide)
        TextView youzi = Screens.text(root, "胜率 65.00%  买入1234.57万");
        TextView jigou = Screens.text(root, "3家机构 买入2345.68万");
        assertTrue(youzi.getWidth() > 200 && jigou.getWidth() > 200);
        // A single line each means neither card wraps its text.
        assertTrue(youzi.getLayout().getLineCount() == 1 && jigou.getLayout().getLineCount() == 1);
        // the five-star card's stock and score read on its strip (the theme's blue text was on a dark grey strip)
        TextView star = Screens.text(root, "星河科技\u30004.5");
        // NATIVE graphics mode makes drawing yield real pixels. A 1×1 sample reads the strip's
        // colour at one point, which assumes the strip is one colour.
        Bitmap strip = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        star.getBackground().setBounds(0, 0, 1, 1);
        star.getBackground().draw(new Canvas(strip));
        // Composited over white in case the strip is translucent; the contrast ratio must exceed
        // 3.
        assertTrue(ColorUtils.calculateContrast(star.getCurrentTextColor(), ColorUtils.compositeColors(strip.getPixel(0, 0), Color.WHITE)) > 3);
    }
}
