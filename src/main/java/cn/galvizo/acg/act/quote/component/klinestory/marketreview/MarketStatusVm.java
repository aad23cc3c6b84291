/*
 * Fetches the market status for goods on the date held in tradeDate and delivers it to an
 * observer, reusing a per-date cache for past dates. loadMarketStatus captures tradeDate when it
 * is called. When the response arrives on the main thread, it caches the status under that
 * captured date and passes it on only if tradeDate still equals it. A reply for a date that is no
 * longer current is therefore stored but not shown. Callers set goods and tradeDate before
 * loading.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import android.util.SparseArray;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import nano.BlockIndexRequest.BlockIndex_Request;
import nano.BlockIndexResponse.BlockIndex_Response;

public class MarketStatusVm extends BaseViewModel {

    /**
     * Written for every response, today's included, but read only when the requested date is not
     * today.
     */
    private SparseArray<BlockIndex_Response.Market_Status> marketStatusCache;

    // 当前的交易时间
    public int tradeDate = -1;

    // 当前展示的市场
    public Goods goods;

    private void cacheStatus(int tradeDate, BlockIndex_Response.Market_Status outputParam) throws Exception {
        marketStatusCache.put(tradeDate, outputParam);
    }

    /**
     * The status argument is unused; only the captured date is compared with the current
     * tradeDate.
     */
    private boolean isCurrentDate(final int tradeDate, BlockIndex_Response.Market_Status market_status) throws Exception {
        return tradeDate == this.tradeDate;
    }

    public void loadMarketStatus(Observer<BlockIndex_Response.Market_Status> loadMarketStatus) {
        // 记下请求时的交易日，回调时用来判断结果是否已过期
        final int tradeDate = this.tradeDate;
        // With no goods, or with tradeDate still at -1, the method returns without calling the
        // observer at all.
        if (goods == null || -1 == tradeDate) {
            return;
        }
        // Only past dates may be served from the cache; today's status is requested again each
        // time.
        if (!QuoteKsStoryViewModel.isTradeDateToday(tradeDate)) {
            BlockIndex_Response.Market_Status value = marketStatusCache.get(tradeDate);
            if (value != null) {
                // 之前缓存过直接输出值
                Observable.just(value).subscribe(loadMarketStatus);
                return;
            }
        }
        // 当天数据不缓存
        // 如果没有缓存过，则请求指数的最新的情况
        HttpRequest request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Depth.BLOCK_INDEX);
        final BlockIndex_Request in = new BlockIndex_Request();
        in.setTradeDate(tradeDate);
        in.setGoodsId(goods.getGoodsId());
        request.setProtobufBody(in);

        requestWithTag(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseData -> Util.parsePbResponse(responseData, BlockIndex_Response.class))
                .map(new Function<BlockIndex_Response, BlockIndex_Response.Market_Status>() {
                    @Override
                    public BlockIndex_Response.Market_Status apply(BlockIndex_Response blockIndex_response) throws Exception {
                        // Only the outputParam part of the parsed response is passed on.
                        return blockIndex_response.outputParam;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BlockIndex_Response.Market_Status>() {
                    @Override
                    public void accept(BlockIndex_Response.Market_Status market_status) throws Exception {
                        cacheStatus(tradeDate, market_status);
                    }
                })
                .filter(new Predicate<BlockIndex_Response.Market_Status>() {
                    @Override
                    public boolean test(BlockIndex_Response.Market_Status market_status) throws Exception {
                        return isCurrentDate(tradeDate, market_status);
                    }
                })
                .subscribe(loadMarketStatus);
    }

    @Override
    public void initData() {
        // The cache exists only after initData; a load before it would fail on a null cache.
        marketStatusCache = new SparseArray<>();
    }
}
