/*
 * Hosts a single MultiFsView and fetches intraday trend data for one goods id over protobuf HTTP
 * requests, turning each response into a MultiFsData that is passed to the observer given to
 * loadData. loadData stores that observer first. When its index flag is set, it starts the
 * trend-line request, and also the trend-index request for goods that pass
 * TrendViewModel.isMainFlowSupported. The two requests emit separate MultiFsData objects: the
 * trend-line result fills prices and leaves netFlows null, and the trend-index result does the
 * reverse. Both chains register their subscriptions in one CompositeDisposable and are cancelled
 * by tags built from the class name and the position.
 */
package cn.galvizo.acg.act.multistock.fs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.galvizo.acg.act.multistock.cache.SortValueStore;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.act.multistock.response.ProtoResponseMapper;
import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.http.HttpExecutor;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import nano.TrendIndexRequest;
import nano.TrendIndexResponse;
import nano.TrendLineRequest;
import nano.TrendLineResponse;

public class MultiFsContainer extends LinearLayout {

    /**
     * Created in initView from the constructor, so it is set once construction ends; updateData
     * and setLarge use it directly.
     */
    private MultiFsView view;
    /**
     * Holds the running subscriptions of both request chains; clear in cancelRequests disposes
     * every subscription held, not only the ones for the given position.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Latest subscription handed over by doOnSubscribe for the trend-line chain, kept so
     * doAfterTerminate can take it back out of the composite.
     */
    private Disposable trendDisposable;
    private Disposable indexDisposable;
    /**
     * Class name used as the base of every request tag; the position is appended, so the tag for
     * position 3 is the class name followed by 3.
     */
    private String tag = getClass().getName();

    public MultiFsContainer(Context context, AttributeSet attrs) {
        // Passes a zero default style attribute so that setup happens only in the three-argument
        // constructor.
        this(context, attrs, 0);
    }

    public MultiFsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The tags passed to HttpExecutor.cancel match the ones given to requestBusiness in both request
     * methods, so a new tag format must change in all three places.
     */
    private void cancelRequests(int pos) {
        HttpExecutor.cancel(tag + pos);
        HttpExecutor.cancel("资金净流" + tag + pos);
        // Because clear disposes everything in the composite, a running trend-index chain is
        // stopped here as well.
        disposables.clear();
    }

    private void initView(Context context) {
        view = new MultiFsView(context);
        addView(view);
    }

    private void requestTrendLine(final int goodsId, int pos) {
        // requestTrendIndex does no cancelling of its own, so this call, which loadData always
        // makes first, covers both request kinds.
        cancelRequests(pos);

        TrendLineRequest.TrendLine_Request request = new TrendLineRequest.TrendLine_Request();
        request.setGoodsId(goodsId);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId(ProtocolIDs.Normal.TREND_LINE.protocolId);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        // The subscription is added on subscribe and removed after termination, so the composite
        // holds only chains still running; after the protobuf mapper the rest of the chain runs on
        // the main thread.
        RequestBuilder.requestBusiness(httpRequest, tag + pos).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                trendDisposable = disposable;
                disposables.add(trendDisposable);
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                if (trendDisposable != null) {
                    disposables.remove(trendDisposable);
                }
            }
        }).flatMap(new ProtoResponseMapper<>(TrendLineResponse.TrendLine_Response.class))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(trendLinePair -> {
                    TrendLineResponse.TrendLine_Response response = trendLinePair.getPayload();
                    List<SortValueStore> list = new ArrayList<>();
                    // Each trend point becomes one SortValueStore in server order; MultiFsView
                    // later reads price, average and volume back as fixed-point values divided by
                    // 10000.
                    for (TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint item : response.lastData.trendLines) {
                        SortValueStore value = new SortValueStore();
                        value.setValue(SortValueStore.SortKey.TIME, item.getTime());
                        value.setValue(SortValueStore.SortKey.PRICE, item.getPrice());
                        value.setValue(SortValueStore.SortKey.AVG, item.getAverage());
                        value.setValue(SortValueStore.SortKey.VOLUME, item.getVolume());
                        value.setValue(SortValueStore.SortKey.AMOUNT, item.getAmount());
                        list.add(value);
                    }

                    // netFlows stays null here; only the trend-index chain fills that field, in
                    // its own MultiFsData.
                    MultiFsData data = new MultiFsData(goodsId, list, null);
                    return Observable.just(data);
                }).subscribe(observer);
    }

    private void requestTrendIndex(final int goodsId, int pos) {
        TrendIndexRequest.TrendIndex_Request request = new TrendIndexRequest.TrendIndex_Request();
        request.setGoodsId(goodsId);
        request.setIndexName("资金净流");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId(ProtocolIDs.Normal.TREND_INDEX.protocolId);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        RequestBuilder.requestBusiness(httpRequest, "资金净流" + tag + pos).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                indexDisposable = disposable;
                disposables.add(indexDisposable);
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                if (indexDisposable != null) {
                    disposables.remove(indexDisposable);
                }
            }
        }).flatMap(new ProtoResponseMapper<>(TrendIndexResponse.TrendIndex_Response.class))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(indexPair -> {
                    TrendIndexResponse.TrendIndex_Response response = indexPair.getPayload();
                    List<SortValueStore> list = new ArrayList<>();
                    // The string values of every line are flattened into one list in order, so
                    // several lines are appended one after another.
                    for (TrendIndexResponse.TrendIndex_Response.outputline item : response.lineValue) {
                        for (String data : item.lineData) {
                            // Float.valueOf throws NumberFormatException on a non-numeric entry,
                            // which ends the chain through onError.
                            Float value = Float.valueOf(data);
                            SortValueStore store = new SortValueStore();
                            // Stored as fixed point scaled by 10000 and truncated toward zero:
                            // "1.23456" becomes 12345, and MultiFsView divides by 10000f to get
                            // 1.2345.
                            store.setValue(SortValueStore.SortKey.AMTDIFF, (long) (value * 10000));
                            list.add(store);
                        }
                    }

                    MultiFsData data = new MultiFsData(goodsId, null, list);
                    return Observable.just(data);
                }).subscribe(observer);
    }

    /**
     * Result of one request: goodsId names the goods, and which of prices or netFlows is filled
     * depends on the request that built it, the other being null.
     */
    public static class MultiFsData {

        public int goodsId;
        public List<SortValueStore> prices;
        public List<SortValueStore> netFlows;

        public MultiFsData(int goodsId, List<SortValueStore> prices, List<SortValueStore> netFlows) {
            this.goodsId = goodsId;
            this.prices = prices;
            this.netFlows = netFlows;
        }
    }

    /**
     * Placeholder until loadData assigns the caller's observer; its onSubscribe and onNext do
     * nothing. Each subscribe call reads this field at that moment, so it must be assigned before
     * a request starts.
     */
    public SimpleObserver<MultiFsData> observer = new SimpleObserver<MultiFsData>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(MultiFsData data) {
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    };

    /**
     * The observer is stored even when goods is null, and nothing is requested when index is
     * false.
     */
    public void loadData(SimpleObserver<MultiFsData> observer, Goods goods, int pos, boolean index) {
        this.observer = observer;
        if (goods == null) {
            return;
        }

        if (index) {
            int goodsId = goods.getGoodsId();
            requestTrendLine(goodsId, pos);

            if (TrendViewModel.isMainFlowSupported(goods)) {
                requestTrendIndex(goodsId, pos);
            }
        }
    }

    /**
     * Forwards to MultiFsView.setData, which rebuilds the series from whichever lists this data
     * holds.
     */
    public void updateData(Goods goods, MultiFsData data) {
        view.setData(goods, data);
    }

    public void setLarge(boolean large) {
        view.setLarge(large);
    }
}
