/*
 * Keeps the state of a strategy-group detail screen. initData reads the starting
 * StrategyGroupInfo, the tab index and an optional pool id from the Bundle, and loadDetail fetches
 * a fresh copy from the server. The request is keyed by the id of the bundle copy, but the fetched
 * copy goes into strategyInfoField and authed. So the two copies can differ, and
 * getNoAuthDirectUrl prefers the fetched one. initData must run before loadDetail or
 * getNoAuthDirectUrl, because it creates the fields they use.
 */
package cn.galvizo.acg.act.value.detail;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.StudyProgressResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfoResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StrategyDetailViewModel extends BaseViewModel {

    public final String[] tabNames = {"股票池", "解盘", "问答", "战法"};
    public final String[] tabNamesWithAnalysis = {"股票池", "股池分析", "解盘", "问答"};
    public final String[] shortTabNames = {"股票池", "股池分析"};

    /**
     * Null until loadDetail succeeds; observers of this field see the fetched info.
     */
    public ObservableField<StrategyGroupInfo> strategyInfoField;

    /**
     * Copy passed in under the bundle key strategyinfo; loadDetail never replaces it, so
     * getStrategyId keeps the id the screen opened with.
     */
    public StrategyGroupInfo strategyInfo;
    public StudyProgressResponse.StudyProgressInfo studyProgress;
    public ObservableBoolean authed;
    public int tabIndex;
    /**
     * Boxed so it stays null when the bundle has no pool_id.
     */
    public Integer poolId;

    /**
     * 构建策略详情数据请求
     */
    private HttpRequest buildDetailRequest() {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Strategy/Detail");

        JSONObject object = new JSONObject();
        object.put("id", getStrategyId());
        object.put("stockPoolSize", -1);
        request.setJsonBody(object.toJSONString());
        return request;
    }

    /**
     * Turns the parsed detail into the ApiResult the observer receives: code 0 after publishing
     * the info and its authed flag, or -1 with no state changed when given null.
     */
    private Observable applyStrategyInfo(StrategyGroupInfo strategyGroupInfo) throws Exception {
        ApiResult apiResult = new ApiResult();
        int resultCode = -1;
        if (strategyGroupInfo != null) {
            resultCode = 0;
            strategyInfoField.set(strategyGroupInfo);
            authed.set(strategyGroupInfo.authed);
        }
        apiResult.code = resultCode;
        return Observable.just(apiResult);
    }

    public StrategyDetailViewModel(Bundle args) {
        super(args);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public String getInactUrl(StrategyGroupInfo strategyGroupInfo) {
        if(strategyGroupInfo == null) return null;
        return strategyGroupInfo.strategyInactUrl;
    }

    public String getJpUrl(StrategyGroupInfo strategyGroupInfo) {
        if(strategyGroupInfo == null) return null;
        return strategyGroupInfo.strategyJpUrl;
    }

    /**
     * Prefers the fetched info and falls back to the bundle copy; null when neither is set.
     */
    public String getNoAuthDirectUrl() {
        if(strategyInfoField.get() == null) {
            if(strategyInfo == null) return null;
            return strategyInfo.noAuthDirectUrl;
        } else {
            return strategyInfoField.get().noAuthDirectUrl;
        }
    }

    /**
     * Decodes the URL-encoded template as UTF-8, then fills every {poolId} placeholder, so poolId
     * 12 turns a decoded ...?pool={poolId} into ...?pool=12; null when no info is given or
     * decoding throws.
     */
    public String buildStockPoolUrl(StrategyGroupInfo strategyGroupInfo, int poolId) {
        if(strategyGroupInfo == null) return null;
        try {
            return URLDecoder.decode(strategyGroupInfo.strategyStockPoolFenBuUrl, "UTF-8").replace("{poolId}", String.valueOf(poolId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getStrategyId() {
        // -1 is the no-strategy value that loadDetail checks before sending anything.
        if (strategyInfo == null) return -1;
        return strategyInfo.strategyId;
    }

    /**
     * 加载策略数据
     */
    public void loadDetail(Observer<ApiResult> observer) {
        // With no strategy the observer is never subscribed and gets no callback at all.
        if (getStrategyId() == -1) return;
        String key = AppContextHolder.getRequestKey();
        sendRequest(buildDetailRequest(), key)
                .observeOn(Schedulers.io())
                .flatMap(httpResult -> {
                    StrategyGroupInfoResponse response = JSON.parseObject(httpResult.getBody(), StrategyGroupInfoResponse.class);
                    if (response.result.code == 0 && response.detail != null) {
                        return Observable.just(response.detail);
                    } else {
                        return Observable.error(new ApiException(-1, "parseWebResponse error"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(strategyGroupInfo -> applyStrategyInfo(strategyGroupInfo))
                .subscribe(observer);
    }


    @Override
    public void initData() {
        // Created here, not at declaration, so it is null until initData runs.
        strategyInfoField = new ObservableField<>();
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("strategyinfo")) {
            strategyInfo = bundle.getParcelable("strategyinfo");
        }
        if (bundle != null && bundle.containsKey("tab_index")) {
            tabIndex = bundle.getInt("tab_index");
        }
        // 检查是否有指定的 poolId
        if (bundle != null && bundle.containsKey("pool_id")) {
            poolId = bundle.getInt("pool_id");
        }
        // Starts false; only a fetched detail can turn it on.
        authed = new ObservableBoolean(false);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
