package cn.galvizo.acg.act.fund.similar;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimilarResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimilarSummaryResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The fund picked on the similar-fund screen, the funds like it and the screen's intro summary.
 * mode: 0 nothing picked, 1 a picked fund with its list, 2 a picked fund without similar funds.
 */
public class FundSimilarViewModel extends BaseViewModel {
    private ObservableField<FundItemSimple> fund;
    private ObservableBoolean empty;
    private ObservableBoolean loading;
    private ObservableArrayList<FundStrategyPoolItem> list;
    private ObservableInt mode;
    private String introUrl;

    @Override
    public void initData() {
        fund = new ObservableField<>();
        empty = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
        list = new ObservableArrayList<>();
        mode = new ObservableInt(0);
    }

    public ObservableField<FundItemSimple> getFund() {
        return fund;
    }

    public ObservableField<FundItemSimple> getSelectedFund() {
        return fund;
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableArrayList<FundStrategyPoolItem> getList() {
        return list;
    }

    public ObservableInt getMode() {
        return mode;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    /**
     * Loads the funds similar to the picked one; with none picked the list is cleared.
     */
    public void requestSimilarList(Observer<Object> observer) {
        FundItemSimple selected = fund.get();
        if (selected == null) {
            list.clear();
            empty.set(false);
            mode.set(0);
            return;
        }
        loading.set(true);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Similar/List"); // path not given in the tree
        request.setContentType("application/json");
        request.setJsonBody("{\"fundId\":" + selected.fundId + "}");

        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundSimilarResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    list.clear();
                    if (Util.isNotEmpty(response.detail)) {
                        for (FundListItem item : response.detail) {
                            list.add(new FundStrategyPoolItem(item));
                        }
                    }
                    empty.set(list.isEmpty());
                    mode.set(list.isEmpty() ? 2 : 1);
                    return (Object) response;
                })
                .doFinally(() -> loading.set(false))
                .subscribe(observer);
    }

    /**
     * Loads the intro text and link shown above the list.
     */
    public void requestSummary(Observer<FundSimilarSummaryResponse> observer) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Similar/Summary"); // path not given in the tree
        request.setContentType("application/json");
        request.setJsonBody("");

        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundSimilarSummaryResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (response.detail != null) {
                        introUrl = response.detail.url;
                    }
                })
                .subscribe(observer);
    }
}
