/*
 * Fetches one ranking list by type and keeps it in an adapter and a loading flag that the page
 * binds to. requestList takes a snapshot of the current type for the request body and raises the
 * loading flag. On the main thread it drops any response whose type no longer matches, then
 * replaces the adapter's contents. The loading flag is lowered on error or completion.
 */
package cn.galvizo.acg.act.kankan.jinghua;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class KankanJinghuaViewModel extends BaseViewModel {
    // 内容列表
    public KankanContentListAdapter adapter;
    public int type;

    public ObservableBoolean loading;

    @Override
    public void initData() {
        loading = new ObservableBoolean(true);
        adapter = new KankanContentListAdapter(new ArrayList<>(), true);
        // Defaults to 1 until the page copies its argument in.
        type = 1;
    }

    public void requestList(Observer<KankanContentListResponse> observer) {
        HttpRequest req = new HttpRequest();
        req.setProtocolId("kankan/kankan/HotList");
        JSONObject json = new JSONObject();
        // The lambdas capture this snapshot. If type changes from 1 to 2 while the request is in
        // flight, the filter compares 1 with 2 and drops the response.
        int currentType = this.type;
        json.put("type", currentType);

        req.setJsonBody(json.toJSONString());

        loading.set(true);

        requestWithTagThird(req, AppContextHolder.getTag())
                .flatMap(s -> Util.parseWebResponse(s, KankanContentListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(
                        (KankanContentListResponse response) -> {
                            return matchesType(currentType, response);
                        })
                .doOnNext(
                        (response) -> {
                            // Reached only by responses that passed the type filter, and it runs
                            // on the main thread.
                            this.applyResponse(response);
                        })
                .doOnError(this::onRequestError)
                .doOnComplete(this::onRequestComplete)
                .subscribe(observer);
    }

    // 请求发出后类型已切换时丢弃该结果
    private boolean matchesType(int currentType, KankanContentListResponse response) throws Exception {
        return currentType == this.type;
    }

    private void applyResponse(KankanContentListResponse response) throws Exception {
        List<KankanItemEntity> items = new ArrayList<>();

        if (Util.isNotEmpty(response.detail)) {
            for (ContentItemModel c : response.detail) {
                KankanItemEntity item = new KankanItemEntity(c);
                items.add(item);
            }
        }

        // Always a full replace, since this list has no paging. An empty or missing detail leaves
        // the list empty.
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lowering the flag on error as well as on completion keeps the empty view from staying in its
     * loading state.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onRequestComplete() throws Exception {
        loading.set(false);
    }
}
