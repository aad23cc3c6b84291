package cn.galvizo.acg.act.market.l2.stockselection.quickattack;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class L2QuickAttackListActTest {

    /** 短线出击: each served quick attack (SmartInvestment/Level2/QuickAttackList) shows its title, summary, recent profit and its stocks with their chosen price. */
    @Test
    public void showsEachQuickAttackWithItsStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // sevenDayProfit 523 shows as 5.23%. chosenPriceList pairs with stockList by index:
            // 123400 shows as 12.34 入选价.
            quotes.json.put("SmartInvestment/Level2/QuickAttackList", "{\"result\":{\"code\":0},\"detail\":[{\"id\":\"11\",\"title\":\"底部放量突破\","
                    + "\"summary\":\"连续缩量后放量突破\",\"sevenDayProfit\":523,\"stockList\":[{\"id\":600001,\"name\":\"东方电子\",\"code\":\"600001\",\"exchange\":1,\"category\":1}],"
                    + "\"chosenPriceList\":[123400]}]}");
            Activity main = quotes.launch();
            // Opened by class name, not through a route.
            main.startActivity(new Intent().setClassName(main, L2QuickAttackListAct.class.getName()));
            Activity list = quotes.follow(main);
            assertEquals("", quotes.missing(list, "短线出击的10个绝招", "底部放量突破", "连续缩量后放量突破", "近期收益", "5.23%", "东方电子", "600001", "12.34", "入选价"));
        }
    }
}
