/*
 * Keeps the fund list for a set of stocks. searchGoods posts the goods ids to the fund search
 * endpoint. On the main thread a response is kept only if the goods list has not changed since the
 * request; it then replaces items and is sorted again with the stored sort settings. goodsList,
 * sortType and ascending are state shared by the request chain and sortItems. loading stays true
 * from the request until the chain errors or completes, and an empty goods list clears everything
 * without a request.
 */
package cn.galvizo.acg.act.fund.searchbystock;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.fund.list.FundListAdapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchByStockResponse;
import cn.galvizo.acg.share.m.EmptyCheckKt;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class FundSearchByStockViewModel extends BaseViewModel {
    @NotNull
    private final List<Goods> goodsList = new ArrayList();
    @NotNull
    private final ObservableArrayList<FundListItem> items = new ObservableArrayList();
    @NotNull
    private final FundListAdapter adapter;
    @NotNull
    private final ObservableField<String> yieldLabel = new ObservableField("昨日涨幅");
    @NotNull
    private final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Starts as -50020, which YieldComparator maps to navRto, with ascending false, so the first
     * response is sorted by navRto from high to low.
     */
    private int sortType = -50020;
    private boolean ascending;

    public FundSearchByStockViewModel() {
        // The adapter is built over items with -50020 and -50002, the codes YieldComparator maps
        // to navRto and yieldDay1.
        FundListAdapter adapter = new FundListAdapter(this.items, -50020, -50002, false);
        adapter.setHighlight(true);
        this.adapter = adapter;
    }

    private static final ObservableSource parseResponse(HttpRequest it) {
        return Util.parseWebResponse(it, FundSearchByStockResponse.class);
    }

    // Drops responses that belong to an older goods list
    private static final boolean isSameGoods(FundSearchByStockViewModel this$0, List list, FundSearchByStockResponse it) {
        // Both lists become their goods ids joined by ", " with no length limit, so ids 1 and 2
        // give "1, 2". If searchGoods ran again before this response arrived, goodsList holds the
        // newer list and the strings differ, e.g. "1, 2" against "3", or against "" once the list
        // was cleared.
        return Intrinsics.areEqual(CollectionsKt.joinToString(this$0.getGoodsList(), ", ", "", "", -1, "...", GoodsIdKeyMapper.INSTANCE), CollectionsKt.joinToString(list, ", ", "", "", -1, "...", GoodsIdListKeyMapper.INSTANCE));
    }

    private static final void applyResponse(FundSearchByStockViewModel this$0, FundSearchByStockResponse it) {
        // The response replaces the rows rather than adding to them, then sortItems applies the
        // current order again so a reload keeps the user's sort.
        this$0.getItems().clear();
        this$0.getItems().addAll(it.detail);
        this$0.getAdapter().notifyDataSetChanged();
        this$0.sortItems(this$0.isAscending(), this$0.getSortType());
    }

    private static final void onLoadError(FundSearchByStockViewModel this$0, Throwable throwable) {
        // Only clears the flag; the error itself still reaches the observer passed to searchGoods.
        this$0.getLoading().set(false);
    }

    private static final void onLoadComplete(FundSearchByStockViewModel this$0) {
        this$0.getLoading().set(false);
    }

    @NotNull
    public final FundListAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ObservableField<String> getYieldLabel() {
        return this.yieldLabel;
    }

    @NotNull
    public final ObservableArrayList<FundListItem> getItems() {
        return this.items;
    }

    @NotNull
    public final List<Goods> getGoodsList() {
        return this.goodsList;
    }

    public final boolean isAscending() {
        return this.ascending;
    }

    public final int getSortType() {
        return this.sortType;
    }

    @NotNull
    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public final void searchGoods(@NotNull List<? extends Goods> list, @NotNull Observer<Object> observer) {
        this.goodsList.clear();
        this.goodsList.addAll(list);
        // An empty list needs no request: the spinner and rows are cleared and an empty Observable
        // completes the observer on the main thread, so callers get the same onComplete as after a
        // search.
        if (EmptyCheckKt.isEmptyValue(list)) {
            this.loading.set(false);
            this.items.clear();
            this.adapter.notifyDataSetChanged();
            Observable.<Object>empty().observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            return;
        } else {
            // The body is {"stockIdList": [...]}, with ids in the order of the given list.
            HttpRequest request = new HttpRequest<>();
            request.setPath("Fund/Search/ByStock");
            JSONObject param = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            for (Goods goods : list) {
                jsonArray.add(goods.getGoodsId());
            }

            param.put("stockIdList", jsonArray);
            request.setBody(param.toJSONString());
            this.loading.set(true);
            FundSearchByStockViewModel viewModel = this;
            // Parsing runs before observeOn; the filter, the item updates and the loading flag
            // changes all run on the main thread, where goodsList is read.
            this.requestWithTagThird(request, AppContextHolder.getContext())
                    .flatMap(result -> parseResponse(result))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isSameGoods(viewModel, list, (FundSearchByStockResponse) response))
                    .doOnNext(response -> applyResponse(viewModel, (FundSearchByStockResponse) response))
                    .doOnError(throwable -> onLoadError(viewModel, (Throwable) throwable))
                    .doOnComplete(() -> onLoadComplete(viewModel))
                    .subscribe(observer);
        }

    }

    @Override
    public void initData() {
    }

    public final void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * Stores the order even when there is no data, so the next applyResponse sorts with it. Sorts
     * a copy of the adapter data and writes it back, and sorts only when there are at least two
     * rows.
     */
    public final void sortItems(boolean ascending, int sortType) {
        this.ascending = ascending;
        this.sortType = sortType;
        if (!EmptyCheckKt.isEmptyValue(this.adapter.getData())) {
            Ref.IntRef direction = new Ref.IntRef();
            // Sign passed to YieldComparator: 1 keeps values as they are, and -1 negates them so
            // larger values come first.
            direction.element = ascending ? 1 : -1;
            List items = new ArrayList(this.adapter.getData());
            if (items.size() > 1) {
                CollectionsKt.sortWith(items, new YieldComparator(sortType, direction));
            }

            this.adapter.getData().clear();
            this.adapter.getData().addAll(items);
            this.adapter.notifyDataSetChanged();
        }

    }
}
