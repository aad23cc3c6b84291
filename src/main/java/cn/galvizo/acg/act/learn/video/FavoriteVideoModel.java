/*
 * Loads the user's favorite videos into FavoriteVideoAdapter page by page, using a viewState
 * cursor that each response returns and the next request sends back. loadFavorites raises loading,
 * parses on an io thread and applies the page on the main thread. loading drops again on
 * completion or error. initData must run first, since it creates the adapter and the loading flag.
 */
package cn.galvizo.acg.act.learn.video;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnFavoriteVideoResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FavoriteVideoModel extends BaseViewModel {
    public ObservableBoolean loading;
    /**
     * Cursor from the last response, null until one arrives.
     */
    private String viewState;
    public FavoriteVideoAdapter adapter;

    /**
     * A flush response clears the list first. Load-more pages go to the end and refresh pages to
     * the front, so a refresh without flush keeps older rows below the new ones.
     */
    private void appendFavorites(boolean loadMore,LearnFavoriteVideoResponse response) throws Exception{
        viewState = response.result.viewState;
        if (response.detail.flush){
            adapter.getData().clear();
        }
        if (loadMore) {
            adapter.getData().addAll(response.detail.list);
        } else {
            adapter.getData().addAll(0,response.detail.list);
        }

        if (response.detail.end) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    private void onLoadError(Throwable throwable) throws Exception{
        loading.set(false);
    }

    private void onLoadFinished() throws Exception{
        loading.set(false);
    }

    public void loadFavorites(Observer observer,boolean loadMore){
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Learning/FavoriteVideos");
        JSONObject body = new JSONObject();
        if (Util.isNotEmpty(viewState)){
            body.put("viewState", viewState);
        }
        if (loadMore) {
            body.put("direction", 2);
        } else {
            // Direction is 2 for load-more, 1 for a refresh that has a cursor, and 0 for the first
            // request, which sends no viewState.
            body.put("direction", Util.isNotEmpty(viewState) ? 1 : 0);
        }
        request.setJsonBody(body.toJSONString());
        loading.set(true);
        requestWithTagThird(request, AppContextHolder.get())
                .observeOn(Schedulers.io())

                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, LearnFavoriteVideoResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> appendFavorites(loadMore, response))
                .doOnError(throwable -> onLoadError(throwable))
                .doOnComplete(() -> onLoadFinished())
                .subscribe(observer);
    }

    @Override
    public void initData() {
        adapter = new FavoriteVideoAdapter(new ArrayList<>());
        // Starts true, before any request has been made.
        loading = new ObservableBoolean(true);
    }
}
