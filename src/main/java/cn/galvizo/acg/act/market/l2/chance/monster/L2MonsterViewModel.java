/*
 * Loads this year's stock list and keeps two orders of it. allItems holds the server order, and
 * the adapter's data holds the displayed, possibly sorted order. loadStockList runs in stages:
 * request, parse on an io thread, build items, replace both lists on the main thread and apply the
 * current sort, fetch quote fields on io, then re-sort on main. refreshGoodsInfo skips the list
 * request and only re-fetches quotes for the displayed goods. sortType and sortOrder keep the last
 * header choice, so every reload and refresh reapplies it. initData must run before anything
 * touches adapter or allItems.
 */
package cn.galvizo.acg.act.market.l2.chance.monster;

import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStockListResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class L2MonsterViewModel extends BaseViewModel {

    public L2MonsterAdapter adapter;
    /**
     * Field ids sent to GoodsUtil.updateGoodsInfo on both load and refresh. Field 6 is the one
     * getAmountValue reads for sort type 1.
     */
    private final int[] goodsFields = {1, 0, 84, 85, 107, 6};
    /**
     * Server order, kept so that an invalid sort can restore it.
     */
    public List<L2MonsterAdapter.MonsterItem> allItems;

    /**
     * Both start at 0, and type 0 fails isSortValid, so the list shows unsorted until a header is
     * clicked.
     */
    public int sortType;
    public int sortOrder;

    public int getCurrentYear() {
        return Calendar.getInstance(DateUtils.BEIJI_TIMEZONE).get(Calendar.YEAR);
    }

    private HttpRequest buildStockListRequest() {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/AwesomeStock/MonsterStockList");
        JSONObject object = new JSONObject();
        object.put("year", getCurrentYear());
        request.setJsonBody(object.toJSONString());
        return request;
    }

    public void loadStockList(Observer<List<Goods>> observer) {
        String tag = AppContextHolder.getDeviceId();

        // List handling runs on io, while adapter changes are switched back to the main thread
        // before onStockListLoaded and onGoodsFetched.
        requestWithTagThird(buildStockListRequest(), tag)
                .observeOn(Schedulers.io())
                .flatMap(webResponse -> Util.parseWebResponse(webResponse, MonsterStockListResponse.class))
                .flatMap(response -> {
                    List<L2MonsterAdapter.MonsterItem> list = new ArrayList<>();
                    for (MonsterStock stock : response.detail) {
                        L2MonsterAdapter.MonsterItem item = new L2MonsterAdapter.MonsterItem();
                        item.stock = stock;
                        item.blocks = item.parseBlocks(stock);
                        // New Goods hold only id, name and code. Quote values, including field 6,
                        // arrive later from fetchGoodsInfo.
                        item.goods = new Goods(stock.stockId, stock.stockName, stock.stockCode);
                        list.add(item);
                    }
                    return Observable.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onStockListLoaded)
                .observeOn(Schedulers.io())
                .flatMap(this::fetchGoodsInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(goods -> onGoodsFetched(goods))
                .subscribe(observer);
    }

    /**
     * Replaces both lists rather than appending, so repeated loads do not duplicate rows.
     * sortItems notifies the adapter itself, so a direct notify is needed only when no sort
     * applies.
     */
    private void onStockListLoaded(List<L2MonsterAdapter.MonsterItem> list) throws Exception {
        allItems.clear();
        allItems.addAll(list);

        adapter.getData().clear();
        adapter.getData().addAll(list);

        if (!isSortValid(sortType, sortOrder)) {
            adapter.notifyDataSetChanged();
        } else {
            sortItems(sortType, sortOrder);
        }
    }

    private Observable<List<Goods>> fetchGoodsInfo(List<L2MonsterAdapter.MonsterItem> items) throws Exception {
        List<Goods> goodsList = new ArrayList<>();
        for (L2MonsterAdapter.MonsterItem item : items) {
            goodsList.add(item.goods);
        }

        // The load uses the current time in milliseconds as the update token, while
        // refreshGoodsInfo uses the device id.
        String token = "" + System.currentTimeMillis();
        return GoodsUtil.updateGoodsInfo(this, goodsList, goodsFields, token);
    }

    /**
     * Re-sorts after the quotes arrive. Before that, field 6 was empty and getAmountValue returned
     * 0 for every row, so a type 1 sort had nothing to order by.
     */
    private void onGoodsFetched(List<Goods> goods) throws Exception {
        sortItems(sortType, sortOrder);
    }

    /**
     * Saves type and order first, so later reloads reuse them. An invalid pair copies allItems
     * back. A valid pair sorts the adapter data in place. Collections.sort is stable, so rows that
     * compare equal keep their current relative order.
     */
    public void sortItems(int type, int order) {
        this.sortType = type;
        this.sortOrder = order;

        if (!isSortValid(type, order)) {
            adapter.getData().clear();
            adapter.getData().addAll(allItems);

            adapter.notifyDataSetChanged();
            return;
        }

        Collections.sort(adapter.getData(), new Comparator<L2MonsterAdapter.MonsterItem>() {
            @Override
            public int compare(L2MonsterAdapter.MonsterItem o1, L2MonsterAdapter.MonsterItem o2) {
                switch (type) {
                    case 1:
                        return compareByOrder(getAmountValue(o1), getAmountValue(o2), order);

                    case 2:
                        return compareByOrder(o1.stock.maxIncrease, o2.stock.maxIncrease, order);

                    case 3:
                        return compareByOrder(o1.stock.lianBanAmount, o2.stock.lianBanAmount, order);

                    default:
                        return 0;
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty field counts as 0. Long.parseLong throws NumberFormatException on a non-integer
     * string.
     */
    private long getAmountValue(L2MonsterAdapter.MonsterItem item) {
        String value = item.goods.getValue(6);
        if(Util.isEmpty(value)) {
            return 0;
        }else {
            return Long.parseLong(value);
        }
    }

    /**
     * Type 0 means no column is chosen, and order 4 means restore the server order.
     */
    private boolean isSortValid(int type, int order) {
        return type != 0 && order != 4;
    }

    /**
     * Order 1 is ascending and any other order is descending. For example, values 5 and 3 with
     * order 1 return 1, so 3 comes first; with order 2 they return -1, so 5 comes first.
     */
    private int compareByOrder(long value1, long value2, int order) {
        if (value1 == value2) {
            return 0;
        } else if (value1 > value2) {
            return order == 1 ? 1 : -1;
        } else {
            return order == 1 ? -1 : 1;
        }
    }

    public void refreshGoodsInfo(Observer<List<Goods>> observer) {
        // When the list is empty, the method returns without subscribing, so the observer gets no
        // callbacks at all.
        if (Util.isEmpty(adapter.getData())) {
            return;
        }
        List<Goods> goodsList = new ArrayList<>();
        for (L2MonsterAdapter.MonsterItem item : adapter.getData()) {
            goodsList.add(item.goods);
        }

        String token = AppContextHolder.getDeviceId();
        GoodsUtil.updateGoodsInfo(this, goodsList, goodsFields, token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onGoodsInfoRefreshed)
                .subscribe(observer);
    }

    /**
     * Re-sorts so that changed quote values move rows to their new positions.
     */
    private void onGoodsInfoRefreshed(List<Goods> goods) throws Exception {
        sortItems(sortType, sortOrder);
    }

    @Override
    public void initData() {
        // Creates the two lists that every other method reads, starting both empty.
        allItems = new ArrayList<>();

        adapter = new L2MonsterAdapter(new ArrayList<>());
    }
}
