package cn.galvizo.acg.act.market.l2.stockselection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.share.model.Goods;

/**
 * The Level-2 stock selection asks for the A shares the user keeps opening: opened at least twice lately, not
 * already watched, most opened first.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowStockCacheTest {

    /**
     * Each call records one open. Every goods here has category 2.
     */
    private static void open(int goodsId, int exchange, int times) {
        Goods goods = new Goods(goodsId);
        goods.setExchange(exchange);
        goods.setCategory(2L);
        for (int i = 0; i < times; i++) {
            FollowStockCache.getInstance().addFollowRecord(goods);
        }
    }

    @Test
    public void sharesOpenedTwiceAndNotWatchedComeMostOpenedFirst() {
        // Cleared first so 600003 is the only watched stock.
        OptionGoodsManager.getInstance().clear();
        OptionGoodsManager.getInstance().addGoods(0, 600003, true);
        open(600000, 1, 2);
        open(1, 0, 3);
        open(600002, 1, 1);
        open(5000700, 5, 4);
        open(600003, 1, 2);
        // 1 (three opens) comes before 600000 (two). 600002 has one open and 600003 is watched.
        // 5000700 on exchange 5 is left out despite four opens.
        assertEquals("1,600000", FollowStockCache.getInstance().getTopGoodsIds());
    }
}
