/*
 * Fetches a list of timed alarms from a web endpoint and shows each alarm's web content in a
 * dialog once its start time arrives. The path is loadAlarmList, then scheduleAlarms, which
 * cancels every pending alarm and starts one RxJava timer per entry through scheduleAlarm. When a
 * timer fires on the main thread, showLearnBookDialog opens the dialog over the top activity.
 * Pending timers live in a concurrent map keyed by generated strings, so cancelAllAlarms can
 * dispose them.
 */
package cn.galvizo.acg.helper;

import android.app.Activity;

import app.dialog.WebAdDialog;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.AlarmlistResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 预约推送
 */
public enum  AlarmScheduler {
    /**
     * The single enum constant makes the scheduler a process-wide singleton.
     */
    INSTANCE;

    /**
     * An entry is added when a timer is subscribed and removed when it fires or when
     * cancelAllAlarms clears the map.
     */
    private Map<String, PendingAlarm> map = new ConcurrentHashMap<>();

    /**
     * Pairs an alarm's data with its timer subscription so the timer can be cancelled later.
     */
    private class PendingAlarm {
        public AlarmlistResponse.AlarmInfo alarmInfo;
        public Disposable disposable;

        public PendingAlarm(AlarmlistResponse.AlarmInfo alarmInfo, Disposable disposable) {
            this.alarmInfo = alarmInfo;
            this.disposable = disposable;
        }
    }

    /**
     * The delay in milliseconds is startTime minus the corrected current time: a start of 10000 at
     * time 4000 gives a 6000 ms timer. A start at or before now schedules and tracks nothing.
     */
    private void scheduleAlarm(String key, AlarmlistResponse.AlarmInfo alarmInfo) {
        long delay = alarmInfo.startTime - DateUtils.getTimestampFixed();
        if (delay <= 0) {
            return;
        }

        // doOnSubscribe stores the entry before the timer can fire, so onNext finds it; a disposed
        // timer never emits.
        Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> trackAlarm(key, alarmInfo, disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // The entry is looked up afresh, so an alarm already cleared from the map
                        // shows nothing.
                        if (Util.isNotEmpty(key)) {
                            PendingAlarm pa = map.get(key);
                            if (null == pa) {
                                return;
                            }
                            AlarmlistResponse.AlarmInfo alarmInfo = pa.alarmInfo;
                            if (null == alarmInfo) {
                                return;
                            }
                            showLearnBookDialog(alarmInfo);

                            // Removing the entry after showing keeps the map limited to pending
                            // alarms.
                            map.remove(key);
                        }
                    }
                });
    }

    /**
     * Shows the dialog only if the alarm has not passed expireTime, a top activity exists and the
     * screen is portrait; otherwise the alarm is dropped without a retry.
     */
    private void showLearnBookDialog(AlarmlistResponse.AlarmInfo alarmInfo) {
        if (null == alarmInfo) {
            return;
        }
        if (DateUtils.getTimestampFixed() > alarmInfo.expireTime) {
            // 超过了显示结束日期
            return;
        }
        Activity topAct = ActivityUtils.getTopAct();
        if (null == topAct) {
            return;
        }

        if (!Util.isScreenPortrait()) {
            return;
        }

        WebAdDialog dialog = new WebAdDialog(topAct, alarmInfo.contentUrl, null);
        dialog.showDialog();
        // The callbacks log show and close analytics events tagged with the content URL.
        dialog.loadWithCallback(new WebAdDialog.WebAdCallback() {

            @Override
            public void onShow() {
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Main_Home_showLearnBookDialog,
                        PageId.getInstance().Main_Home,
                        AnalysisUtil.getJsonString("url", alarmInfo.contentUrl));

            }

            @Override
            public void onClose() {
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Main_Home_closeLearnBookDialog,
                        PageId.getInstance().Main_Home,
                        AnalysisUtil.getJsonString("url", alarmInfo.contentUrl));
            }
        });
    }

    /**
     * A null or empty list leaves the current alarms running; a non-empty list replaces all of
     * them.
     */
    private void scheduleAlarms(AlarmlistResponse.AlarmInfo[] alarmInfos) {
        if (Util.isEmpty(alarmInfos)) {
            return;
        }
        // 清空所有预约
        cancelAllAlarms();
        for (int i = 0; i < alarmInfos.length; i++) {
            // Keys are the current millis plus the index, so they differ within one call: three
            // alarms at time 1000 get keys 1000, 1001 and 1002.
            scheduleAlarm(String.valueOf(System.currentTimeMillis() + i), alarmInfos[i]);
        }
    }

    /**
     * An empty key leaves the timer untracked, so it cannot be cancelled and onNext ignores it.
     */
    private void trackAlarm(String key, AlarmlistResponse.AlarmInfo alarmInfo, Disposable disposable) throws Exception {
        if (Util.isNotEmpty(key)) {
            map.put(key, new PendingAlarm(alarmInfo, disposable));
        }
    }

    public static AlarmScheduler getInstance() {
        return INSTANCE;
    }

    public void cancelAllAlarms() {
        // Each stored timer is disposed before the map is emptied; ConcurrentHashMap allows
        // iterating while other threads add entries.
        for (Map.Entry<String, PendingAlarm> entry : map.entrySet()) {
            PendingAlarm pa = entry.getValue();
            if (null != pa) {
                if (null != pa.disposable) {
                    pa.disposable.dispose();
                }
            }
        }
        map.clear();
    }

    public void loadAlarmList() {
        // The request body is an empty JSON object, and the request tag is the current time in
        // millis.
        JSONObject jsonObject = new JSONObject();
        HttpRequest request = new HttpRequest();
        request.setProtocolId("message/alarm/alarmlist");
        request.setJsonBody(jsonObject.toJSONString());
        request.setContentType("application/json");
        RequestBuilder
                .requestWeb(request, System.currentTimeMillis() + "")
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    // The result gets code 0 and the detail array only when the server result code
                    // is 0; any other code maps to -1 with no data.
                    AlarmlistResponse alarmlistResponse = JSON.parseObject(httpResponse.getBody(), AlarmlistResponse.class);
                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;
                    if (alarmlistResponse.result.code == 0) {
                        apiResult.code = 0;
                        apiResult.data = alarmlistResponse.detail;
                    }
                    return Observable.just(apiResult);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        // Alarms are scheduled only for a successful response with a non-empty
                        // array; the cast expects detail to be an AlarmInfo array.
                        if (apiResult.code == 0 && Util.isNotEmpty(apiResult.data)) {
                            AlarmlistResponse.AlarmInfo[] alarmInfos = (AlarmlistResponse.AlarmInfo[])apiResult.data;
                            scheduleAlarms(alarmInfos);
                        }
                    }
                });
    }
}
