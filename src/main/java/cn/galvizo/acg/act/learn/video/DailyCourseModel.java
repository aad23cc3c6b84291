/*
 * Fetches a day-by-day course schedule for tagId, turns it into one flat list of date header rows
 * and course rows, and keeps that list in courses, which DailyAdapter displays. loadCourses sends
 * the request with a date cursor. parseCourseResponse builds the rows on an io thread, and
 * applyCourseResult then replaces or extends courses on the main thread and reports an ApiResult
 * to the caller's observer. The request tag carries the LoadState through the chain, and lastDate
 * carries the paging cursor from one response to the next request. initData must run first, since
 * it creates refreshType, courses and the adapter.
 */
package cn.galvizo.acg.act.learn.video;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DailyCourseModel extends BaseViewModel {
    public boolean loading;
    /**
     * LoadState of the most recent loadCourses call, set before its request starts.
     */
    public ObservableInt refreshType;
    /**
     * Backing list shared with the adapter; only applyCourseResult changes it, and that step runs
     * on the main thread.
     */
    public ObservableArrayList<DailyCourseInfo> courses;
    /**
     * Paging cursor from the last parsed response, sent as date only for load-more; it is
     * overwritten even when that response has no rows.
     */
    private String lastDate;
    /**
     * Sent as the tagId request field and copied onto every course row.
     */
    public String tagId = "szzb";
    public DailyAdapter adapter;

    /**
     * Hands parsed rows from the io-thread step to the main-thread step. requestTag is the
     * LoadState as a string, and items stays null when the response list is empty.
     */
    private class DailyCourseResult {
        public String requestTag;
        public List<DailyCourseInfo> items;
        public String lastDate;
    }

    @Override
    public void initData() {
        loading = false;
        refreshType = new ObservableInt(LoadState.LOAD_INITIAL);
        courses = new ObservableArrayList<>();
        adapter = new DailyAdapter(courses);
    }


    /**
     * Groups the response rows by calendar day. Example, in server order: c1 yesterday, c2 and c3
     * today, c4 tomorrow gives headerToday, c2, c3, headerYesterday, c1, headerTomorrow, c4,
     * because today's block is moved to the top while the rest keep their order. A header goes
     * before the first row of each response and wherever a row's day differs from the previous
     * row's, so every response begins with its own header.
     */
    private Observable<DailyCourseResult> parseCourseResponse (HttpRequest httpRequest) throws Exception{
        DailyCourseResponse response = JSON.parseObject(httpRequest.getBody(),DailyCourseResponse.class);
        // A non-zero code or a missing detail becomes an ApiException error, which reaches the
        // observer's onError and skips applyCourseResult.
        if (response.result.code == 0 && response.detail != null){
            DailyCourseResult result = new DailyCourseResult();
            result.lastDate = response.detail.lastDate;
            result.requestTag = httpRequest.getTag();
            if (Util.isNotEmpty(response.detail.list)) {
                List<DailyCourseInfo> items = new ArrayList<>();
                List<DailyCourseInfo> headSidItems = new ArrayList<>();
                for (int i = 0; i < response.detail.list.size(); i++) {
                    long startTime = response.detail.list.get(i).startTime;
                    String a_date = DateUtils.formatInfoDate(startTime, DateUtils.mFormatDayY_M_D);
                    DailyCourseInfo head = null;
                    if (i == 0) {
                        head = buildDateHeader(startTime);
                    } else {
                        long formerTime = response.detail.list.get(i - 1).startTime;
                        String b_date = DateUtils.formatInfoDate(formerTime, DateUtils.mFormatDayY_M_D);
                        // If this row's day cannot be formatted, it gets no header.
                        if (a_date != null && !a_date.equals(b_date)) {
                            head = buildDateHeader(startTime);
                        }
                    }
                    DailyCourseInfo content = response.detail.list.get(i);
                    // In this class itemType 2 marks a course row and 4 a date header; the image
                    // flag is cleared here and set again below for at most one row.
                    content.itemType = 2;
                    content.tagId = tagId;
                    content.isShowImg = false;
                    // 今天归到置顶数组中
                    if(DateUtils.isToday(startTime)){
                        // Today's header and rows collect in their own list so they can be placed
                        // first.
                        if (head != null) {
                            headSidItems.add(head);
                        }
                        headSidItems.add(content);
                    }else{
                        if (head != null) {
                            items.add(head);
                        }
                        items.add(content);
                    }
                }
                // 将头部置顶数组加入到列表中
                if(Util.isNotEmpty(headSidItems)){
                    items.addAll(0,headSidItems);
                }
                // 刷新时，需要控制第一个item显示图片
                if(String.valueOf(LoadState.LOAD_REFRESH).equals(result.requestTag) && Util.isNotEmpty(items)){
                    // 找到第一个内容类型的item，显示图片
                    for (int i = 0; i < items.size(); i++){
                        // Only on refresh does the first course row, skipping headers, show its
                        // image; load-more pages add none.
                        if(items.get(i).itemType == 2){
                            items.get(i).isShowImg = true;
                            break;
                        }
                    }
                }
                result.items = items;
            }
            return Observable.just(result);
        }else{
            return Observable.error(new ApiException(-1,"no data error"));
        }
    }

    /**
     * Runs on the main thread. It returns state 0 when rows were added and 101 when the response
     * held none, and the caller turns that state into load-more state.
     */
    private Observable applyCourseResult(DailyCourseResult result) throws Exception{
        ApiResult apiResult = new ApiResult();
        apiResult.state = -1;
        apiResult.tag = result.requestTag;
        lastDate = result.lastDate;
        if (Util.isNotEmpty(result.items)) {
            apiResult.state = 0;
            if(String.valueOf(LoadState.LOAD_REFRESH).equals(result.requestTag)) {
                // Refresh replaces the list and other load types append to it; an empty refresh
                // leaves the old rows in place.
                courses.clear();
            }
            courses.addAll(result.items);
        }else {
            apiResult.state = 101;
        }
        return Observable.just(apiResult);
    }


    /**
     * Sends one schedule request. refreshType decides the date cursor and, through the request
     * tag, how parse and apply treat the result.
     */
    public void loadCourses(Observer<ApiResult> observer, int refreshType) {
        this.refreshType.set(refreshType);
        JSONObject jsonObject = new JSONObject();
        // Only load-more with a known cursor sends lastDate. Every other case, including load-more
        // before any response, sends an empty date.
        if(refreshType == LoadState.LOAD_MORE && Util.isNotEmpty(lastDate)){
            jsonObject.put("date",lastDate);
        }else{
            jsonObject.put("date","");
        }
        jsonObject.put("tagId",tagId);
        jsonObject.put("limit",10);
        jsonObject.put("ver",1);

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Learning/CourseSchedule");
        request.setJsonBody(jsonObject.toJSONString());
        request.setContentType("application/json");
        request.setTag(String.valueOf(refreshType));
        // The network result is parsed on an io thread and switched to the main thread before
        // courses is touched.
        RequestBuilder.requestWeb(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(httpRequest -> parseCourseResponse(httpRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(daily ->  applyCourseResult(daily))
                .subscribe(observer);
    }

    /**
     * Titles the header today, tomorrow or yesterday when the date matches one of them, and
     * otherwise with the formatted date.
     */
    private DailyCourseInfo buildDateHeader(long date) {
        String headerDate = DateUtils.formatInfoDate(date, DateUtils.mFormatDayY_M_D);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, added to or taken from the current fixed
        // timestamp before formatting.
        String tomorrowDate = DateUtils.formatInfoDate(DateUtils.getTimestampFixed() + 24 * 60 * 60 * 1000, DateUtils.mFormatDayY_M_D);
        String yesterdayDate = DateUtils.formatInfoDate(DateUtils.getTimestampFixed() - 24 * 60 * 60 * 1000, DateUtils.mFormatDayY_M_D);
        if (DateUtils.isToday(date)) {
            headerDate = "今天";
        } else if (headerDate != null && headerDate.equals(tomorrowDate)) {
            headerDate = "明天";
        } else if (headerDate != null && headerDate.equals(yesterdayDate)) {
            headerDate = "昨天";
        }
        DailyCourseInfo info = new DailyCourseInfo();
        info.itemType = 4;
        info.title = headerDate;
        return info;
    }

}
