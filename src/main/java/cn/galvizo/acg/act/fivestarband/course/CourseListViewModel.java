/*
 * Holds the course list for one strategy and type, and fetches it from the web API. loadCourses
 * posts the strategy id and type as JSON and parses the reply into a CourseResponse off the main
 * thread. It then replaces the adapter's rows on the main thread and clears the loading flag when
 * the stream completes or fails. The page's observer runs after these steps, so the list is
 * already updated when it is notified.
 */
package cn.galvizo.acg.act.fivestarband.course;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fivestarband.CourseResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CourseListViewModel extends BaseViewModel {

    public CourseAdapter adapter;

    //策略id
    public int strategyId;

    //课程类型的值。0就是培训课程 ，1就是高级课程
    public int courseType;

    public ObservableBoolean loading;

    //加载数据
    private void onCoursesLoaded(CourseResponse response) throws Exception {

        // Replaces the rows rather than appending, so repeated refreshes do not duplicate courses.
        adapter.getData().clear();
        adapter.getData().addAll(response.detail);
        adapter.notifyDataSetChanged();

    }

    private void onLoadComplete() throws Exception {

        loading.set(false);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    /**
     * 加载相关策略课程
     */
    public void loadCourses(Observer observer) {

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/StrategyFiveStarBand/Course");

        //构造数据请求
        JSONObject body = new JSONObject();
        // E.g. strategy 12 with type 1 sends {"strategyId":12,"type":1}.
        body.put("strategyId",strategyId);
        body.put("type",courseType);

        request.setJsonBody(body.toJSONString());

        loading.set(true);

        // The reply is parsed on an IO thread, and the adapter and flag are updated only after
        // switching to the main thread.
        requestWithTagThird(request, AppContextHolder.getDeviceId())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, CourseResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCoursesLoaded)
                .doOnComplete(this::onLoadComplete)
                .doOnError(this::onLoadError)
                .subscribe(observer);
    }


    @Override
    public void initData() {
        adapter = new CourseAdapter(new ArrayList<>());
        // Loading starts as true, so the empty view shows loading before the first request.
        loading = new ObservableBoolean(true);
    }
}
