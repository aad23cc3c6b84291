package cn.galvizo.acg.act.fund.bs;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexListResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The BS index list (page_fund_bs_index_listmore): the indexes with their tracking funds, the
 * summary above them, and the side (indexType) the scrolled columns are aligned to.
 */
public class BsIndexViewModel extends BaseViewModel {
    private ObservableField<FundBsIndexSummaryResponse.SummaryModel> summary;
    private ObservableInt indexType;
    private ObservableArrayList<FundBsIndexListResponse.IndexModel> indexList;
    private int scrollState;
    private int horizontalOffset;

    @Override
    public void initData() {
        summary = new ObservableField<>();
        indexType = new ObservableInt(0);
        indexList = new ObservableArrayList<>();
    }

    public ObservableField<FundBsIndexSummaryResponse.SummaryModel> getSummary() {
        return summary;
    }

    public ObservableInt getIndexType() {
        return indexType;
    }

    public ObservableArrayList<FundBsIndexListResponse.IndexModel> getIndexList() {
        return indexList;
    }

    public void onScrollStateChanged(int state) {
        scrollState = state;
    }

    public void onAlignSideChanged(int side) {
        indexType.set(side);
    }

    public void onHorizontalScroll(int offset) {
        horizontalOffset = offset;
    }

    private HttpRequest newRequest(String protocolId) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId(protocolId);
        request.setContentType("application/json");
        request.setJsonBody("");
        return request;
    }

    /**
     * Loads the summary and the index list; the observer gets code 0 once both are in.
     */
    public void subscribe(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        Observable<ApiResult> summaryRequest = requestWithTag(newRequest("Fund/BsSel/IndexSummary"), tag) // path not given in the tree
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundBsIndexSummaryResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    summary.set(response.detail);
                    return new ApiResult(0);
                });
        Observable<ApiResult> listRequest = requestWithTagSecond(newRequest("Fund/BsSel/IndexList"), tag) // path not given in the tree
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundBsIndexListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    indexList.clear();
                    if (Util.isNotEmpty(response.detail)) {
                        indexList.addAll(response.detail);
                    }
                    return new ApiResult(0);
                });
        Observable.zip(summaryRequest, listRequest, (a, b) -> b).subscribe(observer);
    }
}
