package cn.galvizo.acg.act.home.megatrends;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.sky.libs.act.EMActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 基本面大势 as its route opens it: the served tip above the index rows, each row's values beside their captions. */
@RunWith(RobolectricTestRunner.class)
public class MegatrendFundamentalsTest {

    @Test
    public void fundamentalsShowTheTipAndEachIndexWithItsValues() throws Exception {
        // Valuation figures come in hundredths: pe 12340 shows as 123.40, pb 1450 as 14.50, roe
        // 10500 as 105.00% and conoryoy 5200 as 52.00%.
        HttpServer server = Screens.serve(
                "/SmartInvestment/Momentum/Jbmds", "{\"result\":{\"code\":0},\"detail\":{\"jbmds\":{\"cw\":61000,\"tips1\":\"估值处于历史低位\"},"
                        + "\"market\":[{\"stock\":{\"id\":1000300,\"name\":\"沪深300\",\"code\":\"000300\",\"exchange\":1},"
                        + "\"pe\":12340,\"pb\":1450,\"pettm\":35000,\"roe\":10500,\"conoryoy\":5200}]}}",
                "/2100", Screens.quotes(new int[]{6, 84, 85}, new int[]{1, 1000300}, new String[]{"338000", "2500", "75"}, new String[]{"402000", "-1200", "-30"}));
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            // start takes an EMActivity, so the shell activity must be one.
            MegatrendFundamentals.start((EMActivity) from);
            View root = Served.started(from).getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "估值处于历史低位", "上证指数", "33.80", "沪深300", "40.20",
                    "市盈率(动)", "123.40", "行业平均估值", "14.50", "净资产收益率", "105.00%", "收入同比", "52.00%"));
        } finally {
            // Stops the server even when an assertion fails, freeing the port.
            server.stop(0);
        }
    }
}
