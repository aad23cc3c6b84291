/*
 * Holder for several Goods lists and one expandable item list. Each list starts empty rather than
 * null, so callers can add to or iterate it without a null check.
 */
package cn.galvizo.acg.data.market;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;

import java.util.ArrayList;

public class ResponseData {
    public ArrayList<Goods> headerList = new ArrayList<>();

    public ArrayList<Goods> zljlHyList = new ArrayList<>();
    public ArrayList<Goods> zljlGnList = new ArrayList<>();
    public ArrayList<Goods> zljlDqList = new ArrayList<>();

    public ArrayList<ExpandableGoodsItem> list = new ArrayList<>();
}
