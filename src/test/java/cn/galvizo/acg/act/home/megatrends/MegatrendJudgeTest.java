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

/** 大势研判 as its route opens it: the served judgement's title and tips, its news, and the index's change. */
@RunWith(RobolectricTestRunner.class)
public class MegatrendJudgeTest {

    @Test
    public void judgementShowsItsTitleTipsNewsAndTheIndex() throws Exception {
        // The two tips are shown on one text, joined by a newline.
        HttpServer server = Screens.serve(
                "/SmartInvestment/Momentum/DaShi", "{\"result\":{\"code\":0},\"detail\":{\"jztz\":{\"cw\":61000},"
                        + "\"wjbd\":{\"cw\":72000,\"title\":\"震荡偏强\",\"tips1\":\"量能温和放大\",\"tips2\":\"关注科技主线\"},"
                        + "\"news\":{\"title\":\"沪指站上年线\",\"summary\":\"两市成交额连续三日过万亿\",\"url\":\"http://127.0.0.1/n1.html\"}}}",
                "/2100", Screens.quotes(new int[]{84, 85, 6}, new int[]{1}, new String[]{"3850", "125", "312500"}));
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            MegatrendJudge.start((EMActivity) from);
            View root = Served.started(from).getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Screens.shows(root, "震荡偏强", "量能温和放大\n关注科技主线",
                    "沪指站上年线", "两市成交额连续三日过万亿", "1.25%"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
