/*
 * A row that GoodsSortComparator orders: fixed rows go ahead, and the others sort by their Goods.
 */
package cn.galvizo.acg.helper.comparator;

import cn.galvizo.acg.share.model.Goods;

public interface SortItem {
    boolean isFixed();

    Goods getGoods();
}
