/*
 * Loads two live-room lists and a set of advertisements for the focus screen. loadAll requests
 * room types 2 and 1 in parallel and zips the two results. It then rebuilds the adapter's data on
 * the main thread as up to two groups, each a header entry followed by room entries, and switches
 * the loading flag off when the stream completes or fails. loadAds fetches ads for location
 * "kdlbtp" and replaces adList. initData creates the adapter, the loading flag and adList, and
 * these methods depend on them.
 */
package cn.galvizo.acg.act.focus;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.ad.AdResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FocusViewModel extends BaseViewModel {

    public FocusJiePanAdapter adapter;
    public ObservableBoolean loading;
    public List<AdvertisementsInfo> adList;

    /**
     * Returns the pipeline without subscribing so that loadAll can combine two of them. Parsing is
     * observed on the io scheduler, and the result is not moved to the main thread here.
     */
    public Observable<LiveRoomListResponse> fetchRoomList(int type) {
        HttpRequest request = new HttpRequest<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);

        request.setProtocolId("SmartInvestment/LiveRoom/List");
        request.setJsonBody(jsonObject.toJSONString());

        return requestWithTagThird(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap((Function<HttpRequest, ObservableSource<LiveRoomListResponse>>) result -> Util.parseWebResponse(result, LiveRoomListResponse.class));
    }

    public void loadAds(Observer<ApiResult> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("location", "kdlbtp");

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("message/activity/Advertisements");
        request.setJsonBody(jsonObject.toJSONString());

        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap((Function<HttpRequest, ObservableSource<AdResponse>>) result -> Util.parseWebResponse(result, AdResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<AdResponse, ObservableSource<ApiResult>>) this::handleAdResponse).subscribe(observer);
    }

    /**
     * Emits exactly one ApiResult. The code is 0 when the response and its detail are non-null, in
     * which case adList is replaced and may end up empty. Otherwise the code is -1 and adList is
     * left as it was. It runs after observeOn(main), so adList changes on the main thread.
     */
    private Observable handleAdResponse(AdResponse adResponse) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (adResponse != null && adResponse.detail != null) {
            result.code = 0;
            adList.clear();
            if (adResponse.detail.size() > 0) {
                adList.addAll(adResponse.detail);
            }
        }

        return Observable.just(result);
    }

    /**
     * Sets loading before the requests start. zip emits only after both room requests have
     * produced a value, so a failure in either one fails the whole load.
     */
    public void loadAll(Observer observer) {
        loading.set(true);
        // The result of fetchRoomList(2) becomes responses[0], which forms the first group, and
        // the result of fetchRoomList(1) becomes responses[1].
        Observable.zip(fetchRoomList(2),
                fetchRoomList(1),
                new BiFunction<LiveRoomListResponse, LiveRoomListResponse, LiveRoomListResponse[]>() {
                    @Override
                    public LiveRoomListResponse[] apply(LiveRoomListResponse fixWinRes, LiveRoomListResponse fixVertRes) throws Exception {
                        return new LiveRoomListResponse[]{fixWinRes, fixVertRes};
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::buildRoomItems)
                .doOnComplete(this::hideLoading)
                .doOnError(this::onLoadError)
                .subscribe(observer);
    }

    /**
     * Clears and rebuilds the list. Each non-empty response adds a type-0 header with a title,
     * then one entry per room: type 1 in the first group and type 2 in the second. Only the last
     * room of each group has isLastInGroup set. Example: three rooms in the first response and
     * none in the second give four entries, a header plus three rooms, with the third marked last.
     */
    private void buildRoomItems(LiveRoomListResponse[] responses) throws Exception {
        adapter.getData().clear();

        LiveRoomListResponse res1 = responses[0];
        if (res1 != null && Util.isNotEmpty(res1.detail)) {
            LiveRoomItemEntry entry = new LiveRoomItemEntry();
            entry.title = "策略解盘";
            entry.type = 0;
            adapter.getData().add(entry);

            for (int i = 0; i < res1.detail.size(); i++) {
                LiveRoomItemEntry roomEntry = new LiveRoomItemEntry();
                roomEntry.liveRoom = res1.detail.get(i);
                roomEntry.isLastInGroup = i == res1.detail.size() - 1;
                roomEntry.type = 1;
                adapter.getData().add(roomEntry);
            }
        }

        LiveRoomListResponse res2 = responses[1];
        if (res2 != null && Util.isNotEmpty(res2.detail)) {
            LiveRoomItemEntry entry = new LiveRoomItemEntry();
            entry.title = "益圈圈解盘";
            entry.type = 0;
            adapter.getData().add(entry);

            for (int i = 0; i < res2.detail.size(); i++) {
                LiveRoomItemEntry roomEntry = new LiveRoomItemEntry();
                roomEntry.liveRoom = res2.detail.get(i);
                roomEntry.isLastInGroup = i == res2.detail.size() - 1;
                roomEntry.type = 2;
                adapter.getData().add(roomEntry);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on completion; onLoadError clears the same flag on failure, so both ways the stream can
     * end reset it.
     */
    private void hideLoading() throws Exception {
        loading.set(false);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    @Override
    public void initData() {
        adapter = new FocusJiePanAdapter(new ArrayList<>());
        // Starts true, so the loading state shows before the first loadAll.
        loading = new ObservableBoolean(true);
        adList = new ArrayList<>();
    }
}
