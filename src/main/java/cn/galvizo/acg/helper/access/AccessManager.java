/*
 * Keeps the user's feature permissions in memory, persists them to local storage and answers
 * permission checks from that cache. Items are keyed by code in a concurrent map and reloaded from
 * the stored list when the enum instance is created. refreshAccess fetches the permission list and
 * the free-unlock counts together, replaces the cache with the list, overlays the counts, saves
 * the result and posts a refresh event. Checks such as hasPermission and getAccessStatus read only
 * the cache, so their answers change only after loadCache, a refresh, cacheAccessItem or a clear.
 * The static maps turn display names into the codes those checks take.
 */
package cn.galvizo.acg.helper.access;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.data.protocol.webapi.access.AccessListResponse;
import cn.galvizo.acg.data.protocol.webapi.access.FreeGainStatusResponse;
import cn.galvizo.acg.helper.BiHashMap;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理用户权限的商业逻辑代码
 * 管理临时解锁次数相关的逻辑代码
 * 管理各个权限与代码符号的对应关系
 */

public enum AccessManager {

    //单例模式了
    SINGLETON_INSTANCE;

    /**
     * Keyed by AccessItem.code and holding the item objects themselves, so editing a returned item
     * in place (as mergeResponses does) changes the cache directly.
     */
    private Map<String, AccessItem> mMapAccess = new ConcurrentHashMap<>();
    /**
     * Pairs each cached code with its item name; filled and cleared together with mMapAccess.
     */
    private BiHashMap<String, String> mMapEquipId_Name = new BiHashMap<>();

    /**
     * Runs once when SINGLETON_INSTANCE is created, which happens before the static authorityCodes
     * and strategyCodes blocks below run, so the constructor and loadCache must not rely on those
     * maps being filled.
     */
    AccessManager() {
        loadCache();
    }

    public static AccessManager getInstance() {
        return SINGLETON_INSTANCE;
    }

    /**
     * The last item cached for a code replaces any earlier one; a null item throws on .code, and a
     * null code throws because ConcurrentHashMap rejects null keys.
     */
    public void cacheAccessItem(AccessItem authority) {
        mMapAccess.put(authority.code, authority);
        mMapEquipId_Name.put(authority.code, authority.name);
    }

    /**
     * Empties both maps and at once stores the now empty list, so the persisted copy is wiped too,
     * not only memory.
     */
    public void clearAccessCache(boolean autoFreeGained) {
        mMapAccess.clear();
        mMapEquipId_Name.clear();
        saveCache();
    }

    /**
     * Matches substrings of codes, not names: "zj" finds both "zjby" and "cjzj". An empty string
     * matches every item, null throws from String.contains, and the order follows the map's
     * unspecified iteration.
     */
    public List<AccessItem> findAccessItems(String content) {
        List<AccessItem> items = new ArrayList<>();
        Set<Map.Entry<String, AccessItem>> entries = mMapAccess.entrySet();
        for (Map.Entry<String, AccessItem> item : entries) {
            String key = item.getKey();
            if (key.contains(content)) {
                items.add(item.getValue());
            }
        }
        return items;
    }

    /**
     * Asks the server to spend a free unlock on the given code; the cache is not touched here, so
     * refreshAccess is needed before checks see the new count.
     */
    public Observable<ApiResult> requestFreeGain(String code) {
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest req = new HttpRequest<String>();
        req.setJsonBody(body.toString());
        req.setContentType("application/json");
        req.setProtocolId("user/authority/FreeGain");
        // Sent as the current user; parsing runs on the io scheduler and the caller chooses where
        // to observe.
        return RequestBuilder.send(req, AppContextHolder.getUid())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    WebResponse result = null;
                    if (httpResponse.getResultCode() == 0) {
                        result = JSON.parseObject(httpResponse.getResponseBody(), WebResponse.class);
                    }
                    return Observable.just(result);
                })
                .flatMap(webResponse -> {
                    // Starts at -1 and takes the server's own result code and message from the
                    // parsed body.
                    ApiResult finalResult = new ApiResult();
                    finalResult.code = -1;
                    if (webResponse != null) {
                        finalResult.message = webResponse.result.msg;
                        finalResult.code = webResponse.result.code;
                    }
                    return Observable.just(finalResult);
                });
    }

    /**
     * Returns null for an empty or uncached code; checking containsAccess first keeps a null key
     * away from ConcurrentHashMap.get, which throws on it.
     */
    public AccessItem getAccessItem(String code) {
        if (Util.isNotEmpty(code) && containsAccess(code))
            return mMapAccess.get(code);
        else
            return null;
    }

    /**
     * 判断是否有权限
     */
    public boolean hasPermission(String code) {
        AccessItem accessItem = getAccessItem(code);
        boolean hasPermission = false;
        // Unknown codes give false. An item that needs no permission always passes; otherwise it
        // must be valid and the fixed current time must lie in startTime..endTime with both ends
        // included, e.g. start 100, end 200: 100 and 200 pass, 201 fails.
        if (accessItem != null) {
            if (accessItem.needPermission == false) {
                hasPermission = true;
            } else {
                if (accessItem.isValid) {
                    long curTime = DateUtils.getTimestampFixed();
                    if (curTime >= accessItem.startTime && curTime <= accessItem.endTime) {
                        hasPermission = true;
                    }
                }
            }
        }
        return hasPermission;
    }

    /**
     * 获取功能模块状态
     *
     * @param code
     * @return 0 ： 受限   1： 未受限   2:   过期
     */
    public int getAccessStatus(String code) {
        AccessItem accessItem = getAccessItem(code);
        if (accessItem == null) {
            return 0;
        } else if (accessItem.needPermission == false) {
            return 1;
        } else if (accessItem.startTime == 0) {
            return 0;
        } else {
            // Any other miss, an invalid flag or a time outside the inclusive window, is reported
            // as expired: start 100, end 200, now 250 gives 2, while now 150 with isValid gives 1.
            long curTime = DateUtils.getTimestampFixed();
            if (accessItem.isValid && curTime >= accessItem.startTime && curTime <= accessItem.endTime) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * hasAccess, hasAuthority, getPermissionStatus and getPermissionCount pass straight through to
     * hasPermission, getAccessStatus and getFreeGained, so they follow the same rules.
     */
    public boolean hasAccess(String code) {
        return hasPermission(code);
    }

    public boolean hasAuthority(String code) {
        return hasPermission(code);
    }

    public int getPermissionStatus(String code) {
        return getAccessStatus(code);
    }

    public int getPermissionCount(String code) {
        return getFreeGained(code);
    }

    public boolean hasCoreAccess() {
        // Each display name is turned into a code through authorityCodes, then all four codes must
        // pass; && stops at the first denied one.
        return hasPermission(authorityCodes.get("CPX"))
                && hasPermission(authorityCodes.get("按部就班"))
                && hasPermission(authorityCodes.get("龙腾四海"))
                && hasPermission(authorityCodes.get("趋势顶底"));
    }

    public boolean hasCpxAccess() {
        return hasPermission(authorityCodes.get("CPX"));
    }

    public boolean hasFundAccess() {
        // All eight fund-related codes must pass, checked in this order until one fails.
        return hasPermission(authorityCodes.get("资金博弈"))
                && hasPermission(authorityCodes.get("大单比率"))
                && hasPermission(authorityCodes.get("资金流变"))
                && hasPermission(authorityCodes.get("筹码聚散"))
                && hasPermission(authorityCodes.get("超级资金"))
                && hasPermission(authorityCodes.get("大户资金"))
                && hasPermission(authorityCodes.get("散户资金"))
                && hasPermission(authorityCodes.get("ZLJC"));
    }

    /********************
     * 下面是访问模块使用 START
     ***********************/
    public boolean containsAccess(String code) {
        // The emptiness check keeps a null code away from ConcurrentHashMap.containsKey, which
        // throws on null.
        return mMapAccess != null && Util.isNotEmpty(code) && mMapAccess.containsKey(code);
    }

    public int getFreeGained(String code) {
        AccessItem accessItem = getAccessItem(code);
        // -1 marks a code with no cached item, distinct from a cached item whose count is 0.
        return accessItem != null ? accessItem.freeGained : -1;
    }

    public void loadCache() {
        // Reads the list that saveCache writes under the same key; each entry goes through
        // cacheAccessItem, so the name map is rebuilt as well.
        List<AccessItem> authorities = Util.getDBHelper().getList("key_access_back", AccessItem.class);
        for (AccessItem item : authorities) {
            cacheAccessItem(item);
        }
    }

    public Observable<ApiResult> refreshAccess() {
        // The uid is read once so both requests are sent for the same user.
        String uid = AppContextHolder.getUid();
        // zip waits for both requests before merging; if either stream ends without emitting, no
        // merged result is produced. Both answers come to the main thread first, so the merge posts
        // AccessRefreshEvent there, where its subscribers change their views.
        return Observable.zip(fetchAccessList(uid).observeOn(AndroidSchedulers.mainThread()),
                fetchFreeGainStatus(uid).observeOn(AndroidSchedulers.mainThread()),
                (accessResult, freeGainResult) -> mergeResponses(accessResult, freeGainResult))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Acts only when the permission list request reported code 0; otherwise the cache, the stored
     * copy and listeners are left alone and -1 comes back, whatever the free-unlock answer was.
     */
    private ApiResult mergeResponses(ApiResult accessResult, ApiResult freeGainResult) throws Exception {
        ApiResult f_result = new ApiResult();
        f_result.code = -1;
        if (accessResult.code == 0) {
            AccessListResponse accessRes = (AccessListResponse) accessResult.data;
            Logger.log("AccessResponse:" + accessRes.toJsonString());

            //进行数据的缓存的同时，清空所有的临时解锁数据
            clearAccessCache(false);
            for (AccessItem accessItem : accessRes.detail) {
                cacheAccessItem(accessItem);
            }

            //处理临时解锁的数据
            if (freeGainResult.code == 0) {
                FreeGainStatusResponse freeGainStatusResponse = (FreeGainStatusResponse) freeGainResult.data;
                if (!freeGainStatusResponse.detail.isEmpty()) {
                    Logger.log("AccessFreeGained:" + freeGainStatusResponse.toJsonString());
                    Set<String> codes = freeGainStatusResponse.detail.keySet();
                    for (String code : codes) {
                        // An existing item is updated in place; a code absent from the list gets a
                        // fresh AccessItem holding just its code and count, so later lookups for
                        // it still find an entry.
                        AccessItem item = getAccessItem(code);
                        if (item == null) {
                            item = new AccessItem();
                        }
                        item.code = code;
                        item.freeGained = freeGainStatusResponse.detail.get(code);
                        cacheAccessItem(item);
                    }
                }
            }
            // Saving after the counts are merged keeps the stored copy equal to memory; the event
            // is posted last so subscribers read the finished cache.
            saveCache();
            f_result.code = 0;
            RxBus.get().post(new AccessRefreshEvent());
        }
        return f_result;
    }

    private Observable<ApiResult> fetchAccessList(String uid) {
        JSONObject body = new JSONObject();
        try {
            body.put("expire",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.log("ACCESS_LIST", "<5> [Start] <With Params: " + body.toString() + "> ");
        HttpRequest req = new HttpRequest<String>();
        req.setJsonBody(body.toString());
        req.setContentType("application/json");
        req.setProtocolId("user/Authority/GetMyAuthority");
        return RequestBuilder.send(req, uid)
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;
                    // Code 0 here means the HTTP exchange succeeded; data is attached only when
                    // the server's own result code is also 0, so a server error yields code 0 with
                    // data left unset.
                    if (httpResponse.getResultCode() == 0) {
                        apiResult.code = 0;
                        AccessListResponse webResponse = JSON.parseObject(httpResponse.getResponseBody(), AccessListResponse.class);
                        if (webResponse != null) {
                            if (webResponse.result.code == 0) {
                                Logger.log("ACCESS_LIST", "<5> [OK] ");
                            } else {
                                Logger.log("ACCESS_LIST", "<5> [ERR:" + webResponse.result.code + "]");
                            }
                            if (webResponse.result.code == 0) {
                                apiResult.data = webResponse;
                                return Observable.just(apiResult);
                            }
                        }
                    }
                    return Observable.just(apiResult);
                });
    }

    /**
     * Asks, with an empty body, for the per-code free unlock counts, using the same code and data
     * rules as fetchAccessList.
     */
    private Observable<ApiResult> fetchFreeGainStatus(String uid) {
        HttpRequest req = new HttpRequest<String>();
        req.setJsonBody("");
        req.setContentType("application/json");
        req.setProtocolId("user/authority/FreeAuthority");
        Logger.log("ACCESS_FREE_GAINED", "<6> [Start] ");

        return RequestBuilder.send(req, uid)
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;
                    // This log reflects the transport result code; the server's own result code is
                    // checked further down.
                    if (httpResponse.getResultCode() == 0) {
                        Logger.log("ACCESS_FREE_GAINED", "<6> [OK] ");
                    } else {
                        Logger.log("ACCESS_FREE_GAINED", "<6> [ERR:" + httpResponse.getResultCode() + "]");
                    }

                    if (httpResponse.getResultCode() == 0) {
                        apiResult.code = 0;
                        FreeGainStatusResponse webResponse = JSON.parseObject(httpResponse.getResponseBody(), FreeGainStatusResponse.class);
                        if (webResponse != null && webResponse.result.code == 0) {
                            apiResult.data = webResponse;
                            return Observable.just(apiResult);
                        }
                    }
                    return Observable.just(apiResult);
                });

    }

    public void saveCache() {
        // Copies the values into a new list so a snapshot is stored; iterating a ConcurrentHashMap
        // does not throw if another thread edits it meanwhile.
        List<AccessItem> temp = new ArrayList<>(mMapAccess.values());
        Util.getDBHelper().putList("key_access_back", temp);
    }

    /*************************** 下面是访问模块使用 END****************************/

    /*************************
     * 中文 权限名称 到 key_code 的映射
     *******************************/

    public static final Map<String, String> authorityCodes = new HashMap<>();
    /**
     * Another name for the very same map instance, not a copy, so both names see the same entries.
     */
    public static final Map<String, String> permissionMap = authorityCodes;

    static {
        // Keys are the display names passed by hasCoreAccess and hasFundAccess, values the codes
        // used as keys in mMapAccess; a lookup must match a key exactly, characters and spaces
        // alike.
        authorityCodes.put("CPX", "cpx");
        authorityCodes.put("资金博弈", "zjby");
        authorityCodes.put("大单比率", "ddbl");
        authorityCodes.put("资金流变", "zjlb");
        authorityCodes.put("筹码聚散", "cmjs");
        authorityCodes.put("超级资金", "cjzj");
        authorityCodes.put("大户资金", "dhzj");
        authorityCodes.put("散户资金", "shzj");
        authorityCodes.put("北上资金持股占比", "bszjcgzb");
        authorityCodes.put("北上资金买卖净额", "bszjmmje");
        authorityCodes.put("沪深港通买卖净额", "hsgtmmje");
        authorityCodes.put("按部就班", "abjb");
        authorityCodes.put("龙腾四海", "ltsh");
        authorityCodes.put("趋势顶底", "qsdd");
        authorityCodes.put("ZLJC", "zljc");
        authorityCodes.put("龙腾活跃 ", "lthy");
        authorityCodes.put("深跌", "sd");
        authorityCodes.put("强势区间", "qsqj");
        authorityCodes.put("买卖频谱", "mmpp");
        authorityCodes.put("量王叠现", "lwdx");
        authorityCodes.put("黄金回踩", "hjhc");
        authorityCodes.put("伏击活跃股", "fjhyg");
    }

    /***************************
     * 中文 策略名称 到 key_code 的映射
     *******************************/

    public static final Map<String, String> strategyCodes = new HashMap<>();

    static {
        // Strategy display names to codes; abjb, ltsh and qsdd also appear with the same names in
        // authorityCodes.
        strategyCodes.put("MACD", "macd");
        strategyCodes.put("按部就班", "abjb");
        strategyCodes.put("龙腾四海", "ltsh");
        strategyCodes.put("趋势顶底", "qsdd");
        strategyCodes.put("多空量能", "dkln");
        strategyCodes.put("分时博弈", "fsby");
        strategyCodes.put("多空意愿", "dkyy");
        strategyCodes.put("量比", "lb");
    }

}
