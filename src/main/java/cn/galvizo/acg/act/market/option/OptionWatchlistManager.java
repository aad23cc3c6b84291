/*
 * Adds and removes goods in watchlist groups, both on the server through protobuf requests and in
 * the local OptionGoodsManager store. Operation types 1 and 3 add, 2 removes, and 0 replaces the
 * codes sent. While the local store reports a failed sync, add and remove change only local data,
 * and sendSetGroupGoods answers success without contacting the server. Otherwise
 * setGroupGoodsForId flattens the per-group result map from sendSetGroupGoods into one result,
 * which addGoodsList and removeGoods read on the main thread before updating local data.
 * syncGoodsGroup uses the same request to put one code into exactly the chosen groups, and the
 * merge code list calls fetch or store a separate server setting.
 */
package cn.galvizo.acg.act.market.option;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.history.HistoryHelper;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.GetMergeCodeListRequest;
import nano.GetMergeCodeListResponse;
import nano.SetGroupGoodsRequest;
import nano.SetGroupGoodsResponse;
import nano.SetMergeCodeListRequest;

public class OptionWatchlistManager {

    /**
     * Callers may pass null; every branch checks it before calling.
     */
    public interface WatchlistCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Used both when the server accepted the add and when the store is unsynced, so local data
     * changes the same way on either path.
     */
    private static void addLocalGroupCodes(long groupId, List<Integer> codes, String tip, WatchlistCallback cb) {
        OptionGoodsManager.getInstance().addGoodsIds(groupId, codes);
        if (Util.isNotEmpty(tip)) {
            DialogHelper.showToast(tip);
        }
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /**
     * An empty tip silences the failure toast as well as the success toast.
     */
    private static void removeLocalGoods(long groupId, Goods goods, String tip, WatchlistCallback cb) {
        if (OptionGoodsManager.getInstance().removeGoods(groupId, goods.getGoodsId())) {
            if (Util.isNotEmpty(tip)) {
                DialogHelper.showToast(tip);
            }
            if (cb != null) {
                cb.onSuccess();
            }
        } else {
            if (Util.isNotEmpty(tip)) {
                DialogHelper.showToast("删除自选失败!");
            }
            if (cb != null) {
                cb.onFail();
            }
        }
    }

    public static void addGoods(String baseUrl, long groupId, Goods goods, WatchlistCallback cb, String tip) {
        List<Goods> list = new ArrayList<>(1);
        list.add(goods);
        addGoodsList(baseUrl, groupId, list, cb, tip);
    }

    public static void addGoodsList(String baseUrl, long groupId, List<Goods> goodsList, WatchlistCallback cb,
                                    String tip) {
        int size = Util.lengthEx(goodsList);
        // An empty list fails at once, with no request and no toast.
        if (size <= 0) {
            if (cb != null) {
                cb.onFail();
            }
            return;
        }

        List<Integer> codes = new ArrayList<>(size);
        for (Goods temp : goodsList) {
            codes.add(temp.getGoodsId());
        }
        // While unsynced, the goods are added only locally and success is reported.
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            addLocalGroupCodes(groupId, codes, tip, cb);
            return;
        }

        // Type 3 is the add operation, which also applies the Hong Kong limit check in
        // sendSetGroupGoods.
        setGroupGoodsForId(baseUrl, groupId, codes, 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult rslt) {
                        if (rslt.code == 0) { // 成功
                            addLocalGroupCodes(groupId, codes, tip, cb);
                        } else if (rslt.code == -2) { // 自选超过上限
                            if (Util.isNotEmpty(tip)) {
                                DialogHelper.showToast("添加自选股已达最大数量");
                            }
                            if (cb != null) {
                                cb.onFail();
                            }
                        } else if (rslt.code == -3) { // 港股超过上限
                            if (Util.isNotEmpty(tip)) {
                                DialogHelper.showToast("自选股中的港股个数超过最大限制20，请删除后再添加");
                            }
                            if (cb != null) {
                                cb.onFail();
                            }
                        } else { // 其他错误
                            if (Util.isNotEmpty(tip)) {
                                DialogHelper.showToast("添加自选失败!" + rslt.message);
                            }
                            if (cb != null) {
                                cb.onFail();
                            }
                        }
                    }
                });
    }

    public static boolean isWithinHkLimit(long id, List<Integer> codes, int optType) {
        // Only the add types 1 and 3 are checked; any other type always passes.
        if (optType == 1 || optType == 3) { // 添加时才做限制
            int ccount = 0;
            for (Integer code : codes) {
                if (DataUtils.isHK(code)) {
                    ccount++;
                }
            }

            if (ccount > 0) {
                // The group's current Hong Kong count plus the new ones must not exceed 20: 18
                // held plus 2 new is 20 and passes, while 18 plus 3 is 21 and fails.
                int totalcount = OptionGoodsManager.getInstance().countHkGoods(id) + ccount;
                if (totalcount > 20)
                    return false;
            }
        }
        return true;
    }

    public static Observable<ApiResult> setGroupGoodsForId(String baseUrl, long gid, List<Integer> codes,
                                                           int optType) {
        // One group is sent, and the result is reduced to that group's own entry. On overall
        // success the group's code, message and data replace the outer ones; a group missing from
        // the map keeps code 0. On overall failure, e.g. the -3 limit result whose data is the
        // group id, the outer message and data are copied.
        return sendSetGroupGoods(baseUrl, new long[]{gid}, codes, optType).map(input -> {
            // 平铺
            ApiResult rslt = new ApiResult(input.code);
            if (input.code == 0) {
                if (input.data instanceof Map) { // 返回了group的结果
                    Map<Long, ApiResult> map = (Map<Long, ApiResult>) input.data;
                    ApiResult rsltGp = map.get(gid);
                    if (rsltGp != null) {
                        rslt.code = rsltGp.code;
                        rslt.message = rsltGp.message;
                        rslt.data = rsltGp.data;
                    }
                }
            } else {
                rslt.message = input.message;
                rslt.data = input.data;
            }
            return rslt;
        });
    }

    public static Observable<ApiResult> sendSetGroupGoods(String baseUrl, long[] gids, List<Integer> codes,
                                                          int optType) {
        ApiResult nested = new ApiResult(-1);

        // 1. 限制港股
        for (long gid : gids) {
            // 添加或修改需要检测数量限制.
            if (!isWithinHkLimit(gid, codes, optType)) {
                // The first group over the limit stops the whole call, and no group is sent; data
                // holds that group's id.
                nested.code = -3;
                nested.message = "hk stock over limit(20)";
                nested.data = gid;
                return Observable.just(nested);
            }
        }

        // 2. 服务器请求
        UserManager um = UserManager.getInstance();
        // The request is built before the sync check below, so the history steps that follow run
        // even when nothing will be sent.
        SetGroupGoodsRequest.SetGroupGoods_Request r = new SetGroupGoodsRequest.SetGroupGoods_Request();
        r.setPid(um.getPcAccountModel().pid);
        r.setUid(um.getUid());
        r.setToken(um.getToken());
        r.gid = gids;
        r.codes = new int[codes.size()];
        for (int i = 0; i < codes.size(); i++) {
            r.codes[i] = codes.get(i);
        }
        r.setType(optType);

        HttpRequest<SetGroupGoodsRequest.SetGroupGoods_Request> httpReq = new HttpRequest<>();
        httpReq.setContentType("application/x-protobuf-v3");
        httpReq.applyConfig(ProtocolIDs.Optional.OPTIONAL_SET);
        httpReq.setProtobufBody(r);
        Logger.log("sky optional handleZxg request: type=" + optType + ", gids=" + Arrays.toString(gids));

        // 3. 记录历史浏览
        if (optType == 1 || optType == 3) {
            // History is updated before sending and does not wait for the server's answer.
            HistoryHelper.recordAdded(codes);
        } else if (optType == 2) {
            // 记录删除
            HistoryHelper.removeFromHistories(codes);
        } else if (optType == 0) {
            // 记录删除
            if (gids.length > 0) {
                // Only the first group is consulted: if it held [1, 2, 3] and the new list is [2],
                // codes 1 and 3 are removed from history.
                List<Integer> oldCodes = OptionGoodsManager.getInstance().getGroupGoodsIds(gids[0]);
                // 剔除
                oldCodes.removeAll(codes);
                //不为空
                if (oldCodes.size() > 0) {
                    HistoryHelper.removeFromHistories(oldCodes);
                }
            }
        }

        //如果本地是同步失败状态告诉调用方结果是成功
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            // Gives each group code 0 in the same map shape the server path returns, so callers
            // handle both paths alike.
            nested.code = 0;
            Map<Long, ApiResult> map = new HashMap<>(gids.length);
            for (long gid : gids) {
                map.put(gid, new ApiResult(0));
            }
            nested.data = map;
            return Observable.just(nested);
        }

        // 发送请求.
        Observable<ApiResult> ob = RequestBuilder.requestBusiness(httpReq, baseUrl)
                .flatMap(httpResp -> Util.parsePbResponse(httpResp, SetGroupGoodsResponse.SetGroupGoods_Response.class))
                .observeOn(Schedulers.io()).flatMap(response -> {
                    // 整理结果数据
                    Observable<Map<Long, ApiResult>> obResult =
                            Observable.fromIterable(CollectionUtils.longAry2List(gids))
                                    .map((gid) -> new ApiResult(0, gid))
                                    .toMap((rslt) -> (Long) rslt.data)
                                    .toObservable();
                    // The map starts with a code 0 entry for every group sent, keyed by the group
                    // id taken from each result's data. Each error entry from the server then
                    // overwrites the code and message of its group; entries for groups not sent
                    // are ignored. The outer result stays 0 even when some groups failed. For
                    // example, with groups 5 and 7 and one error for 7, the map holds 5 with code
                    // 0 and 7 with the server's code.
                    return obResult.map(map -> {
                        if (Util.lengthEx(response.output.information) > 0) {
                            for (SetGroupGoodsResponse.SetGroupGoods_Response.SetResult.ErrMsg ig : response.output.information) {
                                ApiResult rslt = map.get(ig.getGid());
                                if (rslt != null) {
                                    rslt.code = ig.getCode();
                                    rslt.message = ig.getError();
                                }
                            }
                        }

                        ApiResult rsltMerge = new ApiResult(0);
                        rsltMerge.data = map;
                        return rsltMerge;
                    }).doOnError(e -> {
                        e.printStackTrace();
                    });
                });

        return ob;
    }

    public static void removeGoods(String baseUrl, final long groupId, Goods goods, WatchlistCallback cb, String tip) {
        // While unsynced, the goods are removed locally and the server is not contacted.
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            removeLocalGoods(groupId, goods, tip, cb);
            return;
        }

        // Type 2 is the remove operation; the single goods id becomes a one-element list.
        setGroupGoodsForId(baseUrl, groupId, Arrays.asList(goods.getGoodsId()), 2)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult rslt) {
                if (rslt.code == 0) {
                    // After the server accepts, local data is changed too; if the local removal
                    // then fails, the callback gets onFail.
                    removeLocalGoods(groupId, goods, tip, cb);
                } else {
                    if (Util.isNotEmpty(tip)) {
                        DialogHelper.showToast("删除自选失败!" + rslt.message);
                    }
                    if (cb != null) {
                        cb.onFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only prints the error, so the callback is not called on this
                // path.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 获取合码列表
     */
    public static void fetchMergeCodeList(Observer<ApiResult> o) {
        final String base = AppContextHolder.getBaseUrl();
        GetMergeCodeListRequest.GetMergeCodeList_Request data = new GetMergeCodeListRequest.GetMergeCodeList_Request();
        data.setToken(UserManager.getInstance().getToken());
        data.setUid(UserManager.getInstance().getUid());
        HttpRequest<GetMergeCodeListRequest.GetMergeCodeList_Request> r = new HttpRequest<>();
        r.setProtobufBody(data);
        r.applyConfig(ProtocolIDs.Private.GET_MERGE_CODE_LIST);
        r.setContentType("application/x-protobuf-v3");
        Observable<ApiResult> httpOb = RequestBuilder
                .requestBusiness(r, base)
                //转换成具体类型
                .flatMap((httpResponse -> {
                    BaseResponse.Base_Response i;
                    try {
                        // The body is a general envelope whose result carries code and message.
                        // Only on code 0 is the detail payload parsed into the merge list output;
                        // otherwise data stays unset. A parse failure turns into an ApiException
                        // with code -200001.
                        i = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        ApiResult rslt = new ApiResult();
                        rslt.code = i.result.getCode();
                        rslt.message = i.result.getMsg();
                        if (rslt.code == 0) {
                            GetMergeCodeListResponse.GetMergeCodeList_Response data1 = GetMergeCodeListResponse.GetMergeCodeList_Response.parseFrom(i.detail.getValue());
                            rslt.data = data1.output;
                        }
                        return Observable.just(rslt);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                }));

        // The subscriber receives the result, or the error, on the main thread.
        httpOb.observeOn(AndroidSchedulers.mainThread()).subscribe(o);
    }

    /**
     * 同步分组。
     *
     * @param baseUrl  接口主机。
     * @param groupIds 需要同步的分组。
     * @param optType  要同步的商品代码。
     */
    public static Observable<ApiResult> syncGoodsGroup(String baseUrl, long[] groupIds, int optType) {
        List<Long> gpAdds = new ArrayList<>();
        List<Long> gpRemoves = new ArrayList<>();
        for (long gpId : groupIds) {
            // A group that is chosen but does not yet hold the code goes to the add list.
            int index = OptionGoodsManager.getInstance().indexOfGoods(gpId, optType);
            if (index < 0) {
                gpAdds.add(gpId);
            }
        }

        // A known group that is not chosen but holds the code goes to the remove list. With groups
        // A, B and C, the code held in A and C, and B and C chosen, the code is added to B and
        // removed from A, leaving it only in B and C.
        for (OptionGroup group : OptionGoodsManager.getInstance().getGroups()) {
            int indexAry = CollectionUtils.indexOf(groupIds, group.groupId);
            if (indexAry < 0) { // 需要从分组中删除。
                int indexList = OptionGoodsManager.getInstance().indexOfGoods(group.groupId, optType);
                if (indexList >= 0) {
                    gpRemoves.add(group.groupId);
                }
            }
        }

        List<Integer> goodsCodes = new ArrayList<>();
        // The single code sent in both requests is the value passed as optType.
        goodsCodes.add(optType);

        List<Observable<ApiResult>> ary = new ArrayList<>(2);
        if (Util.isNotEmpty(gpAdds)) {
            // Local data is updated on the main thread, and only for groups whose own entry in the
            // result map has code 0.
            Observable<ApiResult> ob = sendSetGroupGoods(baseUrl, CollectionUtils.longList2Ary(gpAdds), goodsCodes, 3)
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(rslt -> {
                        if (rslt.code == 0) {
                            if (rslt.data instanceof Map) {
                                Map<Long, ApiResult> rslts = (Map<Long, ApiResult>) rslt.data;
                                for (Map.Entry<Long, ApiResult> entry : rslts.entrySet()) {
                                    if (entry.getValue().code == 0) {
                                        OptionGoodsManager.getInstance().addGoods(entry.getKey(), optType, false);
                                    }
                                }
                            }
                        }
                    });
            ary.add(ob);
        }

        if (Util.isNotEmpty(gpRemoves)) {
            // The remove request follows the same pattern as the add request: type 2, with local
            // removal only for groups that report code 0.
            Observable<ApiResult> ob = sendSetGroupGoods(baseUrl, CollectionUtils.longList2Ary(gpRemoves), goodsCodes, 2)
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(rslt -> {
                        if (rslt.code == 0) {
                            if (rslt.data instanceof Map) {
                                Map<Long, ApiResult> rslts = (Map<Long, ApiResult>) rslt.data;
                                for (Map.Entry<Long, ApiResult> entry : rslts.entrySet()) {
                                    if (entry.getValue().code == 0) {
                                        OptionGoodsManager.getInstance().removeGoods(entry.getKey(), optType);
                                    }
                                }
                            }
                        }
                    });
            ary.add(ob);
        }

        if (Util.isEmpty(ary)) { // 没有同步。
            // Nothing to add or remove, so success is returned without any request.
            return Observable.just(new ApiResult(0));
        }
        // Waits for every request, then reports code 0 whatever the per-group codes were; local
        // data reflects only the groups that succeeded.
        return Observable.zip(ary, ar -> {
            return new ApiResult(0);
        });
    }

    public static Observable<ApiResult> setMergeCodeList(boolean b, int[] reg, String base) {
        // While unsynced, the change is refused with code -1 rather than kept locally.
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            ApiResult errImpl = new ApiResult(-1);
            errImpl.message = "自选未同步";
            return Observable.just(errImpl);
        }

        SetMergeCodeListRequest.SetMergeCodeList_Request data = new SetMergeCodeListRequest.SetMergeCodeList_Request();
        data.setToken(UserManager.getInstance().getToken());
        data.setUid(UserManager.getInstance().getUid());
        data.setMerge(b);
        data.result = reg;
        HttpRequest<SetMergeCodeListRequest.SetMergeCodeList_Request> r = new HttpRequest<>();
        r.setProtobufBody(data);
        r.applyConfig(ProtocolIDs.Private.SET_MERGE_CODE_LIST);
        r.setContentType("application/x-protobuf-v3");
        Observable<ApiResult> httpOb = RequestBuilder
                .requestBusiness(r, base)
                //转换成具体类型
                .flatMap((httpResponse -> {
                    BaseResponse.Base_Response i;
                    try {
                        // Only the envelope's code and message are read; the response has no
                        // payload to parse.
                        i = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        ApiResult rslt = new ApiResult();
                        rslt.code = i.result.getCode();
                        rslt.message = i.result.getMsg();
                        return Observable.just(rslt);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                })).onErrorReturn(t -> {
                    // Every error, whether a network failure or the -200001 parse error, becomes a
                    // -1 result, so subscribers see onNext and never onError.
                    return new ApiResult(-1, "Res Err");
                });

        return httpOb;
    }
}
