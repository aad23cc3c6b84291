/*
 * Callback that reports which position in a goods list was selected.
 */
package cn.galvizo.acg.share;

import cn.galvizo.acg.share.model.Goods;

import java.util.List;

/**
 * 描述: 回传商品列表及位置
 */

public interface GoodsListCallback {

    void onGoodsSelected(List<Goods> sampleGoodsList, int position);
}
