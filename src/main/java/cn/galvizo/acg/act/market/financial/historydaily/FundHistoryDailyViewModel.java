/*
 * Holds the state for a paged list of records belonging to one fund picked from a list passed in a
 * Bundle, and fetches those pages from the "Fund/Financing/FundNavYieldList" protocol. The
 * constructor fills fundList from the "fundlist" entry and picks selectedFund by the "index"
 * entry. requestNavYieldList builds each request from that fund plus the server-issued viewState
 * cursor. The response handler then stores the new cursor and merges rows into the adapter's data.
 * loading is set true before each request and back to false on the main thread on error or
 * completion.
 */
package cn.galvizo.acg.act.market.financial.historydaily;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldResponse;
import cn.galvizo.acg.share.m.EmptyCheckKt;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FundHistoryDailyViewModel extends BaseViewModel {
    /**
     * Starts true so the view shows a loading state before the first request has finished.
     */
    @NotNull
    private final ObservableBoolean loading = new ObservableBoolean(true);

    /**
     * Cursor taken from each response and sent back with the next request; whether it is set also
     * decides between direction 0 and 1 for non-load-more requests.
     */
    @Nullable
    private String viewState;

    @NotNull
    private final FundHistoryDailyAdapter adapter = new FundHistoryDailyAdapter(new ArrayList());

    @NotNull
    private final ArrayList<FundItemSimple> fundList = new ArrayList();

    @NotNull
    private final ObservableField<FundItemSimple> selectedFund = new ObservableField<>();

    /**
     * Position in fundList read from the Bundle; selectedFund is the element at this position, or
     * null when it is out of range.
     */
    private int index;

    @Override
    public void initData() {
    }

    @NotNull
    public final FundHistoryDailyAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ObservableField<FundItemSimple> getSelectedFund() {
        return this.selectedFund;
    }

    @NotNull
    public final ArrayList<FundItemSimple> getFundList() {
        return this.fundList;
    }

    public final int getIndex() {
        return this.index;
    }

    @NotNull
    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    private static final ObservableSource<FundNavYieldResponse> toNavYieldResponse(HttpRequest it) {
        return Util.parseWebResponse(it, FundNavYieldResponse.class);
    }

    /**
     * Runs on the main thread because of the observeOn before it. A flush response empties the
     * adapter data first; load-more rows are appended, other rows are inserted at the front, and
     * the end flag picks loadMoreEnd over loadMoreComplete.
     */
    private static final void handleNavYieldResponse(FundHistoryDailyViewModel viewModel, boolean more, FundNavYieldResponse it) {
        viewModel.setViewState(it.result.viewState);
        if (it.detail.flush) {
            viewModel.getAdapter().getData().clear();
        }
        if (more) {
            viewModel.getAdapter().getData().addAll(it.detail.list);
        } else {
            viewModel.getAdapter().getData().addAll(0, it.detail.list);
        }
        if (it.detail.end) {
            viewModel.getAdapter().loadMoreEnd();
        } else {
            viewModel.getAdapter().loadMoreComplete();
        }
    }

    /**
     * Only clears loading; doOnError does not swallow the error, so the observer given to
     * requestNavYieldList still receives it.
     */
    private static final void handleNavYieldError(FundHistoryDailyViewModel viewModel, Throwable throwable) {
        viewModel.getLoading().set(false);
    }

    private static final void handleNavYieldComplete(FundHistoryDailyViewModel viewModel) {
        viewModel.getLoading().set(false);
    }

    /**
     * Returns without subscribing the observer when no fund is selected. Direction is 2 for
     * load-more, otherwise 1 when a cursor is held and 0 when none is: the first call with a null
     * viewState sends 0, and a later pull sends 1 with the cursor.
     */
    public final void requestNavYieldList(boolean isLoadMore, @NotNull Observer<Object> observer) {
        if (this.selectedFund.get() == null) {
            return;
        }
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("Fund/Financing/FundNavYieldList");
        JSONObject jSONObject = new JSONObject();
        FundItemSimple fundItemSimple = this.selectedFund.get();
        jSONObject.put("fundType", fundItemSimple.fundType);
        FundItemSimple fundItemSimple2 = this.selectedFund.get();
        jSONObject.put("fundId", fundItemSimple2.fundId);
        // Page size asked of the server.
        jSONObject.put("size", 20);
        if (EmptyCheckKt.isNotEmptyValue(this.viewState)) {
            jSONObject.put("viewState", this.viewState);
        }
        if (isLoadMore) {
            jSONObject.put("direction", 2);
        } else {
            jSONObject.put("direction", EmptyCheckKt.isNotEmptyValue(this.viewState) ? 1 : 0);
        }
        String jSONObject2 = jSONObject.toString();
        httpRequest.setJsonBody(jSONObject2);
        this.loading.set(true);
        // The request is parsed into a response and moved to the main thread; the side effects run
        // before the observer sees each event.
        Observable<FundNavYieldResponse> doOnComplete = requestWithTagThird(httpRequest, AppContextHolder.getTag()).flatMap(request -> toNavYieldResponse(request))
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(response -> handleNavYieldResponse(this, isLoadMore, response)).doOnError(throwable -> handleNavYieldError(this, throwable))
                .doOnComplete(() -> handleNavYieldComplete(this));
        doOnComplete.subscribe(observer);
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setViewState(@Nullable String str) {
        this.viewState = str;
    }

    /**
     * Without a Bundle, or with an index past the list end (index 5 with 3 funds gives null from
     * getOrNull), selectedFund stays null and requestNavYieldList does nothing.
     */
    public FundHistoryDailyViewModel(@Nullable Bundle bundle) {
        super(bundle);
        Bundle bundle2 = getBundle();
        if (bundle2 != null) {
            ArrayList parcelableArrayList = bundle2.getParcelableArrayList("fundlist");
            if (parcelableArrayList != null) {
                getFundList().addAll(parcelableArrayList);
            }
            setIndex(bundle2.getInt("index"));
            getSelectedFund().set(CollectionsKt.getOrNull(getFundList(), getIndex()));
        }
    }
}
