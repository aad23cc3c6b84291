/*
 * Keeps study progress entries in a single enum instance, filled from the database when the enum
 * initialises. fetchProgress posts an empty JSON body to the StudyProgress protocol. On an
 * accepted response, handleResponse replaces the list and writes it back, so memory and database
 * stay in step; findProgress searches the cached list.
 */
package cn.galvizo.acg.helper;

import cn.galvizo.acg.data.protocol.webapi.StudyProgressResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 研修进度缓存
 */

public enum StudyProgressCache {

    //单例模式
    SINGLETON_INSTANCE,
    ;

    private List<StudyProgressResponse.StudyProgressInfo> list = new ArrayList<>();
    //key
    private static final String KEY_PROGRESS_DB = "key_study_progresss_back";

    StudyProgressCache() {
        // Reads KEY_PROGRESS_DB during enum initialisation; this works because that field is a
        // compile-time constant and is inlined.
        loadFromDb();
    }

    public static StudyProgressCache getInstance() {
        return StudyProgressCache.SINGLETON_INSTANCE;
    }

    public StudyProgressResponse.StudyProgressInfo findProgress(String code) {
        // Linear scan that returns the first entry whose key equals code; null for an empty code,
        // an empty list or no match.
        if (Util.isNotEmpty(code) && Util.isNotEmpty(list)) {
            // 遍历
            for (StudyProgressResponse.StudyProgressInfo study : list) {
                if (code.equals(study.key)) {
                    return study;
                }
            }
        }
        return null;
    }

    public void clear() {
        list.clear();
        // Persists the now-empty list so a later loadFromDb does not restore old entries.
        saveToDb();
    }

    public void loadFromDb() {
        list = Util.getDBHelper().getList(KEY_PROGRESS_DB, StudyProgressResponse.StudyProgressInfo.class);
    }

    public Observable<ApiResult> fetchProgress() {
        JSONObject body = new JSONObject();
        //发送http请求
        HttpRequest request = new HttpRequest();
        request.setJsonBody(body.toString());
        request.setContentType("application/json");
        request.setProtocolId("SmartInvestment/Strategy/StudyProgress");
        // Subscribes on the main thread, parses on io, and delivers results back on the main
        // thread.
        return RequestBuilder.requestWeb(request, AppContextHolder.getToken())
                .observeOn(Schedulers.io())
                .flatMap((HttpRequest result) -> handleResponse(result))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable handleResponse(HttpRequest result) throws Exception {
        // Only a priority value of zero leads to parsing; otherwise the cache is left as is.
        if (result.getPriority() == 0) {
            StudyProgressResponse tResponse = JSON.parseObject(result.getBody(), StudyProgressResponse.class);
            if (tResponse == null || tResponse.result.code != 0) {
                return Observable.just(new ApiResult());
            }
            list.clear();
            list.addAll(tResponse.detail);
            saveToDb();
        }
        // Every branch emits a fresh ApiResult, so subscribers get one item whether or not the
        // list changed.
        return Observable.just(new ApiResult());
    }

    public void saveToDb() {
        //保存数据库
        Util.getDBHelper().putList(KEY_PROGRESS_DB, list);
    }

}
