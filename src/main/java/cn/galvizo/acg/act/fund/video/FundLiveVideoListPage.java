/*
 * Pages a live video list from the "Fund/Video/Live" web API into a FundVideoAdapter. loadVideos
 * sends the viewState token from the last reply and a direction of 2 for more, 1 for a refresh
 * with rows present, or 0 for a first load. Replies become video items that are appended when
 * loading more, otherwise prepended. insertDateHeaders then rebuilds the list with a header before
 * each run of equal time labels. The loading flag is set for each request and cleared on
 * completion or error.
 */
package cn.galvizo.acg.act.fund.video;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fund.FundLiveVideoListResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundVideo;
import cn.galvizo.acg.share.m.EmptyCheckKt;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FundLiveVideoListPage extends BaseViewModel {
    @NotNull
    private final FundVideoAdapter adapter = new FundVideoAdapter(new ArrayList<>());

    @NotNull
    private String viewState = "";

    @NotNull
    private final ObservableBoolean loading = new ObservableBoolean(true);

    @NotNull
    public final FundVideoAdapter getAdapter() {
        return adapter;
    }

    @NotNull
    public final ObservableBoolean getLoading() {
        return loading;
    }

    @Override
    public void initData() {

    }

    public final void loadVideos(@NotNull Observer<Object> observer, boolean more) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Video/Live");
        JSONObject json = new JSONObject();

        if (Util.isNotEmpty(viewState)) {
            json.put("viewState", viewState);
        }

        if (more) {
            json.put("direction", 2);
        } else if (!Util.isEmpty(adapter.getData())) {
            json.put("direction", 1);
        } else {
            json.put("direction", 0);
        }

        // Set again for each call because onRequestComplete or onRequestError cleared it after the
        // previous one.
        loading.set(true);
        request.setJsonBody(json.toString());

        FundLiveVideoListPage page = this;
        requestWithTagThird(request, AppContextHolder.get())
                .flatMap(it -> parseVideoList(it))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> {
                    onVideosLoaded(page, more, it);
                })
                .doOnComplete(() -> {
                    onRequestComplete(page);
                })
                .doOnError(it -> {
                    onRequestError(page, it);
                })
                .subscribe(observer);
    }

    private static final ObservableSource<FundLiveVideoListResponse> parseVideoList(HttpRequest it) {
        return Util.parseWebResponse(it, FundLiveVideoListResponse.class);
    }

    private static final void onVideosLoaded(FundLiveVideoListPage page, boolean isMore, FundLiveVideoListResponse it) {
        String viewState = it.result.viewState;
        page.viewState = viewState;

        // A flush reply clears all rows first, so the items below become the whole list.
        if (it.detail.flush) {
            page.getAdapter().getData().clear();
        }

        if (isMore) {
            List<FundVideoAdapter.VideoItem> data = page.getAdapter().getData();
            List list = it.detail.list;
            List<FundVideoAdapter.VideoItem> list2 = new ArrayList<>(list.size());

            for (FundVideo item : (List<FundVideo>) list) {
                // New videos are built with item type 0; insertDateHeaders gives its headers type 2.
                list2.add(new FundVideoAdapter.VideoItem(item, 0));
            }

            data.addAll(list2);
        } else {
            List<FundVideoAdapter.VideoItem> data2 = page.getAdapter().getData();
            List list3 = it.detail.list;
            List<FundVideoAdapter.VideoItem> list4 = new ArrayList<>(list3.size());

            for (FundVideo item : (List<FundVideo>) list3) {
                list4.add(new FundVideoAdapter.VideoItem(item, 0));
            }

            // A refresh puts the newer items in front of the rows already shown.
            data2.addAll(0, list4);
        }

        List<FundVideoAdapter.VideoItem> data3 = page.getAdapter().getData();
        // Old headers are in the list too; insertDateHeaders drops them and builds new ones, so
        // headers never repeat after merging.
        page.insertDateHeaders(data3);
        page.getAdapter().notifyDataSetChanged();

        // end tells the adapter no more pages exist; otherwise it finishes this load and allows
        // the next.
        if (it.detail.end) {
            page.getAdapter().loadMoreEnd();
        } else {
            page.getAdapter().loadMoreComplete();
        }
    }

    private static final void onRequestComplete(FundLiveVideoListPage page) {
        page.getLoading().set(false);
    }

    private static final void onRequestError(FundLiveVideoListPage page, Throwable it) {
        page.getLoading().set(false);
    }

    /**
     * 插入日期头
     */
    public final void insertDateHeaders(@NotNull List<FundVideoAdapter.VideoItem> list) {
        if (EmptyCheckKt.isEmptyValue(list)) {
            return;
        }

        List<FundVideoAdapter.VideoItem> list2 = new ArrayList<>();
        String tempDate = "";

        // Type 2 items are the old headers and are skipped; items without a time label are kept
        // but get no header.
        for (FundVideoAdapter.VideoItem it : list) {
            if (it.getItemType() == 2) {
                continue;
            } else if (EmptyCheckKt.isEmptyValue(it.getTimeLabel())) {
                list2.add(it);
                continue;
            }

            String date = it.getTimeLabel();

            // Only the previous label is compared: labels A, A, B give header A, A, A, header B,
            // B, while A, B, A give three headers.
            if (!date.equals(tempDate)) {
                FundVideoAdapter.VideoItem item = new FundVideoAdapter.VideoItem(null, 2);
                item.setTimeLabel(it.getTimeLabel());
                list2.add(item);
                tempDate = date;
            }

            list2.add(it);
        }

        // When the list does not start with a header, its first item is given type 1.
        if (EmptyCheckKt.isNotEmptyValue(list2)) {
            if ((list2.get(0)).getItemType() != 2) {
                (list2.get(0)).setType(1);
            }
        }

        // Refilled in place so the adapter keeps the same list object.
        list.clear();
        list.addAll(list2);
    }
}
