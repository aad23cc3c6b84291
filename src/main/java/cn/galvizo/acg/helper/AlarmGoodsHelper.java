/*
 * Keeps an in-memory set of the goods ids the logged-in user follows, filled from a protobuf
 * server request and read or edited through static methods. A null set means the list is not
 * loaded: lookups return false and edits are ignored until refreshAlarmGoods installs a set. Each
 * time the set is replaced or cleared, an AlarmChangedEvent is posted on RxBus so listeners can
 * read it again. The lock guards reads and in-place edits of the current set.
 */
package cn.galvizo.acg.helper;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.rxbus.AlarmChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nano.GetAlarmRequest;
import nano.GetAlarmResponse.GetAlarm_Response;

/**
 * 关注
 */
public class AlarmGoodsHelper {

    private static Object lock = new Object();
    /**
     * Null means not loaded or cleared, while an empty set means loaded with no followed goods.
     */
    private static Set<Integer> alarmGoodsIds;

    /**
     * Ids added while the set is null are dropped, and the next refresh rebuilds the set from the
     * server anyway.
     */
    public static void addAlarmGoodsId(int gId) {
        synchronized (lock) {
            if (alarmGoodsIds != null) {
                alarmGoodsIds.add(gId);
            }
        }
    }

    public static void clearAlarmGoods() {
        alarmGoodsIds = null;
        RxBus.getInstance().post(new AlarmChangedEvent());
    }

    public static boolean isAlarmGoods(int gId) {
        synchronized (lock) {
            return alarmGoodsIds == null ? false : alarmGoodsIds.contains(gId);
        }
    }

    public static boolean hasAlarmGoods() {
        return alarmGoodsIds != null;
    }

    public static void removeAlarmGoodsId(int gId) {
        synchronized (lock) {
            if (alarmGoodsIds != null) {
                alarmGoodsIds.remove(gId);
            }
        }
    }

    /**
     * An empty list or an unloaded set does nothing; otherwise each goods' id is removed, and
     * absent ids are ignored.
     */
    public static void removeGoods(List<Goods> list) {
        if (Util.isEmpty(list))
            return;
        synchronized (lock) {
            if (alarmGoodsIds == null) {
                return;
            }
            for (Goods goods : list) {
                alarmGoodsIds.remove(goods.getGoodsId());
            }
        }
    }

    /**
     * 获取商品关注状态
     */
    public static Observable<GetAlarm_Response> getAlarmGoods() {
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Push.GET_ALARM);
        GetAlarmRequest.GetAlarm_Request httpBody = new GetAlarmRequest.GetAlarm_Request();
        httpBody.setProduct(4);
        httpBody.setToken(UserManager.getInstance().getToken());
        // The uid is joined with an empty string to make the string the request field takes.
        httpBody.setUser(UserManager.getInstance().getUid() + "");
        request.setProtobufBody(httpBody);

        // The response is parsed off the main thread, and nothing is sent until a caller
        // subscribes.
        return RequestBuilder
                .requestBusiness(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parsePbResponse(response, GetAlarm_Response.class));
    }

    /**
     * 获取关注的商品信息
     */
    public static void refreshAlarmGoods() {
        // Returning early avoids sending a request with no valid token.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        getAlarmGoods()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(alarmResponse -> {
                    // Login is checked again because the user can log out while the request is in
                    // flight, and a late response would otherwise repopulate the set.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        return;
                    }
                    // A new set is built and swapped in whole, so readers never see it half
                    // filled; an empty server output gives an empty loaded set, not null.
                    Set<Integer> ids = new HashSet<>();
                    if (Util.isNotEmpty(alarmResponse.output)) {
                        for (GetAlarm_Response.Goods_Condition goods : alarmResponse.output) {
                            ids.add(goods.getId());
                        }
                    }
                    AlarmGoodsHelper.alarmGoodsIds = ids;
                    RxBus.getInstance().post(new AlarmChangedEvent());
                })
                .subscribe(new NoopObserver());
    }

}
