package cn.galvizo.acg.act.market.option;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;
import cn.galvizo.acg.share.model.Goods;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OptionHoldEditTest {

    /** The watchlist editor on 持仓 (group -2): a watched A share not yet held is listed, name over code, with 加入持仓 under the head row. */
    @Test
    public void aWatchedStockCanBeAddedToTheHoldings() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // The stock is watched before the editor opens, so it is listed as not yet held.
            OptionGoodsManager.getInstance().insertGoods(0L, new Goods(600000, "星河科技", "600000", 1, 2), true);
            // The editor opens on group -2, which puts 加入持仓 on each row.
            main.startActivity(new Intent(main, OptionGoodsEditAct.class).putExtra("key_init_select_groupid", -2L));
            Activity editor = quotes.follow(main);
            assertEquals("", quotes.missing(editor, "自选股票", "名称代码", "星河科技", "600000", "加入持仓", "+ 添加"));
        }
    }
}
