/*
 * Posts a keyword search to "Fund/Search/Find" and hands the response's detail to the observer
 * inside an ApiResult. keyword records the most recently requested word. Responses whose word no
 * longer matches it are dropped, so when searches overlap only the latest one reaches the
 * observer. initData must create keyword before searchFunds is called.
 */
package cn.galvizo.acg.act.fund.search;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FundSearchViewModel extends BaseViewModel {

    public ObservableField<String> keyword;

    /**
     * Compares the word the request was sent with against the current keyword. The response
     * argument is not read.
     */
    private boolean isSameKeyword(String word, FundSearchResponse response) throws Exception {
        return keyword.get().equals(word);
    }

    public void searchFunds(String word, Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();

        // This is set before the request goes out, so later responses are checked against the
        // newest word. For example, if "ab" is typed after "a", the late reply for "a" is filtered
        // out.
        keyword.set(word);

        JSONObject params = new JSONObject();
        // Produces the JSON body {"keyword": word}.
        params.put("keyword", word);

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Search/Find");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        requestWithTagThird(request, tag)
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundSearchResponse.class))
                .filter(fundSearchResponse -> isSameKeyword(word, fundSearchResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .map(fundSearchResponse -> {
                    // The observer gets a result built with 0 whose data is the response's detail.
                    ApiResult apiResult = new ApiResult(0);
                    apiResult.data = fundSearchResponse.detail;
                    return apiResult;
                })
                .subscribe(observer);
    }


    @Override
    public void initData() {
        keyword = new ObservableField<>("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
