/*
 * A singleton that keeps the user's K-line drawings in a web config service under keys
 * "KPaint:<stockId>:<period>". loadPaintKeys fetches which keys the server holds. getPaintData
 * returns "" for any key outside that set, serves from a 30-entry LRU cache when it can, and
 * otherwise sends a request whose non-empty result is cached. savePaintData and deletePaintData
 * update the key set and cache at once, then send the change and ignore the reply. Results are
 * moved to the main thread before they touch the set or cache.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import cn.galvizo.acg.data.protocol.webapi.ConfigFindKeysResponse;
import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.collections4.map.LRUMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

public enum KPaintCache {

    SINGLETON_INSTANCE;

    public static KPaintCache getInstance() {
        return SINGLETON_INSTANCE;
    }

    /**
     * Holds at most 30 paint strings; adding a 31st key evicts the least recently used entry.
     */
    private LRUMap<String, String> mLRUMap = new LRUMap<>(30);

    /**
     * 服务端已存有画线数据的key
     */
    private Set<String> paintKeySet = new HashSet<>();


    /**
     * Sends a GetString request for one key, parses it as a StringResponse, and switches to the
     * main thread before cacheResponse writes to the map.
     */
    private Observable<String> requestPaintString(String key) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Config/Setting/GetString");
        request.setContentType("application/json");
        //协议body
        JSONObject object = new JSONObject();

        object.put("key", key);
        request.setJsonBody(object.toJSONString());

        return RequestBuilder
                .requestWeb(request, AppContextHolder.get())
                .flatMap(response -> Util.parseWebResponse(response, StringResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> cacheResponse(key, response));
    }


    /**
     * An empty detail is returned as it is but not cached, so the next getPaintData for that key
     * asks the server again.
     */
    private String cacheResponse(String key, StringResponse response) throws Exception {
        if (Util.isNotEmpty(response.detail)) {
            mLRUMap.put(key, response.detail);
        }
        return response.detail;
    }

    //清空缓存
    public void clear() {
        mLRUMap.clear();
        paintKeySet.clear();
    }


    /**
     * Example: stock 600 and period 5 give "KPaint:600:5"; if that key was neither listed by
     * loadPaintKeys nor saved since, this emits "" at once with no request.
     */
    public Observable<String> getPaintData(int stockId, int period) {
        String key = "KPaint:" + stockId + ":" + period;
        if (!paintKeySet.contains(key)) {
            return Observable.just("");
        }
        if (Util.isNotEmpty(mLRUMap.get(key))) {
            return Observable.just(mLRUMap.get(key));
        }
        return requestPaintString(key);
    }


    /**
     * Both collections are emptied before the request, so getPaintData returns "" for any unsaved
     * key until the reply arrives, and a reply with null detail leaves them empty. Only the keys
     * of the detail map are kept; values are fetched per key later.
     */
    public void loadPaintKeys() {
        mLRUMap.clear();
        paintKeySet.clear();
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Config/Setting/FindStrings");
        request.setContentType("application/json");
        //协议body
        JSONObject object = new JSONObject();

        object.put("pattern", "KPaint:*:*");
        object.put("withValue", false);
        request.setJsonBody(object.toJSONString());

        RequestBuilder.requestWeb(request, AppContextHolder.get())
                .doOnNext(response -> Logger.log("sky-kpaint", "key response:", new String(response.getBody(), "utf-8")))
                .flatMap(response -> Util.parseWebResponse(response, ConfigFindKeysResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ConfigFindKeysResponse>() {
                    @Override
                    public void onNext(ConfigFindKeysResponse response) {
                        if (response.detail != null) {
                            paintKeySet.clear();
                            paintKeySet.addAll(response.detail.keySet());
                        }
                    }
                });
    }

    /**
     * Returns without a request when the key is neither in the server list nor cached. Otherwise
     * local state is dropped first, so getPaintData returns "" straight away, before the server
     * replies.
     */
    public void deletePaintData(int stockId, int mPeriod) {
        String key = "KPaint:" + stockId + ":" + mPeriod;
        if (!paintKeySet.contains(key) && !mLRUMap.containsKey(key)) {
            return;
        }
        paintKeySet.remove(key);
        mLRUMap.remove(key);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Config/Setting/DeleteStrings");
        request.setContentType("application/json");
        //协议body
        JSONObject object = new JSONObject();
        object.put("key", key);
        request.setJsonBody(object.toJSONString());

        RequestBuilder
                .requestWeb(request, AppContextHolder.get())
                .subscribe(new SimpleObserver<HttpRequest>() {
                    @Override
                    public void onNext(HttpRequest response) {
                    }
                });
    }


    /**
     * Empty strings are never saved. A save is skipped only when the key is known and the cache
     * holds an equal string. After an eviction, get returns null, equals fails, and unchanged data
     * is sent again.
     */
    public void savePaintData(int stockId, int mPeriod, String paintString) {
        if (Util.isEmpty(paintString)) {
            return;

        }
        String key = "KPaint:" + stockId + ":" + mPeriod;
        if (paintKeySet.contains(key) && paintString.equals(mLRUMap.get(key))) {
            return;
        }
        paintKeySet.add(key);
        mLRUMap.put(key, paintString);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Config/Setting/SetString");
        request.setContentType("application/json");
        //协议body
        JSONObject object = new JSONObject();

        object.put("key", key);
        object.put("value", paintString);

        request.setJsonBody(object.toJSONString());

        RequestBuilder
                .requestWeb(request, AppContextHolder.get())
                .subscribe(new SimpleObserver<HttpRequest>() {
                    @Override
                    public void onNext(HttpRequest response) {
                    }
                });

    }
}
