/*
 * Loads the list of excellent trainings for one train type from a web protocol and exposes it
 * through a list adapter and an empty-state flag. initData must run before loadData, since it
 * creates the list, the adapter and the flag that every later call uses. loadData posts the type
 * as a JSON body and parses the reply on an IO thread. It then copies the items into the shared
 * list on the main thread and passes the observer an ApiResult whose code says whether anything
 * arrived. updateEmptyState is a separate call, so the caller decides when the empty view is
 * shown.
 */
package cn.galvizo.acg.act.learn.train;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem;
import cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExcellentTrainingViewModel extends BaseViewModel {

    // 训练类型
    public int trainType;
    public List<ExcellentTrainingItem> items;
    public ExcellentListAdapter adapter;
    public ObservableBoolean isEmpty;

    public ExcellentTrainingViewModel(Bundle args) {
       super(args);
    }

    @Override
    public void initData() {
        Bundle args = getBundle();
        if (null != args && args.containsKey("type")) {
            // trainType keeps its default of 0 when the bundle is missing or has no "type" key.
            trainType = args.getInt("type");
        }

        this.items = new ArrayList<>();
        // The adapter holds this same list object, so the clear and addAll in convertResponse are
        // what it displays after notifyDataSetChanged.
        adapter = new ExcellentListAdapter(items);
        adapter.setEnableLoadMore(false);

        isEmpty = new ObservableBoolean(false);
    }

    public void loadData(Observer<ApiResult> observer) {
        // Only clears the flag at the start of a load; nothing in the load path sets it back to
        // true, which is left to updateEmptyState.
        isEmpty.set(false);

        JSONObject params = new JSONObject();
        params.put("type", trainType);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/NiceTraining");
        request.setJsonBody(params.toJSONString());
        request.setContentType("application/json");
        RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(s -> Util.parseWebResponse(s, ExcellentTrainingResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::convertResponse)
                .subscribe(observer);
    }

    private Observable convertResponse(ExcellentTrainingResponse response) throws Exception {
        ApiResult apiResult = new ApiResult();
        apiResult.code = -1;
        // An empty or null response keeps code -1 and leaves the current items as they are.
        // This assumes detail is non-null whenever the response is present.
        if (response != null && response.detail.size() > 0) {
            apiResult.code = 0;
            items.clear();
            items.addAll(response.detail);
            adapter.notifyDataSetChanged();
        }
        return Observable.just(apiResult);
    }

    public void updateEmptyState() {
        // A null list, as before initData has run, counts as empty just like a list of size 0.
        if (items == null || items.size() == 0) {
            isEmpty.set(true);
        } else {
            isEmpty.set(false);
        }
    }
}
