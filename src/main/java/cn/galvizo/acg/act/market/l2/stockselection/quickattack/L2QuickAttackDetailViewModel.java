/*
 * Holds the state of the quick-attack detail screen and runs its two requests. loadDetail posts a
 * request for attackId and the selected tradeDate and drops a response whose tag no longer matches
 * the date. It pairs each returned stock with its chosen price on an io thread, then swaps the
 * result into goodsList on the main thread. loadGoodsProfit then refreshes fields of those goods,
 * computes a profit per stock from two of them, and redraws the adapter. goodsList is the single
 * list behind the adapter.
 */
package cn.galvizo.acg.act.market.l2.stockselection.quickattack;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.webapi.l2.QuickAttackViewModel;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelQuickAttackDetailResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class L2QuickAttackDetailViewModel extends BaseViewModel {
    public L2QuickAttackDetailAdapter adapter;
    public ObservableInt loadState;
    public ObservableLong tradeDate;
    public String title;
    public String attackId;
    public List<Goods> goodsList;
    /**
     * Field ids refreshed in loadGoodsProfit; it includes 6, which the profit computation reads
     * back.
     */
    private final int[] fieldIds = new int[]{0, 1, 6};

    @Override
    public void initData() {
        tradeDate = new ObservableLong();
        // Starts at the fixed current timestamp, so the first request asks for today.
        tradeDate.set(DateUtils.getTimestampFixed());
        loadState = new ObservableInt(LoadState.IDLE);
        goodsList = new ArrayList<>();
        // The adapter wraps goodsList itself, so a clear or addAll on it followed by a notify
        // changes what is shown.
        adapter = new L2QuickAttackDetailAdapter(goodsList);
    }

    @Override
    public void onInitialized() {

    }

    private HttpRequest buildDetailRequest() {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Level2/QuickAttackDetail");
        JSONObject param = new JSONObject();
        param.put("id", attackId);
        // isAuth is 1 when the user holds the deeplevel2 permission, else 0.
        param.put("isAuth", AccessManager.getInstance().hasPermission("deeplevel2") ? 1 : 0);
        // Today is sent as the string "0"; any other day is sent as a day-formatted date.
        param.put("tradeDate", DateUtils.isToday(tradeDate.get()) ? "0" : DateUtils.formatInfoDate(tradeDate.get(), DateUtils.mFormatDay));
        request.setJsonBody(param.toJSONString());
        // Stamps the request with the date tag that parseDetailResponse compares on the way back.
        request.setTag(getRequestTag());
        return request;

    }

    // Tags a request with the selected date so responses for an older date are dropped
    private String getRequestTag(){
        return "" + tradeDate.get();
    }

    private ObservableSource<StockSelQuickAttackDetailResponse> parseDetailResponse(HttpRequest request) throws Exception {
        // If another date was picked while this request was in flight, the tags differ and the
        // chain errors out, so the activity's onError resets loading and the stale stocks are
        // never applied.
        if (getRequestTag().equals(request.getTag())){
            return Util.parseWebResponse(request, StockSelQuickAttackDetailResponse.class);
        }
        return Observable.error(new ApiException(-1, "parseWebResponse error"));
    }

    private Observable<ApiResult> applyStockList(List<Goods> goodsList) throws Exception {
        // A null list keeps the current rows; either way one empty ApiResult is emitted so the
        // caller's onNext runs.
        if (goodsList != null){
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            this.adapter.notifyDataSetChanged();
        }
        return Observable.just(new ApiResult());
    }

    private void refreshAdapter(List<Goods> goodsList) throws Exception {
        // Profit values were set on the goods in place, so a full redraw is enough.
        adapter.notifyDataSetChanged();
    }

    public void loadDetail(Observer<ApiResult> observer) {
        // Set to loading here; the observer passed in sets it back.
        loadState.set(LoadState.LOADING);
        String tag = AppContextHolder.getDefaultTag();
        // The response is parsed and mapped on the io scheduler.
        requestWithTagThird(buildDetailRequest(), tag).observeOn(Schedulers.io()).flatMap(r -> parseDetailResponse(r)).flatMap(stockSelQuickAttackDetailResponse -> {
            // A non-zero result code or an empty detail becomes an error instead of a list.
            if (stockSelQuickAttackDetailResponse.result.code == 0 && Util.isNotEmpty(stockSelQuickAttackDetailResponse.detail)) {
                List<Goods> goodsList = new ArrayList<>();
                // Stocks are kept up to the shorter of the two lists: with 5 stocks and 3 prices,
                // stocks 0 to 2 get their price under field -40004 and the last two are dropped.
                // If either list is empty, the result is an empty list, which clears the rows.
                if (Util.isNotEmpty(stockSelQuickAttackDetailResponse.detail.stockList) && Util.isNotEmpty(stockSelQuickAttackDetailResponse.detail.chosenPriceList)) {
                    for (int i = 0; i < stockSelQuickAttackDetailResponse.detail.stockList.size(); i++) {
                        if (i < stockSelQuickAttackDetailResponse.detail.chosenPriceList.size()) {
                            stockSelQuickAttackDetailResponse.detail.stockList.get(i).localGoods.setValue(-40004, String.valueOf(stockSelQuickAttackDetailResponse.detail.chosenPriceList.get(i)));
                            goodsList.add(stockSelQuickAttackDetailResponse.detail.stockList.get(i).localGoods);
                        }
                    }
                }
                return Observable.just(goodsList);
            }
            return Observable.error(new ApiException(-1, "parseWebResponse error"));
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(goodsList -> applyStockList(goodsList)).subscribe(observer);

    }

    public void loadGoodsProfit(Observer<List<Goods>> observer) {
        // Before a load has filled the list, this returns without ever calling the observer.
        if (Util.isEmpty(goodsList)) {
            return;
        }
        String tag = AppContextHolder.getDefaultTag();
        // GoodsUtil refreshes the fields in fieldIds for every goods, tied to this view model and
        // the default tag.
        GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, tag).observeOn(Schedulers.io()).flatMap(goods -> {
            if (Util.isNotEmpty(goods)) {
                for (int i = 0; i < goods.size(); i++) {
                    // The profit comes from field 6 and the price that loadDetail stored under
                    // -40004; its int result is stored as a string under -40005.
                    int profit = QuickAttackViewModel.getCurrProfit(goods.get(i).getValue(6), goods.get(i).getValue(-40004));
                    goods.get(i).setValue(-40005, String.valueOf(profit));
                }
            }
            return Observable.just(goods);

        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<Goods>>() {
            @Override
            public void accept(List<Goods> goods) throws Exception {
                refreshAdapter(goods);
            }
        }).subscribe(observer);
    }
}
