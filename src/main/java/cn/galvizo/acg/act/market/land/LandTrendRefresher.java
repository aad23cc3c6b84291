/*
 * Fetches short intraday trend lines for the goods rows visible in a ListView and redraws the list
 * once every fetch has answered. The constructor unwraps the list's header/footer adapter to reach
 * the BaseAdapter. requestRefresh posts refreshTrendLines after a short delay. That method
 * collects the visible goods ids and sends one requestTrendLine per id, which stores the parsed
 * points in MultiStockCache, then waits on a zip before notifying the adapter.
 */
package cn.galvizo.acg.act.market.land;

import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.cache.SortValueStore;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.TrendLineRequest;
import nano.TrendLineResponse;

public class LandTrendRefresher {

    private ListView listView;
    private BaseAdapter adapter;

    public LandTrendRefresher(ListView lv) {
        this.listView = lv;
        // The list's adapter must already be a HeaderViewListAdapter, or this cast throws; if the
        // wrapped adapter is not a BaseAdapter, adapter stays null and requestRefresh does
        // nothing.
        ListAdapter wrappedAdapter = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        if (wrappedAdapter instanceof BaseAdapter) {
            adapter = (BaseAdapter) wrappedAdapter;
        }
    }

    private void refreshTrendLines() {
        // Example: first visible 3 with one header gives 2, and last visible 12 with no footers
        // gives 13; positions 2..13 are tried, and any outside 0..count-1 are skipped.
        int beginPos = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int endPos = listView.getLastVisiblePosition() - listView.getFooterViewsCount() + 1;
        Logger.log("sky-land", "refreshFs beginPos:", beginPos,
                " endPos:", endPos);

        List<Integer> trendGoodsIds = new ArrayList<>(endPos - beginPos + 1);
        for (int itemPos = beginPos; itemPos <= endPos; itemPos++) {
            if (itemPos >= 0 && itemPos < adapter.getCount()) {
                Object obj = adapter.getItem(itemPos);
                if (obj instanceof GoodsListItem) {
                    trendGoodsIds.add(((GoodsListItem) obj).getGoods().getGoodsId());
                }
            }
        }
        String host = AppContextHolder.getHost();
        List<Observable<Boolean>> observables = new ArrayList<>(trendGoodsIds.size());
        for (int i = 0; i < trendGoodsIds.size(); i++) {
            observables.add(requestTrendLine(trendGoodsIds.get(i), host));
        }

        // zip emits once, after every request has produced its value; because each request maps
        // errors to false, one failure does not cancel the others. With no visible goods there are
        // no sources, so the adapter is not notified.
        Observable.zip(observables, data -> true)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        Logger.log("sky-land", "zip onNext refreshFs:", bool);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public static Observable<Boolean> requestTrendLine(final int goodsId, String host) {
        TrendLineRequest.TrendLine_Request body = new TrendLineRequest.TrendLine_Request();
        body.setGoodsId(goodsId);
        // Asks for 5 sample points for the goods id.
        body.setSamplePoints(5);

        HttpRequest request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Normal.TREND_LINE_FS_SIMPLE);
        request.setContentType("application/x-protobuf-v3");
        request.setProtobufBody(body);

        // Each trend point is copied into a SortValueStore, and the list is cached by goods id on
        // the main thread; the stream ends with true on success or false on any error.
        return RequestBuilder.requestBusiness(request, host)
                .flatMap(data -> Util.parsePbResponse(data, TrendLineResponse.TrendLine_Response.class))
                .map(entity -> {
                    List<SortValueStore> points = new ArrayList<>();
                    for (TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint item : entity.lastData.trendLines) {
                        SortValueStore point = new SortValueStore();
                        point.setValue(SortValueStore.SortKey.TIME, item.getTime());
                        point.setValue(SortValueStore.SortKey.PRICE, item.getPrice());
                        point.setValue(SortValueStore.SortKey.AVG, item.getAverage());
                        point.setValue(SortValueStore.SortKey.VOLUME, item.getVolume());
                        point.setValue(SortValueStore.SortKey.AMOUNT, item.getAmount());
                        points.add(point);
                    }
                    return points;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> MultiStockCache.putFsList(goodsId, data))
                .map(data -> true)
                .onErrorReturn(e -> false);
    }

    public void requestRefresh() {
        if (listView != null && adapter != null) {
            // The Handler uses the calling thread's Looper; visible positions are read when the
            // runnable fires, 50 ms later.
            new Handler().postDelayed(() -> {
                // update trend lines
                refreshTrendLines();
            }, 50);
        }
    }
}
