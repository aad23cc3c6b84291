package app.market.sort;

import android.view.View;

import cn.galvizo.acg.share.model.Goods;

/**
 * 股票列表点击事件
 */

public interface GoodsClickListener {
    /**
     * Receives the clicked view along with the goods it shows.
     */
    void onGoodsClick(View x, Goods goods);
}
