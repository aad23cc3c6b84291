/*
 * Loads a string detail for one goods from a web API route and caches it by goods id, returning
 * the cached text at once when one exists. The goods field must be set before either public method
 * is called.
 */
package cn.galvizo.acg.act.quote.component;

import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class Stock3MinViewModel extends BaseViewModel {

    public Goods goods;

    @Override
    public void initData() {

    }

    /**
     * Stores the detail under the goods id, so the next load for that goods skips the network.
     */
    private void cacheStockResponse(StringResponse response) throws Exception {
        QuoteUtil.getStock3minCache().put(goods.getGoodsId(), response.detail);
    }

    public Observable<String> loadStock3Minutes() {
        String cache = getCachedStock3Minutes();
        // An empty cached string counts as missing and leads to a fresh request.
        if (Util.isNotEmpty(cache)) {
            return Observable.just(cache);
        }

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("F10/Stock3Minutes/Route");

        request.setJsonBody(Util.getJsonString(
                "stockId", goods.getGoodsId()
        ));

        String reqTag = AppContextHolder.getRequestTag();
        // Parsing runs on an io thread; the cache write and the mapping to the detail text run on
        // the main thread.
        return requestWithTagThird(request, reqTag)
                .observeOn(Schedulers.io())
                .flatMap(webResponse -> Util.parseWebResponse(webResponse, StringResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> cacheStockResponse(response))
                .map(response -> response.detail);
    }

    public String getCachedStock3Minutes() {
        return QuoteUtil.getStock3minCache().get(goods.getGoodsId());
    }
}
