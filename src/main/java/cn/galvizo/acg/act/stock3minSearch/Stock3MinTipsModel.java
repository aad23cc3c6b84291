/*
 * View model for the three-minute search screen that fetches one tips string from a web API
 * protocol and exposes it as an observable field. The response is parsed on an IO thread, then
 * written to tips on the main thread so bound views update there. tips exists only after initData.
 */
package cn.galvizo.acg.act.stock3minSearch;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Stock3MinTipsModel extends BaseViewModel {
    /**
     * Null until initData, which sets it to an empty string.
     */
    public ObservableField<String> tips;

    private void onTipsLoaded(StringResponse response) throws Exception {
        tips.set(response.detail);
    }

    public void loadTips(Observer observer) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("F10/Stock3Minutes/Whats");
        // Request, then parse to StringResponse on io, then switch to main, then store detail in
        // tips, then forward to the caller's observer. Errors skip doOnNext and reach the
        // observer.
        this.requestWithTagThird(httpRequest, AppContextHolder.get()).observeOn(Schedulers.io())
                .flatMap(webResponse -> Util.parseWebResponse(webResponse, StringResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stringResponse -> onTipsLoaded(stringResponse))
                .subscribe(observer);
    }

    @Override
    public void initData() {
        tips = new ObservableField<>("");
    }
}
