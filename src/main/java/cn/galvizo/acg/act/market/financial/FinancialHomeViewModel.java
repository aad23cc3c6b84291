/*
 * Loads the financing home page and exposes its detail, plus whether that detail has banners.
 * loadHome posts to the index endpoint and checks the result on an io thread. Then, on the main
 * thread, applyHome stores the detail, recomputes hasBanners and keeps the reply's viewState,
 * which the next requestHome sends back. initData must have run first.
 */
package cn.galvizo.acg.act.market.financial;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialHomeResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FinancialHomeViewModel extends BaseViewModel {
    public ObservableField<FinancialHomeResponse.Detail> detail;
    public ObservableBoolean hasBanners;
    /**
     * Treats missing fields, missing detail and a null banner list all as zero banners.
     */
    private int bannerCount() {
        if (detail == null || detail.get() == null || detail.get().banners == null) return 0;
        return detail.get().banners.size();
    }
    /**
     * Null until the first successful load, after which it holds whatever the latest reply
     * returned.
     */
    private String viewState;
    @Override
    public void initData() {
        detail = new ObservableField<>();
        hasBanners = new ObservableBoolean(false);
    }
    public void loadHome(Observer<FinancialHomeResponse> observer) {
        requestHome(AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(
                        request -> {
                            FinancialHomeResponse response =
                                    JSON.parseObject(
                                            request.getBody(), FinancialHomeResponse.class);
                            // A non-zero code becomes an ApiException with message "code:msg", so
                            // applyHome and the stored viewState are left untouched.
                            if (response.result.code != 0) {
                                return Observable.error(
                                        new ApiException(
                                                -1,
                                                response.result.code + ":" + response.result.msg));
                            }
                            return Observable.just(response);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyHome)
                .subscribe(observer);
    }
    private Observable<HttpRequest> requestHome(String tag) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/financing/index");
        JSONObject body = new JSONObject();
        // Skipped when null or empty, so the first request sends an empty JSON object.
        if (!TextUtils.isEmpty(viewState)) {
            body.put("viewState", viewState);
        }
        request.setJsonBody(body.toJSONString());
        request.setContentType("application/json");
        return requestWithTagThird(request, tag);
    }

    private void applyHome(FinancialHomeResponse response) throws Exception {
        // Taken from the result block, not from detail. A reply without it clears the stored
        // value, and the next request then omits viewState.
        viewState = response.result.viewState;
        detail.set(response.detail);
        // bannerCount reads the detail set on the line before, so the flag matches this reply,
        // e.g. two banners give true and an empty or null list gives false.
        hasBanners.set(bannerCount() > 0);
    }
}
