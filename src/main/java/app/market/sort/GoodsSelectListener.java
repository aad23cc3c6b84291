package app.market.sort;

import cn.galvizo.acg.share.model.Goods;

/**
 * 股票选择监听
 */

public interface GoodsSelectListener {
    /**
     * Called with the goods the user picked.
     */
    void onGoodsSelected(Goods goods);
}
