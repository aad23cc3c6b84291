/*
 * Runs a keyword search against the web API and keeps the current keyword, a loading flag and the
 * keyword list shown to the user. search records the keyword, posts a JSON body to
 * Search/Search/Search, parses the reply into a GlobalSearchResponse and drops it if the keyword
 * has changed since the request. It then builds an ApiResult on the main thread and replaces
 * keywordHistory with the response keys plus the searched keyword. loading is set true before the
 * request and false on error or completion, and initData must run before search.
 */
package cn.galvizo.acg.act.globalsearch;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.globalsearch.GlobalSearchResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchViewModel extends BaseViewModel {

    public ObservableField<String> keyword;//搜索关键词
    public List<String> keywordHistory;
    public ObservableBoolean loading;//正在加载数据

    @Override
    public void initData() {
        keyword = new ObservableField<>("");
        loading = new ObservableBoolean(true);
        keywordHistory = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static Observable<GlobalSearchResponse> parseResponse(HttpRequest result) {
        // new String(byte[]) decodes the body with the platform default charset before fastjson
        // parses it.
        String strJson = new String(result.getBody());
        return Observable.just(JSON.parseObject(strJson, GlobalSearchResponse.class));
    }

    private boolean isKeywordMatch(String keyword, GlobalSearchResponse response) throws Exception {
        // Compares the keyword the request was sent for with the current one. A newer search
        // overwrites this.keyword, so an older response is dropped and the observer gets no onNext
        // for it, only completion. The response argument is not used.
        return this.keyword.get().equals(keyword);
    }

    private ApiResult buildResult(String keyword, GlobalSearchResponse response) throws Exception {
        // Code 0 with response.detail as data. The keys list always ends up containing the
        // keyword: detail.keys ["a","b"] with keyword "c" gives ["a","b","c"], and with keyword
        // "a" it stays ["a","b"].
        ApiResult ret = new ApiResult(0);
        ret.data = response.detail;

        List<String> keys = new ArrayList<>();
        if (Util.isNotEmpty(response.detail.keys)) {
            keys.addAll(response.detail.keys);
        }
        if (!keys.contains(keyword)) {
            keys.add(keyword);
        }
        this.keywordHistory.clear();
        this.keywordHistory.addAll(keys);

        return ret;
    }

    private void onSearchError(Throwable error) throws Exception {
        // doOnError only clears loading; the error still reaches the caller's observer.
        error.printStackTrace();
        loading.set(false);
    }

    private void onSearchComplete() throws Exception {
        loading.set(false);
    }

    public void search(String keyword, String category, Observer<ApiResult> observer) {
        String taskTag = AppContextHolder.createTag();
        this.keyword.set(keyword);
        // Until the response arrives, the history shows only the keyword being searched.
        this.keywordHistory.clear();
        this.keywordHistory.add(keyword);

        JSONObject json = new JSONObject();
        json.put("keywords", keyword);
        // The category is sent only when it is non-empty, so an empty category searches across all
        // categories.
        if (Util.isNotEmpty(category))
            json.put("category", category);

        HttpRequest history = new HttpRequest();
        history.setPath("Search/Search/Search");
        history.setContentType("application/json");
        history.setJsonBody(json.toJSONString());

        // loading is set before subscribing, so the flag is already true when the request starts.
        loading.set(true);
        requestWithTagThird(history, taskTag)
                .flatMap(GlobalSearchViewModel::parseResponse)
                .filter(response -> isKeywordMatch(keyword, response))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> buildResult(keyword, response))
                .doOnError(this::onSearchError)
                .doOnComplete(this::onSearchComplete)
                .subscribe(observer);
    }
}
