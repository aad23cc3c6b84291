package cn.galvizo.acg.act.market.l2.chance.monster;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class L2MonsterActTest {

    /** skstock://monsterstock lists the year's monster stocks under the sort heads: name, price, biggest rise, board count, blocks, comment. */
    @Test
    public void listsTheMonsterStocks() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            // maxIncrease 35612 shows as 356.12%. blocks splits on the comma into 机器人 and 芯片.
            // lianBanAmount 8 is the 连板数.
            quotes.json.put("news/AwesomeStock/MonsterStockList", "{\"result\":{\"code\":0},\"detail\":[{\"rank\":1,\"maxIncrease\":35612,"
                    + "\"blocks\":\"机器人,芯片\",\"lianBanAmount\":8,\"stockId\":600000,\"stockName\":\"星河科技\",\"stockCode\":\"600000\",\"comment\":\"年内最强妖股\"}]}");
            quotes.launch();
            Activity monster = quotes.route("skstock://monsterstock");
            assertEquals("", quotes.missing(monster, "最大涨幅", "连板数", "星河科技", "600000", "10.00", "356.12%", "8", "机器人", "芯片", "年内最强妖股"));
        }
    }
}
