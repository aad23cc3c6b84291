/*
 * Keeps advertisements grouped by location code. fetchAds downloads every location in one request,
 * writes the result to local storage as a single JSON object and then replaces the in-memory map
 * on the main thread. Readers go through getAds, which serves the memory map and falls back to
 * parsing the stored JSON when it has nothing for a location. The loaded flag and an
 * AdUpdatedEvent tell the rest of the app when fresh data is in memory.
 */
package cn.galvizo.acg.helper.ad;

import cn.galvizo.acg.data.protocol.webapi.ad.AdListResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager {
    /**
     * Location code to ad list; filled only by fetchAds, never by the storage fallback.
     */
    private static ConcurrentHashMap<String, List<AdvertisementsInfo>> adCache = new ConcurrentHashMap<>();
    /**
     * Turns true once a fetch result reaches the main thread and is not reset in this class.
     */
    public static boolean loaded = false;

    public static List<AdvertisementsInfo> getAds(String locationCode) {
        return getAdsOrLoad(locationCode, true);
    }

    public static List<AdvertisementsInfo> getAdsOrLoad(String locationCode, boolean loadFromDbIfNeed) {
        List<AdvertisementsInfo> ads = adCache.get(locationCode);
        // An empty list is treated like a missing one; the stored JSON is parsed again on each
        // such call because the parsed result is not put into adCache.
        if (loadFromDbIfNeed && Util.isEmpty(ads)) {
            ads = loadAdsFromDb(locationCode);
        }
        return ads;
    }

    public static List<AdvertisementsInfo> loadAdsFromDb(String locationCode) {
        try {
            // The "{}" default makes a first run, with nothing stored yet, parse to an empty
            // object and so return an empty list.
            String cache = Util.getDBHelper().getString("KEY_LOCATION_AD_CACHE", "{}");
            JSONObject jo = JSON.parseObject(cache);
            if (!jo.containsKey(locationCode)) {
                return new ArrayList<>();
            }
            JSONArray jsonArray = jo.getJSONArray(locationCode);
            List<AdvertisementsInfo> res = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); ++i) {
                AdvertisementsInfo info = jsonArray.getObject(i, AdvertisementsInfo.class);
                res.add(info);
            }
            return res;
        } catch (Exception e) {
            // Any parse or type failure ends here with an empty list, so every path of this method
            // returns a non-null list.
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

    public static void fetchAds() {
        HttpRequest req = new HttpRequest<>();
        req.setProtocolId("message/activity/GetAdvertisements");
        // Every location code goes into one request as a JSON array.
        JSONArray ja = new JSONArray();
        ja.add("dpzsgg");
        ja.add("104");
        ja.add("xxzxgg");
        ja.add("xxzxtzgg");
        ja.add("xxzxhggg");
        ja.add("zxggg");
        ja.add("hgkpgg");
        ja.add("ggxfwglj");
        ja.add("jiepan");
        ja.add("redu");
        ja.add("xuexi");
        ja.add("xuanchuan");
        ja.add("zyzxdb");
        ja.add("zyxxsydb");
        ja.add("coursetopad");
        ja.add("fund_home");
        ja.add("home_middle");
        ja.add("zxgtopgg");
        ja.add("jjtjtwgg");
        ja.add("jjtjwzgg");
        ja.add("jjzbgg");
        ja.add("sypmgg");
        ja.add("mycenter_sharefriends");
        ja.add("jjjlgg");
        ja.add("jjmbgg");
        req.setJsonBody(ja.toJSONString());

        RequestBuilder.send(req, AppContextHolder.getUid())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, AdListResponse.class))
                .doOnNext(webResponse -> {
                    saveAdsToDb(webResponse.detail);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(res -> {
                    loaded = true;
                    // Clearing before copying removes memory entries for locations absent from
                    // this response; storage was just overwritten with the same map, so the
                    // fallback finds nothing for them either.
                    adCache.clear();
                    for (Map.Entry<String, List<AdvertisementsInfo>> e : res.detail.entrySet()) {
                        adCache.put(e.getKey(), e.getValue());
                    }
                    RxBus.get().post(new AdUpdatedEvent());
                })
                .subscribe(new NoopObserver());
    }

    private static void saveAdsToDb(Map<String, List<AdvertisementsInfo>> data) {
        // A null map keeps the previously stored copy in place.
        if (data == null) {
            return;
        }

        String dbCache = JSON.toJSONString(data);
        Util.getDBHelper().putString("KEY_LOCATION_AD_CACHE", dbCache);
    }
}
