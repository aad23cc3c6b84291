/*
 * Loads the user's full record list page by page and keeps a list adapter in sync with it.
 * loadRecords builds a protobuf request and sends it. On an IO thread it turns each returned
 * preview into an adapter item, then on the main thread it hands the items to updateRecords and
 * clears the loading flag through finishLoading or onLoadError. initData must run before
 * loadRecords, because loadRecords reads both the adapter and the loading flag that initData
 * creates.
 */
package cn.galvizo.acg.act.quote.record;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.GetAllRecordRequest;
import nano.GetAllRecordResponse;

public class QuoteAllRecordViewModel extends BaseViewModel {

    public QuoteAllRecordAdapter adapter;
    public ObservableBoolean loading;

    @Override
    public void initData() {
        adapter = new QuoteAllRecordAdapter(new ArrayList<>());

        loading = new ObservableBoolean(true);
    }

    /**
     * A load-more call uses the last shown item's id as a cursor and asks for 30 items. Anything
     * else, including a load-more on an empty list, restarts from id 0 and asks for at least as
     * many items as are shown, so with 45 items shown a refresh requests 45.
     */
    public void loadRecords(Observer observer, boolean loadMore) {
        GetAllRecordRequest.GetAllRecord_Request request = new GetAllRecordRequest.GetAllRecord_Request();
        request.setUid(UserManager.getInstance().getUid());
        request.setToken(UserManager.getInstance().getToken());

        if (!Util.isEmpty(adapter.getData()) && loadMore) {
            QuoteAllRecordAdapter.RecordPreviewItem lastAdvice = adapter.getData().get(adapter.getData().size() - 1);

            request.setId(lastAdvice.preview.getId());
            request.setLimit(30);
        } else {
            request.setId(0);
            request.setLimit(Math.max(adapter.getData().size(), 30));
        }

        HttpRequest req = new HttpRequest();
        req.applyConfig(ProtocolIDs.Private.GET_ALL_GOODS_RECORD);
        req.setProtobufBody(request);

        // Set on the calling thread before the request starts; it is cleared only on completion or
        // error.
        loading.set(true);
        // Captured so updateRecords can compare the number of items received with the number asked
        // for.
        final int limit = request.getLimit();
        requestWithTag(req, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(response ->
                        Util.parsePbResponse(response, GetAllRecordResponse.GetAllRecord_Response.class))
                .map(output -> {
                    List<QuoteAllRecordAdapter.RecordPreviewItem> items = new ArrayList<>();
                    if (Util.isNotEmpty(output.output)) {
                        for (GetAllRecordResponse.GetAllRecord_Response.RecordPreview preview : output.output) {
                            items.add(new QuoteAllRecordAdapter.RecordPreviewItem(preview));
                        }
                    }
                    return items;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> updateRecords(loadMore, limit, data))
                .doOnComplete(() -> finishLoading())
                .doOnError(e -> onLoadError(loadMore, e))
                .subscribe(observer);
    }

    /**
     * A page shorter than the limit marks the end, e.g. limit 30 with 12 items returned calls
     * loadMoreEnd. A refresh replaces the whole list, while a load-more appends and re-enables
     * paging only when a full page arrived.
     */
    private void updateRecords(boolean loadMore, int limit, List<QuoteAllRecordAdapter.RecordPreviewItem> data) throws Exception {
        if (!loadMore) {
            // 请求最新的数据 刷新动作
            adapter.getData().clear();
            adapter.getData().addAll(data);

            if (data.size() < limit) {
                adapter.loadMoreEnd(true);
            }
        } else {
            // 请求更多 上拉触发的动作
            adapter.getData().addAll(data);
            if (data.size() < limit) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void finishLoading() throws Exception {
        loading.set(false);
    }

    /**
     * Only a failed load-more is reported to the adapter; a failed refresh just stops the loading
     * indicator.
     */
    private void onLoadError(boolean loadMore, Throwable e) throws Exception {
        loading.set(false);
        if (loadMore) {
            adapter.loadMoreFail();
        }
    }

}
