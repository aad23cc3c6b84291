/*
 * Holds the data behind the chance page: the full MonsterStock list with a window of at most three
 * ObservableFields over it, and the StarStock and PzChance adapters whose data lists it refills in
 * place. Each request method posts an HttpRequest, parses the reply on the io scheduler, sends the
 * parsed goods through GoodsUtil.updateGoodsInfo, then applies the result on the main thread
 * before the caller's observer receives it. loadGoodsInfo fetches quotes again for every goods
 * already held and notifies all views, re-sorting each chance's stocks because that order depends
 * on quote values. initData creates every collection and adapter, so it has to run before anything
 * else here.
 */
package cn.galvizo.acg.act.market.l2.chance;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStockListResponse;
import cn.galvizo.acg.data.protocol.webapi.l2.PzChance;
import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.data.protocol.webapi.l2.StarStockListResponse;
import cn.galvizo.acg.data.protocol.webapi.l2.TimingsResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class L2ChanceViewModel extends BaseViewModel {
    /**
     * The batch the layout shows; it is rebuilt on rotation and on each non-empty monster
     * response, and notified again after quote updates.
     */
    public ObservableArrayList<ObservableField<MonsterStock>> monsterStockFields;
    public L2ChanceRenqiAdapter renqiAdapter;
    public L2ChancePzAdapter pzAdapter;
    // goods item field ids
    private final int[] goodsFieldIds = {1, 0, 84, 85, 107, 6};
    /**
     * Full list from the latest non-empty monster response; monsterStockFields is a slice of it
     * that starts at monsterStockOffset.
     */
    private List<MonsterStock> monsterStocks;
    /**
     * Start index of the current slice; reset to 0 whenever a response brings a different list.
     */
    private int monsterStockOffset;

    @Override
    public void initData() {
        monsterStockFields = new ObservableArrayList<>();
        monsterStocks = new ArrayList<>();
        renqiAdapter = new L2ChanceRenqiAdapter(new ArrayList<>());
        pzAdapter = new L2ChancePzAdapter(new ArrayList<>());
    }

    /**
     * The next batch starts right after the one shown and wraps to 0 past the end. With 7 stocks
     * and offset 3 showing three, firstIndex is 6 and lastIndex is clipped to 6, so one stock is
     * shown; the next call gives 6 + 1 = 7, which wraps to 0 and shows indices 0 to 2.
     */
    public void rotateMonsterStocks() {
        if (Util.isEmpty(monsterStocks) || monsterStocks.size() < 3) {
            return;
        }

        int firstIndex = monsterStockOffset + monsterStockFields.size();
        if (firstIndex > monsterStocks.size() - 1) {
            firstIndex = 0;
        }
        int lastIndex = firstIndex + 3 - 1;
        if (lastIndex > monsterStocks.size() - 1) {
            lastIndex = monsterStocks.size() - 1;
        }
        // New fields are created rather than reused, and each one is notified afterwards so the
        // bound views pick up the new batch.
        monsterStockFields.clear();
        for (int i = firstIndex; i <= lastIndex; i++) {
            monsterStockFields.add(new ObservableField<>(monsterStocks.get(i)));
        }
        monsterStockOffset = firstIndex;
        for (ObservableField<MonsterStock> f : monsterStockFields) {
            f.notifyChange();
        }
    }

    /**
     * After parsing, updatePzGoods requests quotes for every stock in panZhongChance on the io
     * scheduler; applyTimings then sorts and installs the rows on the main thread.
     */
    public void requestTimings(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/AwesomeStock/index");
        request.setJsonBody("");
        requestWithTagThird(request, AppContextHolder.generateTag())
                .observeOn(Schedulers.io())
                .flatMap((Function<HttpRequest, ObservableSource<TimingsResponse>>) s ->
                        Util.parseWebResponse(s, TimingsResponse.class))
                .flatMap((Function<TimingsResponse, ObservableSource<TimingsResponse>>) this::updatePzGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyTimings)
                .subscribe(observer);
    }

    /**
     * The body carries only the current year, taken from DateUtils.getTimestampFixed in the time
     * zone DateUtils.BEIJI_TIMEZONE rather than the device's zone. The stream parses on io, builds
     * goods on the main thread, requests quotes on io, and applies the result on the main thread.
     */
    public void requestMonsterStocks(Observer<MonsterStockListResponse> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/AwesomeStock/MonsterStockList");

        JSONObject innerJson = new JSONObject();
        Calendar cal = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        cal.setTimeInMillis(DateUtils.getTimestampFixed());
        int year = cal.get(Calendar.YEAR);
        innerJson.put("year", year);
        request.setJsonBody(innerJson.toJSONString());

        requestWithTagThird(request, AppContextHolder.generateTag())
                .observeOn(Schedulers.io())
                .flatMap((Function<HttpRequest, ObservableSource<MonsterStockListResponse>>) s ->
                        Util.parseWebResponse(s, MonsterStockListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // Builds a Goods from id, name and code for each stock before the quote
                    // request, and that request is given these same objects; the page's click
                    // handlers and loadGoodsInfo read them later.
                    for (MonsterStock s : response.detail) {
                        s.goods = new Goods(s.stockId, s.stockName, s.stockCode);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<MonsterStockListResponse, ObservableSource<MonsterStockListResponse>>) this::updateMonsterGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyMonsterStocks)
                .subscribe(observer);
    }

    /**
     * Same request shape as requestMonsterStocks, with the StarStockList protocol and
     * applyStarStocks refilling the grid adapter at the end.
     */
    public void requestStarStocks(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("news/AwesomeStock/StarStockList");

        JSONObject innerJson = new JSONObject();
        Calendar cal = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
        cal.setTimeInMillis(DateUtils.getTimestampFixed());
        int year = cal.get(Calendar.YEAR);
        innerJson.put("year", year);
        request.setJsonBody(innerJson.toJSONString());

        requestWithTagThird(request, AppContextHolder.generateTag())
                .observeOn(Schedulers.io())
                .flatMap((Function<HttpRequest, ObservableSource<StarStockListResponse>>) s ->
                        Util.parseWebResponse(s, StarStockListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    for (StarStock s : response.detail) {
                        s.goods = new Goods(s.stockId, s.stockName, s.stockCode);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<StarStockListResponse, ObservableSource<StarStockListResponse>>) this::updateStarGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyStarStocks)
                .subscribe(observer);
    }


    /**
     * Collects goods in the order monster, star, then each chance's stockList. When nothing is
     * held, it returns without subscribing, so the observer gets no callback at all.
     */
    public void loadGoodsInfo(Observer<List<Goods>> observer) {
        List<Goods> goodsList = new ArrayList<>();
        for (MonsterStock s : monsterStocks) {
            goodsList.add(s.goods);
        }
        for (StarStock s : renqiAdapter.getData()) {
            goodsList.add(s.goods);
        }
        for (PzChance c : pzAdapter.getData()) {
            if (Util.isNotEmpty(c.stockList)) {
                for (StockInfo s : c.stockList) {
                    goodsList.add(s.localGoods);
                }
            }
        }

        if (Util.isEmpty(goodsList)) {
            return;
        }

        String channel = AppContextHolder.generateTag();
        GoodsUtil.updateGoodsInfo(this, goodsList, goodsFieldIds, channel)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onGoodsUpdated)
                .subscribe(observer);
    }

    /**
     * Runs on the main thread after quotes arrive. Re-sorting comes before the PzChance notify
     * because the order of stocks without a top rank depends on the field 85 values just updated.
     */
    private void onGoodsUpdated(List<Goods> updatedGoodsList) throws Exception {
        // notify monster field update
        for (ObservableField<MonsterStock> f : monsterStockFields) {
            f.notifyChange();
        }

        // notify renqi adapter update
        renqiAdapter.notifyDataSetChanged();

        // sort stocks once again
        for (PzChance chance : pzAdapter.getData()) {
            sortTopStocksFirst(chance);
        }

        // notify pan zhong chance
        pzAdapter.notifyDataSetChanged();
    }

    // 更新盘中机会的股票信息
    private ObservableSource updatePzGoods(TimingsResponse response) throws Exception {
        // update goods info
        List<Goods> goodsList = new ArrayList<>();
        // The response is passed to updateGoodsInfo so the stream goes on with a TimingsResponse,
        // which is what applyTimings expects.
        for (PzChance chance : response.detail.panZhongChance) {
            if (Util.isNotEmpty(chance.stockList)) {
                for (StockInfo s : chance.stockList) {
                    goodsList.add(s.localGoods);
                }
            }
        }

        String channel = AppContextHolder.generateTag();
        return GoodsUtil.updateGoodsInfo(this, goodsList, goodsFieldIds, channel, response);
    }

    // 把盘中机会添加到列表中
    private void applyTimings(TimingsResponse response) throws Exception {
        // sort stocks once again
        for (PzChance chance : response.detail.panZhongChance) {
            // Sorted before the adapter sees the rows, so the first bind already shows top-ranked
            // stocks first.
            sortTopStocksFirst(chance);
        }

        // set pan zhong chance
        pzAdapter.getData().clear();
        // The adapter's own list is cleared and refilled in place, and loadGoodsInfo and
        // onGoodsUpdated later read that same list.
        pzAdapter.getData().addAll(response.detail.panZhongChance);
        pzAdapter.notifyDataSetChanged();
    }

    private ObservableSource updateMonsterGoods(MonsterStockListResponse response) throws Exception {
        // An empty detail skips the quote request and passes the response on unchanged.
        if (Util.isEmpty(response.detail)) {
            return Observable.just(response);
        }

        // update goods info
        List<Goods> goodsList = new ArrayList<>();
        for (MonsterStock s : response.detail) {
            goodsList.add(s.goods);
        }

        String channel = System.currentTimeMillis() + "";
        return GoodsUtil.updateGoodsInfo(this, goodsList, goodsFieldIds, channel, response);
    }

    private void applyMonsterStocks(MonsterStockListResponse response) throws Exception {
        // An empty response leaves the previous list and the batch on screen untouched.
        if (Util.isEmpty(response.detail)) {
            return;
        }

        // Compared before monsterStocks is overwritten, because it is the old list being replaced.
        boolean isSame = isSameMonsterStocks(monsterStocks, response.detail);

        monsterStocks.clear();
        monsterStocks.addAll(response.detail);

        monsterStockFields.clear();
        if (isSame) {
            // 如果批次更新前后妖股没有变化, 保持显示当前这批妖股
            for (int i = monsterStockOffset; i < monsterStocks.size() && i < monsterStockOffset + 3; i++) {
                // Unchanged stocks keep the current offset, e.g. offset 3 over 7 stocks shows
                // indices 3 to 5 again.
                monsterStockFields.add(new ObservableField<>(monsterStocks.get(i)));
            }
        } else {
            // 如果妖股更新了, 显示最新的前三只妖股
            for (int i = 0; i < monsterStocks.size() && i < 3; i++) {
                monsterStockFields.add(new ObservableField<>(monsterStocks.get(i)));
            }
            // A changed list shows its first three stocks, and the next rotation continues from
            // there.
            monsterStockOffset = 0;
        }
    }

    private ObservableSource updateStarGoods(StarStockListResponse response) throws Exception {
        List<Goods> goodsList = new ArrayList<>();
        for (StarStock s : response.detail) {
            goodsList.add(s.goods);
        }

        String channel = AppContextHolder.generateTag();
        return GoodsUtil.updateGoodsInfo(this, goodsList, goodsFieldIds, channel, response);
    }

    private void applyStarStocks(StarStockListResponse response) throws Exception {
        renqiAdapter.getData().clear();
        renqiAdapter.getData().addAll(response.detail);
        renqiAdapter.notifyDataSetChanged();
    }

    /**
     * True only when both lists are non-null, have the same size and hold the same stockId at
     * every index; order matters, so a reordered list counts as changed.
     */
    private static boolean isSameMonsterStocks(List<MonsterStock> oldStocks, List<MonsterStock> newStocks) {
        if (oldStocks == null || newStocks == null) {
            return false;
        }

        if (oldStocks.size() != newStocks.size()) {
            return false;
        }

        for (int i = 0; i < oldStocks.size() && i < newStocks.size(); i++) {
            if (oldStocks.get(i).stockId != newStocks.get(i).stockId) {
                return false;
            }
        }
        return true;
    }

    /**
     * findStockRank gives 0 for a stock outside topStockList and its 1-based position otherwise.
     * Ranked stocks come first in ascending rank, and unranked ones follow in descending field 85
     * value. With topStockList [B, A], stockList [A, C, B] becomes [B, A, C].
     */
    private void sortTopStocksFirst(PzChance prePzChance) {
        if (Util.isEmpty(prePzChance.stockList)) {
            return;
        }

        // Any exception from the sort or the comparator, such as a NumberFormatException from
        // Long.parseLong, is printed and the method returns.
        try {
            Collections.sort(prePzChance.stockList, new Comparator<StockInfo>() {
                @Override
                public int compare(StockInfo o1, StockInfo o2) {
                    int index1 = findStockRank(o1, prePzChance.topStockList);
                    int index2 = findStockRank(o2, prePzChance.topStockList);

                    if (index1 == 0 && index2 == 0) {
                        long totalMV1 = getGoodsLongValue(o1.localGoods);
                        long totalMV2 = getGoodsLongValue(o2.localGoods);
                        if (totalMV1 == totalMV2) {
                            return 0;
                        } else {
                            return totalMV1 > totalMV2 ? -1 : 1;
                        }
                    } else if (index1 == 0) {
                        return 1;
                    } else if (index2 == 0) {
                        return -1;
                    } else {
                        return index1 >= index2 ? 1 : -1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads field 85 as text and returns 0 when it is empty, so such stocks sort after any with a
     * positive value among unranked stocks.
     */
    private long getGoodsLongValue(Goods goods) {
        String str = goods.getValue(85);
        if (Util.isEmpty(str)) {
            return 0;
        } else {
            return Long.parseLong(str);
        }
    }

    /**
     * Returns the 1-based position of the stock's id in topStockList, or 0 when the id is absent
     * or the list is empty; with ids [7, 3], id 3 gives 2.
     */
    private int findStockRank(StockInfo stockInfo, List<StockInfo> topStockList) {
        if (Util.isEmpty(topStockList)) {
            return 0;
        }
        for (int i = 0; i < topStockList.size(); i++) {
            if (topStockList.get(i).id == stockInfo.id) {
                return i + 1;
            }
        }
        return 0;
    }

    public interface MonsterStockClickListener {
        void onClick(MonsterStock monsterStock);
    }
}
