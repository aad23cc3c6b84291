/*
 * Holds the state for a four-tab daily course list and loads its courses and sub-tag lists.
 * initData must run first, because it creates the observable fields and the adapter and builds the
 * sub-tag lists from cached JSON or, failing that, a bundled asset. loadCourses sends the selected
 * date, the current tab's tag and that tab's sub-tag id. It parses the reply on an IO thread, then
 * replaces the shared courses list on the main thread. fetchSubTags only stores the sub-tag JSON
 * for a later loadSubTags run, and loadAdvertisements fetches ads after the timer emits.
 */
package cn.galvizo.acg.act.learn.daily;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.learn.video.DailyAdapter;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseRes;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.DailySubTagInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailySubTagResponse;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DailyViewModel extends BaseViewModel {
    public ObservableBoolean emptyState;
    public ObservableInt tabIndex;
    public ObservableArrayList<DailyCourseInfo> courses;
    public long selectedDate;
    public DailyAdapter adapter;
    /**
     * Keyed only by "jpch", "cl" and "zbxx"; the "szzb" tab gets no sub-tag list.
     */
    public HashMap<String, List<DailySubTagInfo>> subTagsByTag;
    /**
     * Indexed by tabIndex, so tab order is fixed here; loadCourses relies on the same order to
     * pick subTagIds[0..3].
     */
    public final String[] tagIds = new String[]{"szzb", "jpch", "cl", "zbxx"};

    /**
     * Entry i holds the selected sub-tag id for tagIds[i]; loadSubTags resets all four to "0".
     */
    public String[] subTagIds;

    public boolean loading;

    public List<AdvertisementsInfo> advertisements;

    /**
     * The result keeps null courses unless the reply has code 0, carries a non-empty list, and its
     * request tag still equals the current tab's tag. A reply that arrives after the user switched
     * tabs is therefore dropped. For example, a "jpch" reply with three courses gets item types 0,
     * 1, 1, while every "szzb" item gets 2 and every "zbxx" item gets 3.
     */
    private Observable<CourseResult> parseCourses(final HttpRequest it) throws Exception {
        DailyCourseResponse response = (DailyCourseResponse) JSON.parseObject(it.getBody(), DailyCourseResponse.class);
        CourseResult result = new CourseResult();
        if (response.result.code == 0 && Util.isNotEmpty(it.getTag()) && it.getTag().equals(tagIds[tabIndex.get()])) {
            DailyCourseRes res = response.detail;
            if (res != null && Util.isNotEmpty(res.list)) {
                List<DailyCourseInfo> infos = new ArrayList<>();
                for (int i = 0; i < response.detail.list.size(); i++) {
                    if ("szzb".equals(it.getTag())) {
                        response.detail.list.get(i).itemType = 2;
                    } else {
                        if ("zbxx".equals(it.getTag())) {
                            response.detail.list.get(i).itemType = 3;
                            // Records which "zbxx" sub-tag was selected at the moment the reply is
                            // parsed.
                            response.detail.list.get(i).requstSubTagId = subTagIds[3];
                        } else {
                            response.detail.list.get(i).itemType = i == 0 ? 0 : 1;
                        }
                    }
                    // Stamps each item with the tag of the request that fetched it.
                    response.detail.list.get(i).tagId = it.getTag();
                    infos.add(response.detail.list.get(i));
                }
                result.courses = infos;
            }
        }

        return Observable.just(result);
    }

    public void loadAdvertisements(Observer<List<AdvertisementsInfo>> observer) {
        // Each emission of the timer triggers an ad fetch for "xuexi" on a computation thread, and
        // the list is delivered to the observer on the main thread.
        trackTimer(AppContextHolder.getContext())
                .observeOn(Schedulers.computation())
                .flatMap(count -> Observable.just(AdManager.getAds("xuexi")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * parseCourses always passes a non-null result, so the code here ends up 0. A result with no
     * courses leaves the current list untouched, which means the previous content stays visible.
     * This step runs on the main thread because courses is the list the adapter displays.
     */
    private Observable<ApiResult> applyCourses(CourseResult result) throws Exception {
        ApiResult apiResult = new ApiResult();
        apiResult.code = -1;
        if (result != null) {
            apiResult.code = 0;
            if (Util.isNotEmpty(result.courses)) {
                courses.clear();
                courses.addAll(result.courses);
            }
        }

        return Observable.just(apiResult);
    }

    /**
     * Prefers the JSON cached by fetchSubTags and falls back to the asset file when the cache is
     * missing, unparsable or empty.
     */
    private void loadSubTags() {
        String json = Util.getDBHelper().getString("g_key_learn_daily_sub_tags", null);
        List<DailySubTagInfo> subTags = null;
        subTags = parseSubTags(json);
        if (Util.isEmpty(subTags)) {
            String jsonConfig = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_learn_daily_subtags.json");
            subTags = parseSubTags(jsonConfig);
        }

        List<DailySubTagInfo> jpchSubTags = new ArrayList<>();
        List<DailySubTagInfo> clSubTags = new ArrayList<>();
        List<DailySubTagInfo> zbxxSubTags = new ArrayList<>();
        // The same "综合" instance with id "0" heads all three lists, so index 0 of each list is
        // always this default.
        DailySubTagInfo defaultTag = new DailySubTagInfo();
        defaultTag.showName = "综合";
        defaultTag.subTagId = "0";
        jpchSubTags.add(defaultTag);
        clSubTags.add(defaultTag);
        zbxxSubTags.add(defaultTag);

        if (Util.isNotEmpty(subTags)) {
            for (DailySubTagInfo subTag : subTags) {
                // Entries without a showName, or whose tagId is none of the three keys, are
                // dropped.
                if (Util.isNotEmpty(subTag.showName)) {
                    if ("jpch".equals(subTag.tagId)) {
                        jpchSubTags.add(subTag);
                    } else if ("cl".equals(subTag.tagId)) {
                        clSubTags.add(subTag);
                    } else if ("zbxx".equals(subTag.tagId)) {
                        zbxxSubTags.add(subTag);
                    }
                }
            }
        }

        subTagsByTag = new HashMap<>();
        subTagsByTag.put("jpch", jpchSubTags);
        subTagsByTag.put("cl", clSubTags);
        subTagsByTag.put("zbxx", zbxxSubTags);

        subTagIds = new String[4];
        // Every tab starts on the default sub-tag "0".
        subTagIds[0] = subTagIds[1] = subTagIds[2] = subTagIds[3] = defaultTag.subTagId;
    }

    /**
     * Returns null for empty input, a parse failure, or an empty detail list, so the caller's
     * single isEmpty check covers all three cases.
     */
    private List<DailySubTagInfo> parseSubTags(String json) {
        try {
            List<DailySubTagInfo> subTags = null;
            if (Util.isNotEmpty(json)) {
                DailySubTagResponse response = JSON.parseObject(json, DailySubTagResponse.class);
                if (response != null && Util.isNotEmpty(response.detail)) {
                    subTags = response.detail;
                }
            }

            return subTags;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadCourses(final Observer<ApiResult> callback) {
        JSONObject obj = new JSONObject();
        // Sends "0" when no positive date is selected; otherwise it sends the date formatted with
        // the day pattern.
        obj.put("date", selectedDate > 0 ? DateUtils.formatInfoDate(selectedDate, DateUtils.mFormatDayY_M_D) : "0");
        final String tagId = tagIds[tabIndex.get()];
        obj.put("tagId", tagId);
        // Each tag maps to its own slot in subTagIds, in the same order as tagIds.
        if ("szzb".equals(tagId)) {
            obj.put("subTagId", subTagIds[0]);
        }else if ("jpch".equals(tagId)) {
            obj.put("subTagId", subTagIds[1]);
        } else if ("cl".equals(tagId)) {
            obj.put("subTagId", subTagIds[2]);
        } else if ("zbxx".equals(tagId)) {
            obj.put("subTagId", subTagIds[3]);
        }

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/CourseSchedule");
        request.setJsonBody(obj.toJSONString());
        request.setContentType("application/json");
        // The tag travels with the reply, so parseCourses can reject replies for a tab that is no
        // longer current.
        request.setTag(tagId);

        // Parsing runs on the IO scheduler and applyCourses on the main thread, so the callback is
        // invoked on the main thread after the list has been updated.
        RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(this::parseCourses)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::applyCourses)
                .subscribe(callback);
    }

    /**
     * 子类型
     */
    public void fetchSubTags(final Observer<ApiResult> callback) {
        // Sends an empty JSON object as the request body.
        JSONObject obj = new JSONObject();
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/CourseSubTag");
        request.setJsonBody(obj.toJSONString());
        request.setContentType("application/json");

        RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(it -> {
                    // Only a reply with priority 0 is cached. The stored body is read by
                    // loadSubTags the next time initData runs, not immediately.
                    if (it != null && it.getPriority() == 0) {
                        try {
                            String json = new String(it.getBody(), "UTF-8");
                            if (Util.isNotEmpty(json)) {
                                Util.getDBHelper().putString("g_key_learn_daily_sub_tags", json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Emits an empty ApiResult whether or not caching succeeded, so the callback
                    // cannot tell the two cases apart.
                    return Observable.just(new ApiResult());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void initData() {
        // Order matters here: the fields must exist before loadSubTags runs. The adapter receives
        // the same courses list, so applyCourses's clear and addAll drive what the adapter shows.
        loading = false;
        selectedDate = DateUtils.getTimestampFixed();
        emptyState = new ObservableBoolean(false);
        tabIndex = new ObservableInt(0);
        courses = new ObservableArrayList<>();
        adapter = new DailyAdapter(courses);

        loadSubTags();
    }

    /**
     * A null courses field means there is nothing to apply.
     */
    private class CourseResult {
        public List<DailyCourseInfo> courses;
    }
}
