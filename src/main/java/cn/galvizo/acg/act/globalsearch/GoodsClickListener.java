/*
 * Callback for a tap on a goods entry, given the tapped goods, the list it belongs to and its
 * position in that list.
 */
package cn.galvizo.acg.act.globalsearch;

import cn.galvizo.acg.share.model.Goods;

import java.util.ArrayList;

public interface GoodsClickListener {
    void onGoodsClick(Goods goods, ArrayList<Goods> data, int position);
}
