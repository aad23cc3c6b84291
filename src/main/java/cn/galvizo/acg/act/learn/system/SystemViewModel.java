/*
 * Holds learning-system state as data-binding observables, plus a units list shared with a
 * SystemAdapter, and fills it from one web request. loadDetail sends an empty JSON body and parses
 * the response on an IO thread. Then, on the main thread, buildResult applies the detail and emits
 * an ApiResult with code 0, or code -1 when the response or its detail is missing. initData
 * creates every observable, the list and the adapter, so it must run before any load. The two
 * static formatters turn progress and study time into display strings.
 */
package cn.galvizo.acg.act.learn.system;

import android.text.TextUtils;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.webapi.learn.SystemItem;
import cn.galvizo.acg.data.protocol.webapi.learn.SystemResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 体系课主页ViewModel
 */
public class SystemViewModel extends BaseViewModel {
    public ObservableField<String> name;
    public ObservableField<String> introduction;
    public ObservableInt iconRes;
    public ObservableDouble progress;
    public ObservableInt curStep;
    public ObservableLong totalStudyTime;

    public SystemAdapter adapter;
    public List<SystemItem> units;
    public SystemItem studyingUnit;

    public static String formatProgress(double v) {
        return DataUtils.mDecimalFormat1_max.format(v);
    }

    /**
     * Integer division floors to whole minutes, so 59,999 ms gives 0. Under 600 minutes the minute
     * count is returned as is, for example 90. From 600 minutes on, the value becomes hours: 750
     * minutes gives 12.5, formatted with mDecimalFormat1. From 100 hours, the value is capped at
     * 999 and formatted with mDecimalFormat.
     */
    public static String formatStudyTime(long millis) {
        long minute = millis/1000/60;
        if(minute >= 10*60){
            float hour = minute/60f;
            if(hour<100) {
                return DataUtils.mDecimalFormat1.format(hour);
            }else{
                if(hour>999)
                    hour = 999;
                return DataUtils.mDecimalFormat.format(hour);
            }
        }else{
            return String.valueOf(minute);
        }
    }

    private void applyDetail(SystemResponse.SystemDetail detail){
        // Blank values keep whatever name and introduction were shown before.
        if (!TextUtils.isEmpty(detail.name)) {
            name.set(detail.name);
        }

        if (!TextUtils.isEmpty(detail.introduction)) {
            introduction.set(detail.introduction);
        }

        progress.set(detail.progress);
        totalStudyTime.set(detail.totalStudyTime);

        // With a null unit list, the step, icon, studying unit and list all keep their earlier
        // values.
        if(detail.units != null) {
            int size = detail.units.size();
            // The step is the highest index from 1 to 3 whose unit has progress above 0, checked
            // from the fourth unit down; unit 0 is never checked. For example, progresses 50, 30,
            // 0, 0 give step 1 and the second star icon.
            if (size >= 4 && detail.units.get(3).progress > 0) {
                iconRes.set(R.drawable.learn_new_star4);
                curStep.set(3);
            } else if (detail.units.size() >= 3 && detail.units.get(2).progress > 0) {
                curStep.set(2);
                iconRes.set(R.drawable.learn_new_star3);
            } else if (detail.units.size() >= 2 && detail.units.get(1).progress > 0) {
                curStep.set(1);
                iconRes.set(R.drawable.learn_new_star2);
            } else {
                curStep.set(0);
                iconRes.set(R.drawable.learn_new_star);
            }
            // Reset first, so a load with no studying unit clears the old one; only the first
            // flagged unit is kept.
            studyingUnit = null;
            for(int i=0;i<detail.units.size();i++){
                if(detail.units.get(i).isStudying){
                    studyingUnit = detail.units.get(i);
                    break;
                }
            }
            // Cleared and refilled in place because the adapter holds this same list instance;
            // reassigning units would leave the adapter on the old list.
            units.clear();
            units.addAll(detail.units);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after observeOn(mainThread), so the observable updates and notifyDataSetChanged happen
     * on the UI thread.
     */
    private Observable buildResult(SystemResponse req) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if(req != null && req.detail!=null) {
            result.code = 0;
            applyDetail(req.detail);
        }
        return Observable.just(result);
    }

    public void loadDetail(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Learning/system");
        request.setJsonBody("");
        request.setContentType("application/json");

        // Parsing runs on an IO thread; the result then switches to the main thread before the
        // detail is applied.
        RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, SystemResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(systemResponse -> buildResult(systemResponse))
                .subscribe(observer);
    }

    @Override
    public void initData() {
        name = new ObservableField<>();
        introduction = new ObservableField<>();
        iconRes = new ObservableInt();
        progress = new ObservableDouble();
        // The step starts at 0, the first node, until a load sets it.
        curStep = new ObservableInt(0);
        totalStudyTime = new ObservableLong(0);

        units = new ArrayList<>();
        adapter = new SystemAdapter(units);
    }
}
