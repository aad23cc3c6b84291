/*
 * Describes one stock-picking result and turns its raw stockList into the Goods list, id array and
 * tag list that the views read. createGoodsList must run after stockList is filled and before
 * goodsList, goodsIdsArr or tags are used. hasPermission consults the server flag only for
 * TYPE_QUICK and TYPE_DIEJIA. The two reset methods rewrite the name and the title list, but only
 * for the deprecated system type.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.emstock.R;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PickStockModel {
    public static final int TYPE_QUICK = 5;
    public static final int TYPE_DIEJIA = 6;
    /**
     * //选股系统类型，0；系统选股，1条件选股
     *
     * @Deprecated 系统、我的选股移除
     */
    @Deprecated
    public static final int TYPE_SYSTEM = 0;
    /**
     * @Deprecated 系统、我的选股移除
     */
    @Deprecated
    public static final int TYPE_MY = 1;
    /**
     * Shares the value 1 with the deprecated TYPE_MY, so the two cannot be told apart by
     * pickStockType.
     */
    public static final int TYPE_CONDITION = 1;

    public int pickStockType;  //选股系统类型，5：k线快速选股
    public int pickStockId;
    public String name;
    public String link;
    public long id;
    public int tradeDate;//选股的交易日YYYYMMDD.
    public boolean isClose;// 是否关闭
    public String noPermissionRouter;
    public boolean hasPermissions;

    public List<String> appTitleList;
    public List<StockSelStockModel> stockList;
    public List<Goods> goodsList;
    //    for condition;
    public List<String> conditionNameList;
    public int[] goodsIdsArr;

    /**
     * Builds three parallel structures: position i in goodsList, goodsIdsArr and tags all come
     * from stockList entry i.
     */
    public void createGoodsList() {
        if (Util.isNotEmpty(stockList)) {
            int stockCount = stockList.size();
            tags = new ArrayList<>();
            goodsList = new ArrayList<>(stockCount);
            goodsIdsArr = new int[stockCount];
            for (int i = 0; i < stockCount; i++) {
                goodsList.add(new Goods(stockList.get(i).stock, stockList.get(i).name, stockList.get(i).code, stockList.get(i).exchange, stockList.get(i).category));
                goodsIdsArr[i] = stockList.get(i).stock;
                tags.add(new StockTagEntity(stockList.get(i).tagName, stockList.get(i).tagType));
            }
        } else {
            // With a null or empty stockList only goodsList is reset to empty; tags and
            // goodsIdsArr keep whatever they held before, which is null on a fresh object.
            goodsList = new ArrayList<>();
        }
    }

    public List<StockTagEntity> tags;

    public int totalSize;//pick到该条结果命中的总股票数

    /*
     * 条件名称列表，作为标签展示
     * */
    public List<String> getLabelList() {
        return conditionNameList;
    }

    public boolean hasPermission() {
        // Only types 5 and 6 read the server's hasPermissions flag; every other type is treated as
        // permitted.
        if (pickStockType == TYPE_QUICK || pickStockType == TYPE_DIEJIA) {
            return hasPermissions;
        }
        return true;
    }

    /**
     * 系统选股的名称改用本地资源中的名称
     */
    public void resetNameOfSystem() {
        // Only the deprecated system type (0) gets the local string; other names stay as received.
        if (pickStockType == TYPE_SYSTEM) {
            name = ResUtil.getRString(R.string.stock_sel_system);
        }
    }

    /**
     * 针对系统选股、我的选股的标题资源重置
     */
    public void resetTitleListOfSystem() {
        // Replaces any existing titles with a single entry holding the current name; call
        // resetNameOfSystem first if the local name should appear here.
        if (pickStockType == TYPE_SYSTEM) {
            if (appTitleList == null) {
                appTitleList = new ArrayList<>();
            } else {
                appTitleList.clear();
            }
            appTitleList.add(name);
        }
    }
}
