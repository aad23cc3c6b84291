/*
 * Loads and keeps the user's feedback topics, and opens a new topic by type. loadTopics pages
 * through mytopics with a viewState token that buildTopicList stores from each response, then
 * replaces or prepends topics and redraws the adapter. Both requests report to the caller as an
 * ApiResult whose code is 0 on success and -1 otherwise. initData must run first, since
 * buildTopicList writes into topics and adapter.
 */
package cn.galvizo.acg.act.my.feedback;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackLastIdResponse;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackListResponse;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackTopicModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈逻辑处理实现类
 */
public class FeedbackTopicListPresenter extends BaseViewModel {

    public FeedbackTopicAdapter adapter; // 会话列表适配器
    /**
     * Starts empty, so the first loadTopics always asks with direction 0.
     */
    public String viewState = ""; // 刷新列表标识
    public List<FeedbackTopicItem> topics; // 反馈会话列表

    public FeedbackTopicListPresenter() {

    }

    // 打开会话
    @SuppressLint("CheckResult")
    public void openTopic(int type, Observer<ApiResult> observer) {
        // Sends only the type. A result code other than 0, or a missing detail, becomes an
        // ApiResult with code -1. On success, detail goes to the observer as data.
        HttpRequest request = new HttpRequest();
        request.setProtocolId("user/feedback/OpenTopic");
        request.setContentType("application/json");
        JSONObject json = new JSONObject();
        json.put("type", type);
        request.setJsonBody(json.toJSONString());
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(request, tag)
                .observeOn(Schedulers.io())
                .flatMap(result -> {
                    FeedbackLastIdResponse response = JSON.parseObject(result.getBody(), FeedbackLastIdResponse.class);
                    return Observable.just(response);
                })
                .observeOn(Schedulers.io())
                .flatMap(r -> {
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    if (r != null && r.result.code == 0 && r.detail != null) {
                        result.code = 0;
                        result.data = r.detail;
                    }
                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    public void loadTopics(final int direction, Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("user/feedback/mytopics");
        request.setContentType("application/json");
        JSONObject json = new JSONObject();
        // Until a viewState is held, the given direction is ignored. loadTopics(1, …) on a fresh
        // presenter still asks with 0, which buildTopicList then treats as a full replace.
        int directionCompat = TextUtils.isEmpty(viewState) ? 0 : direction; // viewState - 刷新列表标识
        json.put("direction", directionCompat);
        json.put("viewState", viewState);
        json.put("pageSize", 50);
        request.setJsonBody(json.toJSONString());
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(request, tag)
                .observeOn(Schedulers.io())
                .flatMap(result -> {
                    try {
                        // Logs the raw body as UTF-8 text before parsing it.
                        Logger.log("sky feedback list:" + new String(result.getBody(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    FeedbackListResponse response = JSON.parseObject(result.getBody(), FeedbackListResponse.class);
                    return Observable.just(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> buildTopicList(directionCompat, response)) // 将请求返回信息转换成列表
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 构建话题列表
    private Observable buildTopicList(int direction, FeedbackListResponse response) throws Exception {
        // Runs on the main thread, because loadTopics switches there before this flatMap, so
        // topics and adapter are changed only on that thread.
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null && response.result.code == 0) {
            // Taken from every successful response, even when the list is empty or the direction
            // matches no branch below.
            viewState = response.result.viewState;
            List<FeedbackTopicModel> temp = response.detail.list;

            int len = (temp == null ? 0 : temp.size());
            List<FeedbackTopicItem> items = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                FeedbackTopicItem item = new FeedbackTopicItem();
                item.topic = temp.get(i);
                items.add(item);
            }

            // Direction 0 or a flush replaces the whole list, and direction 1 puts the new page in
            // front of the current topics. Any other direction without a flush leaves topics
            // unchanged.
            if (direction == 0 || response.detail.flush) {
                topics.clear();
                topics.addAll(items);
            } else if (direction == 1) {
                topics.addAll(0, items);
            }
            adapter.notifyDataSetChanged();

            // Also 0 when no topics came back.
            result.code = 0;
        }

        return Observable.just(result);
    }

    @Override
    public void initData() {

        // The adapter shares this list, so changes made by buildTopicList show after
        // notifyDataSetChanged.
        topics = new ArrayList<>();
        adapter = new FeedbackTopicAdapter(topics);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

}
