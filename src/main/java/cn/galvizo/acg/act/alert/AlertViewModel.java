/*
 * View model for the alert list. It holds an adapter of AlertItem rows plus selection and loading
 * flags, loads rows from AlarmGoodsHelper, and deletes alarms by sending a SET_ALARM request whose
 * conditions carry only goods ids. initData must run first, since it creates the adapter and flags
 * that the other methods use. Adapter changes are made on the main thread after the network work.
 */
package cn.galvizo.acg.act.alert;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.AlarmGoodsHelper;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nano.BaseResponse.Base_Response;
import nano.GetAlarmResponse;
import nano.GetAlarmResponse.GetAlarm_Response;
import nano.SetAlarmRequest.SetAlarm_Request;
import nano.SetAlarmRequest.SetAlarm_Request.Goods_Condition;
import nano.SetAlarmResponse.SetAlarm_Response;

public class AlertViewModel extends BaseViewModel {

    public AlertListAdapter adapter;

    public ObservableBoolean hasSelected;

    public ObservableBoolean allSelected, loading;

    @Override
    public void initData() {

        adapter = new AlertListAdapter(new ArrayList<>());

        hasSelected = new ObservableBoolean(false);
        allSelected = new ObservableBoolean(false);
        // Starts true, so the screen shows as loading until the first loadAlarmGoods finishes.
        loading = new ObservableBoolean(true);
    }

    /**
     * Removes every row whose goods id matches any deleted goods, using the iterator so rows can
     * be removed during the loop. The response is not read. The local alarm goods set is updated
     * afterwards.
     */
    private void removeDeletedGoods(List<Goods> goods, SetAlarm_Response response) throws Exception {
        Iterator<AlertListAdapter.AlertItem> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            AlertListAdapter.AlertItem item = iterator.next();
            for (Goods g : goods) {
                if (g.getGoodsId() == item.goods.getGoodsId()) {
                    iterator.remove();
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();

        AlarmGoodsHelper.removeGoods(goods);
    }

    public void deleteGoods(final List<Goods> goods, Observer observer) {
        SetAlarm_Request request = new SetAlarm_Request();
        request.setUser(UserManager.getInstance().getUid() + "");
        request.setToken(UserManager.getInstance().getToken());
        request.setProduct(4);
        // Each condition carries only a goods id and no thresholds.
        request.alarm = new Goods_Condition[goods.size()];
        for (int i = 0; i < goods.size(); ++i) {
            Goods_Condition condition = new Goods_Condition();
            condition.setId(goods.get(i).getGoodsId());
            request.alarm[i] = condition;
        }

        HttpRequest<SetAlarm_Request> req = new HttpRequest<>();
        req.setProtocol(ProtocolIDs.Push.SET_ALARM);
        req.setProtobufBody(request);
        requestWithTag(req, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    try {
                        Base_Response res = Base_Response.parseFrom(response.getBody());
                        if (res.result.getCode() == 0) {
                            return Observable.just(SetAlarm_Response.parseFrom(res.detail.getValue()));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }

                    return Observable.error(new ApiException(-200001, "deleteAlarm SetAlarm_Response error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> removeDeletedGoods(goods, response))
                .subscribe(observer);
    }


    /**
     * Replaces all rows: it clears first, so an empty output leaves an empty list.
     */
    private void fillAlarmList(GetAlarm_Response response) throws Exception {
        adapter.getData().clear();
        if (Util.isNotEmpty(response.output)) {
            for (GetAlarmResponse.GetAlarm_Response.Goods_Condition condition : response.output) {
                AlertListAdapter.AlertItem item = new AlertListAdapter.AlertItem(condition);
                adapter.getData().add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onLoadComplete() throws Exception {
        loading.set(false);
    }

    private void onLoadError(Throwable e) throws Exception {
        loading.set(false);
    }

    /**
     * Sets loading to true at the start and back to false on completion or error. fillAlarmList
     * runs for each response before the observer receives it.
     */
    public void loadAlarmGoods(Observer observer) {
        loading.set(true);

        AlarmGoodsHelper.getAlarmGoods()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> fillAlarmList(response))
                .doOnComplete(() -> onLoadComplete())
                .doOnError(e -> onLoadError(e))
                .subscribe(observer);
    }
}
