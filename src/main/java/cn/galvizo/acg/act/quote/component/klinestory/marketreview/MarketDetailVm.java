/*
 * Serves per-day buy/sell order books and historical intraday lines for the current goods, either
 * from in-memory caches keyed by trade date or through a protobuf HTTP request. loadBuySell and
 * loadHisMin look in their cache first and otherwise call the matching request method. That
 * method's pipeline parses the response, stores it when its date is not today, and hands it to the
 * caller's observer. setGoods must run before any request, and initData must already have created
 * the caches. sellingList, buyingList and marketState are created here but are not filled by this
 * class.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import nano.BuyingSellingRequest.BuyingSelling_Request;
import nano.BuyingSellingResponse.BuyingSelling_Response;
import nano.HisMinRequest.HisMin_Request;
import nano.HisMinResponse.HisMin_Response;

public class MarketDetailVm extends BaseViewModel {

    public ObservableArrayList<GoodsInfo> sellingList;// 卖盘
    public ObservableArrayList<GoodsInfo> buyingList;// 买盘

    // 当前展示的市场
    public Goods goods;


    /**
     * 缓存的数据
     */
    private SparseArray<HisMin_Response> hisMinCache;
    /**
     * Keyed by the trade date from the request's input params, while hisMinCache above is keyed by
     * the date in the response output.
     */
    private SparseArray<BuyingSelling_Response> buySellCache;

    public ObservableField<GoodsSuspendEvent> marketState;

    /**
     * 临时状态
     */
    private int lineCount;// 划线的点数

    /**
     * Stamps the response with its request's trade date via setGoodsTime, then caches it unless
     * that date is today, so the current day's book is not kept and is requested again on the next
     * load.
     */
    private void cacheBuySell(BuyingSelling_Response buyingSelling_response) throws Exception {
        int tradeDate = buyingSelling_response.inputParams.getTradeDate();
        buyingSelling_response.setGoodsTime(tradeDate);
        if (!QuoteKsStoryViewModel.isTradeDateToday(tradeDate)) {
            buySellCache.put(tradeDate, buyingSelling_response);
        }
    }

    private void requestBuySell(
            int tradeDate,
            Observer<BuyingSelling_Response> loadingSelling) {
        BuyingSelling_Request in = new BuyingSelling_Request();
        in.setGoodsId(goods.getGoodsId());
        in.setTradeDate(tradeDate);
        in.setMarketBets(5);

        HttpRequest request = new HttpRequest();
        request.setProtobufBody(in);
        request.applyConfig(ProtocolIDs.Normal.BUYING_SELLING_HIS);
        request.setContentType("application/x-protobuf-v3");
        request.setTag(String.valueOf(tradeDate));

        // The switch to the main thread comes before parsing, so both parsing and cacheBuySell run
        // there; an exception thrown in either reaches loadingSelling's onError.
        requestWithTag(request, AppContextHolder.get())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(responseData -> Util.parsePbResponse(responseData, BuyingSelling_Response.class))
                .doOnNext(new Consumer<BuyingSelling_Response>() {
                    @Override
                    public void accept(BuyingSelling_Response response) throws Exception {
                        cacheBuySell(response);
                    }
                })
                .subscribe(loadingSelling);
    }

    private void requestHisMin(
            int date,
            Observer<HisMin_Response> loadHisMin) {
        HisMin_Request request = new HisMin_Request();
        request.setGoodsId(goods.getGoodsId());
        request.setLastTime(date);
        HttpRequest chartFenshi = new HttpRequest();
        chartFenshi.applyConfig(ProtocolIDs.Normal.TREND_LINE_FS_HISTORY);
        chartFenshi.setContentType("application/x-protobuf-v3");
        chartFenshi.setProtobufBody(request);

        // Here parsing and caching run on the io scheduler, and only the observer's callbacks are
        // moved to the main thread.
        requestWithTag(chartFenshi, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseData -> Util.parsePbResponse(responseData, HisMin_Response.class))
                .doOnNext(new Consumer<HisMin_Response>() {
                    @Override
                    public void accept(HisMin_Response hisMin_response) throws Exception {
                        // The cache key is the trade date reported in the response, not the date
                        // that was passed in.
                        if (!QuoteKsStoryViewModel.isTradeDateToday(hisMin_response.output.getTradeDate())) {
                            hisMinCache.put(hisMin_response.output.getTradeDate(), hisMin_response);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadHisMin);
    }

    /**
     * 加载实时的买卖挂单
     */
    public void loadBuySell(int date, Observer<BuyingSelling_Response> loadingSelling) {
        // A cached book counts only when both its buying and selling arrays are non-empty;
        // otherwise a fresh request is made and its result replaces the entry.
        BuyingSelling_Response value = buySellCache.get(date);
        if (value == null ||
                Util.isEmpty(value.outputParams.buying) ||
                Util.isEmpty(value.outputParams.selling)) {
            // 如果没有缓存过，则先请求数据
            requestBuySell(date, loadingSelling);
        } else {
            // 有缓存过则直接输出缓存
            Observable.just(value).subscribe(loadingSelling);
        }
    }

    /**
     * 加载历史分时数据
     */
    public void loadHisMin(final int date, Observer<HisMin_Response> loadHisMin) {
        // A cache hit also needs dataLine's length to equal lineCount; while lineCount is still 0,
        // any non-empty entry mismatches and is fetched again.
        HisMin_Response value = hisMinCache.get(date);
        if (value == null ||
                Util.isEmpty(value.output.dataLine) ||
                value.output.dataLine.length != lineCount) {
            // 如果没有缓存过，则先请求数据，并计算
            int time = date % 1000000;// 取日期的后六位
            int updateTime = time * 10000;// 低位补零
            requestHisMin(updateTime, loadHisMin);
        } else {
            // 有缓存过则直接输出缓存
            Observable.just(value).subscribe(loadHisMin);
        }
    }

    /**
     * Both request builders read goods.getGoodsId(), so goods must be set before any load.
     */
    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * Sets the point count that loadHisMin compares with a cached dataLine's length.
     */
    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    /**
     * Creates the lists, both caches and a marketState holding a fresh GoodsSuspendEvent; a load
     * before this would hit a null cache.
     */
    @Override
    public void initData() {
        sellingList = new ObservableArrayList<>();
        buyingList = new ObservableArrayList<>();
        marketState = new ObservableField<>(new GoodsSuspendEvent());
        hisMinCache = new SparseArray<>();
        buySellCache = new SparseArray<>();
    }
}
