package cn.galvizo.acg.act.market.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.act.my.login.LoginAct;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OptionPageTest {

    /** A new user's empty 自选 offers the four hot stocks the server recommends, each with its code and change. */
    @Test
    public void emptyWatchlistShowsFourHotStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            StringBuilder stocks = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                // Four stocks, 600000 to 600003, comma-joined with no leading comma.
                stocks.append(i == 0 ? "" : ",").append("{\"id\":").append(600000 + i).append(",\"name\":\"").append(QuoteScreens.NAMES[i])
                        .append("\",\"code\":\"").append(600000 + i).append("\",\"exchange\":1,\"category\":1}");
            }
            // Served before launch, so the empty watchlist's first request gets this reply.
            quotes.json.put("stock/GangZiTrend/NoSelectionNotice", "{\"result\":{\"code\":0},\"detail\":{\"subTitle\":\"大家都在看\",\"topStockList\":[" + stocks + "]}}");
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 0);
            assertEquals("", quotes.missing(main, "星河科技", "东方电子", "华夏银行", "长江电力", "600003", "9.87%", "6.87%"));
        }
    }

    /** A guest's 自选 heads the lists with the login tip, in words with room, and a finger on it opens the sign-in screen. */
    @Test
    public void guestLoginTipOpensSignIn() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            QuoteScreens.marketTab(main, 0);
            assertEquals("", quotes.missing(main, "登录后可同步自选股"));
            View page = main.getWindow().getDecorView();
            TextView tip = Screens.text(page, "登录后可同步自选股");
            // The tip must be wider than 200 px and at least one line tall, so its words are not
            // squeezed. The message gives the size.
            assertTrue(tip.getWidth() + "x" + tip.getHeight(), tip.getWidth() > 200 && tip.getHeight() >= tip.getLineHeight());
            while (shadowOf(main).getNextStartedActivity() != null) ; // the new user's guide, started beside MainAct
            Screens.touch(page, "登录后可同步自选股");
            // Idling lets the touch's click run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // When nothing started, the assertion reports null instead of throwing.
            assertEquals(LoginAct.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }
}
