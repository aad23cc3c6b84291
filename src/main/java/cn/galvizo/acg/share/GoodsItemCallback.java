/*
 * Callback that reports a selected goods item: its view, the list it came from and its position in
 * that list.
 */
package cn.galvizo.acg.share;

import cn.galvizo.acg.share.model.Goods;

import java.util.List;

/**
 * 描述：回传列表中单个商品对应的 View、列表数据及位置
 */

public interface GoodsItemCallback {

    void onGoodsItemSelected(Object itemView, List<Goods> mData, int position);
}
