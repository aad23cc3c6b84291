package cn.galvizo.acg.act.fund.bs;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.BsLinkFundModel;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.BsLinkFundResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The funds linked to one index (key_index of the page's arguments), with the index's own figures.
 * loadMoreState: 0 idle, 1 loading, 2 loaded, 3 failed.
 */
public class BsIndexLinkFundViewModel extends BaseViewModel {
    private Goods goods;
    private ObservableInt loadMoreState;
    private ObservableArrayList<FundListItem> fundList;
    private BsLinkFundModel.EmQuoteIndexItem indexInfo;

    public BsIndexLinkFundViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        loadMoreState = new ObservableInt(0);
        fundList = new ObservableArrayList<>();
        if (getBundle() != null) {
            goods = getBundle().getParcelable("key_index");
        }
    }

    public Goods getGoods() {
        return goods;
    }

    public ObservableInt getLoadMoreState() {
        return loadMoreState;
    }

    public ObservableArrayList<FundListItem> getFundList() {
        return fundList;
    }

    public BsLinkFundModel.EmQuoteIndexItem getIndexInfo() {
        return indexInfo;
    }

    /**
     * Loads the funds tracking the index.
     */
    public void observe(Observer<ApiResult> observer) {
        if (goods == null) {
            return;
        }
        loadMoreState.set(1);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/BsSel/IndexLinkFund"); // path not given in the tree
        request.setContentType("application/json");
        request.setJsonBody("{\"goodsId\":" + goods.getGoodsId() + "}");

        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, BsLinkFundResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    fundList.clear();
                    indexInfo = null;
                    if (response.detail != null) {
                        indexInfo = response.detail.baseInfo;
                        if (Util.isNotEmpty(response.detail.funds)) {
                            fundList.addAll(response.detail.funds);
                        }
                    }
                    loadMoreState.set(2);
                    return new ApiResult(0);
                })
                .doOnError(e -> loadMoreState.set(3))
                .subscribe(observer);
    }
}
