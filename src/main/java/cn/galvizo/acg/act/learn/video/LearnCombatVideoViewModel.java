/*
 * Keeps the state for a paged list of courses filtered by one video category: two adapters, the
 * paging cursor lastDate and a loading flag. initData must run first, because it creates the
 * adapters and the flag that the other methods use. loadCourses posts a request with the category
 * codes and the cursor and parses the reply off the main thread. handleCourseResponse then fills
 * the course adapter on the main thread and reports a load state to the caller's observer.
 * applySelectedTag parses a category group from JSON and pushes its sub-categories and edit mode
 * into the adapters.
 */
package cn.galvizo.acg.act.learn.video;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class LearnCombatVideoViewModel extends BaseViewModel {

    public LearnCombatVideoAdapter courseAdapter;
    public LearnCombatVideoCategoryHeaderAdapter categoryHeaderAdapter;

    /**
     * Paging cursor sent as date; empty means the first page, and it only moves forward when a
     * reply holds at least one course.
     */
    public String lastDate;
    public ObservableBoolean loading;

    public VideoCategoryGroup selectedTag;

    private void onCourseComplete() throws Exception {
        loading.set(false);
    }

    private void onCourseError(Throwable t) throws Exception {
        loading.set(false);
    }

    private ApiResult handleCourseResponse(boolean isRefresh, DailyCourseResponse response) throws Exception {
        ApiResult ret = new ApiResult(0);
        List<DailyCourseInfo> list = response.detail.list;
        // A refresh replaces the list and always reports SUCCESS. A load-more reports NO_MORE_DATA
        // when fewer than the 20 requested come back: 12 courses are still appended but paging
        // stops, and 0 courses leave lastDate unchanged.
        if (isRefresh) {
            courseAdapter.getData().clear();
            ret.state = LoadState.SUCCESS;
        } else {
            // 不足一页时表示没有更多数据
            if (Util.lengthEx(list) < 20) {
                ret.state = LoadState.NO_MORE_DATA;
            } else {
                ret.state = LoadState.SUCCESS;
            }
        }
        if (Util.lengthEx(list) > 0) {
            courseAdapter.getData().addAll(list);
            lastDate = response.detail.lastDate;
        }
        courseAdapter.notifyDataSetChanged();
        return ret;
    }

    public void loadCourses(Observer<ApiResult> observer, VideoCategory videoCategory, boolean isRefresh) {
        if (videoCategory == null) {
            observer.onError(new ApiException(-1));
            return;
        }

        // A refresh restarts from the first page by clearing the cursor; a load-more reuses the
        // cursor from the last reply.
        lastDate = isRefresh ? "" : lastDate;

        // 请求参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("date", lastDate);
        jsonObject.put("tagId", videoCategory.parentTagCode);
        jsonObject.put("subTagId", videoCategory.tagCode);
        jsonObject.put("limit", 20);
        jsonObject.put("ver", 1);

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Learning/CourseSchedule");
        request.setJsonBody(jsonObject.toJSONString());
        request.setContentType("application/json");

        String url = AppContextHolder.getServerUrl();

        loading.set(true);

        // Parsing runs on an io thread, and handling moves to the main thread because it changes
        // the adapter; loading is cleared on either error or completion.
        requestWithTagThird(request, url)
                .observeOn(Schedulers.io())
                .flatMap(text -> Util.parseWebResponse(text, DailyCourseResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(dailyCourseResponse -> handleCourseResponse(isRefresh, dailyCourseResponse))
                .doOnError(this::onCourseError)
                .doOnComplete(this::onCourseComplete)
                .subscribe(observer);
    }

    public static boolean isSameTag(VideoCategory tag1, VideoCategory tag2) {
        return tag1 != null && tag2 != null && tag1.parentTagCode.equals(tag2.parentTagCode) && tag1.tagCode.equals(tag2.tagCode);
    }

    public void applySelectedTag(String json, String selectedCode) {
        try {
            selectedTag = JSON.parseObject(json, VideoCategoryGroup.class);
            categoryHeaderAdapter.updateCategories(selectedTag.subTags);
            categoryHeaderAdapter.selectCategoryByKey(selectedCode);

            // The parent code system turns edit mode off and marks all courses selected; any other
            // code turns edit mode on and leaves them unselected.
            courseAdapter.setEditMode(!"system".equals(selectedTag.selected.tagCode));
            courseAdapter.setAllSelected("system".equals(selectedTag.selected.tagCode));

            categoryHeaderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        lastDate = "";
        courseAdapter = new LearnCombatVideoAdapter(new ArrayList<>());
        loading = new ObservableBoolean(true);

        categoryHeaderAdapter = new LearnCombatVideoCategoryHeaderAdapter(new ArrayList<>());
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }
}
