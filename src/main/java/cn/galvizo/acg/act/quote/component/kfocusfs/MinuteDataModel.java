/*
 * Fetches one trading day's historical minute data for the goods in `goods`, either from a
 * per-date cache or from the server. getMinuteData picks the source: a cached reply that passes
 * its checks is emitted at once, otherwise requestFromServer is used when `server` is true, and a
 * Holder with a null value is emitted when it is false. requestFromServer parses the protobuf
 * reply on an io thread, stores replies whose trade date is not today in responseCache, and
 * delivers the result wrapped in a Holder on the main thread. initData must run before either
 * method, since it is what creates the cache.
 */
package cn.galvizo.acg.act.quote.component.kfocusfs;

import android.util.SparseArray;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.Holder;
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

import nano.HisMinRequest;
import nano.HisMinResponse;

public class MinuteDataModel extends BaseViewModel {
    public Goods goods;
    private int pointCount;
    /**
     * Keyed by the trade date the server puts in each reply, so a lookup in getMinuteData hits
     * only when the caller passes its date in that same form.
     */
    private SparseArray<HisMinResponse.HisMin_Response> responseCache;

    /**
     * Needs `goods` to be set, since its id goes into the request; `tiem` is sent as lastTime
     * without further change.
     */
    private void requestFromServer(int tiem, Observer<Holder<HisMinResponse.HisMin_Response>> observer){
        HisMinRequest.HisMin_Request request = new HisMinRequest.HisMin_Request();
        request.setGoodsId(goods.getGoodsId());
        request.setLastTime(tiem);
        HttpRequest hr = new HttpRequest<>();
        hr.applyConfig(ProtocolIDs.Normal.TREND_LINE_FS_HISTORY);
        hr.setContentType("application/x-protobuf-v3");
        hr.setProtobufBody(request);
        requestWithTag(hr, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(pbResponse -> Util.parsePbResponse(pbResponse, HisMinResponse.HisMin_Response.class))
                .doOnNext(new Consumer<HisMinResponse.HisMin_Response>() {
                    @Override
                    public void accept(HisMinResponse.HisMin_Response response) throws Exception {
                        // A reply for today's trade date is never stored, so every request for the
                        // current day goes back to the server.
                        if (!QuoteKsStoryViewModel.isTradeDateToday(response.output.getTradeDate())) {
                            responseCache.put(response.output.getTradeDate(), response);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> new Holder<>(response))
                .subscribe(observer);
    }

    public void getMinuteData(int date, boolean server, Observer<Holder<HisMinResponse.HisMin_Response>> observer) {
        HisMinResponse.HisMin_Response resp = responseCache.get(date);
        if(resp != null && !Util.isEmpty(resp.output.dataLine) && resp.output.dataLine.length == pointCount){
            Observable.just(new Holder<>(resp)).subscribe(observer);
        }else if(server){
            // yyyyMMdd 转为 yyMMdd0000 形式的请求时间
            requestFromServer(date % 1000000 * 10000, observer);
        }else {
            // A null value still reaches onNext, so the observer can clear its view instead of
            // waiting for a reply that will not come.
            Observable.just(new Holder<HisMinResponse.HisMin_Response>(null)).subscribe(observer);
        }
    }

    @Override
    public void initData() {
        responseCache = new SparseArray<>();
    }
}
