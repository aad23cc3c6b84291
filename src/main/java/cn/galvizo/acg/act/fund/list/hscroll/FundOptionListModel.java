/*
 * Holds the state of a sortable, paged fund list and fetches it from the Fund/List protocol into a
 * FundOptionAdapter. Bundle arguments fix the list type, the type code and whether the fund type
 * is shown. The type code also picks the default sort key and the column field set, whose names
 * and models are exposed for headers and item values. requestList builds each request from the
 * current sort, the server-returned viewState and a paging direction, parses on an io thread and
 * applies results on the main thread. It appends or prepends items and sets the list footer.
 */
package cn.galvizo.acg.act.fund.list.hscroll;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListResponse;
import cn.galvizo.acg.share.m.EmptyCheckKt;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FundOptionListModel extends BaseViewModel {
    @NotNull
    private final FundOptionAdapter adapter;
    @NotNull
    private ObservableInt displayMode = new ObservableInt(2);
    @Nullable
    private final Integer listType;
    @Nullable
    private String sortKey;
    private boolean sortAscending;
    /**
     * State string copied from each response's result and sent back with the next request while
     * non-empty; cleared by setSort.
     */
    @Nullable
    private String viewState;
    @NotNull
    private final ObservableBoolean loading;
    @Nullable
    private final String typeCode;
    @NotNull
    private ArrayList<String> fieldNames = new ArrayList<>();
    @NotNull
    private ArrayList<FieldModel> fieldModels = new ArrayList<>();

    public FundOptionListModel(@Nullable Bundle bundle) {
        super(bundle);
        FundOptionAdapter fundOptionAdapter;
        Bundle bundle2 = getBundle();
        boolean z = false;
        if (bundle2 != null) {
            z = bundle2.getBoolean("show_fund_type", false);
        }
        fundOptionAdapter = new FundOptionAdapter(new ArrayList<>(), z);
        this.adapter = fundOptionAdapter;
        // Loading starts true before any request has been made.
        loading = new ObservableBoolean(true);
        Bundle bundle3 = getBundle();
        typeCode = bundle3 == null ? null : bundle3.getString("type_code");
        Bundle bundle4 = getBundle();
        listType = bundle4 != null ? Integer.valueOf(bundle4.getInt("listType")) : null;
        // Type code "5" sorts by YieldDay7 by default; every other code, including null, sorts by
        // YieldDay1.
        sortKey = Intrinsics.areEqual(typeCode, "5") ? "YieldDay7" : "YieldDay1";
        // The same type code check picks which field key group supplies the columns.
        String[] tLable = FieldKeyHelper.getFieldKeys(Intrinsics.areEqual(typeCode, "5") ? 164 : 163);
        List listLable = ArraysKt.toList(tLable);
        fieldModels.addAll(FieldKeyHelper.toFieldModels(listLable));
        // fieldNames mirrors fieldModels name by name, in the same order.
        Iterator<FieldModel> it = fieldModels.iterator();
        while (it.hasNext()) {
            FieldModel fieldModel = it.next();
            fieldNames.add(fieldModel.getName());
        }
    }

    @NotNull
    public final FundOptionAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final ObservableInt getDisplayMode() {
        return displayMode;
    }

    @Nullable
    public final Integer getListType() {
        return listType;
    }

    @NotNull
    public final ArrayList<String> getFieldNames() {
        return fieldNames;
    }

    @NotNull
    public final ArrayList<FieldModel> getFieldModels() {
        return fieldModels;
    }

    @Nullable
    public final String getTypeCode() {
        return typeCode;
    }

    @NotNull
    public final ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * Runs on the io scheduler inside requestList, turning the raw request into a FundListResponse
     * observable.
     */
    private static final ObservableSource<FundListResponse> parseResponse(HttpRequest it) {
        return Util.parseWebResponse(it, FundListResponse.class);
    }

    /**
     * Runs on the main thread for each response. The flush flag clears existing items first, so a
     * flushed response with [a, b] leaves exactly [a, b]. When z is true items are appended;
     * otherwise they go in at index 0, so [c] arriving before [a, b] gives [c, a, b]. An empty
     * list changes no items but still sets the footer and notifies the adapter.
     */
    private static final void applyResponse(FundOptionListModel this$0, boolean z, FixedHeaderListview listView, FundListResponse response) {
        this$0.viewState = response.result.viewState;
        if (response.detail.flush) {
            this$0.getAdapter().getItems().clear();
        }
        if (EmptyCheckKt.isNotEmptyValue(response.detail.list)) {
            List<FundListItem> list = response.detail.list;
            // Each FundListItem is wrapped together with the shared field models.
            Collection<FundOptionItem> arraylist = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<FundListItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                arraylist.add(new FundOptionItem(iterator.next(), this$0.getFieldModels()));
            }
            if (z) {
                this$0.getAdapter().getItems().addAll(arraylist);
            } else {
                this$0.getAdapter().getItems().addAll(0, arraylist);
            }
        }
        // The end flag shows the no-more footer; otherwise the loading footer stays up.
        if (response.detail.end) {
            listView.showNoMoreFooter(false);
        } else {
            listView.showLoadingFooter();
        }
        this$0.getAdapter().notifyDataSetChanged();
    }

    private static final void clearLoading(FundOptionListModel this$0) {
        this$0.getLoading().set(false);
    }

    /**
     * Only a failed load while z is true shows the failed footer; otherwise the error just clears
     * loading.
     */
    private static final void onRequestError(FundOptionListModel this$0, boolean z, FixedHeaderListview listView, Throwable th) {
        this$0.getLoading().set(false);
        if (z) {
            listView.showLoadFailedFooter();
        }
    }

    /**
     * z marks loading further down the list and sends direction 2; otherwise direction is 0 when
     * the adapter is empty and 1 when it already holds items. sortType is 1 for ascending and 2
     * otherwise. listType, typeCode and viewState are added only when set.
     */
    public final void requestList(@NotNull Observer<Object> observer, final boolean z, @NotNull FixedHeaderListview listView) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("Fund/List");
        JSONObject jSONObject = new JSONObject();
        if (this.listType != null) {
            jSONObject.put("listType", getListType());
        }
        if (this.typeCode != null) {
            jSONObject.put("typeCode", getTypeCode());
        }
        JSONArray jSONArray = new JSONArray();
        Map<String, Object> jSONObject2 = new JSONObject();
        jSONObject2.put("sortKey", this.sortKey);
        jSONObject2.put("sortType", this.sortAscending ? 1 : 2);
        jSONArray.add(jSONObject2);
        jSONObject.put("sorts", jSONArray);
        if (EmptyCheckKt.isNotEmptyValue(this.viewState)) {
            jSONObject.put("viewState", this.viewState);
        }
        if (z) {
            jSONObject.put("direction", 2);
        } else {
            jSONObject.put("direction", Util.isEmpty(this.adapter.getItems()) ? 0 : 1);
        }
        httpRequest.setJsonBody(jSONObject.toJSONString());
        // Loading is raised before subscribing and lowered by clearLoading on completion or by
        // onRequestError on failure.
        this.loading.set(true);
        FundOptionListModel model = this;
        requestWithTagThird(httpRequest, AppContextHolder.getThirdTag()).observeOn(Schedulers.io())
                .flatMap(request -> parseResponse(request))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> applyResponse(model, z, listView, response))
                .doOnComplete(() -> clearLoading(model))
                .doOnError(th -> onRequestError(model, z, listView, th))
                .subscribe(observer);
    }

    public final void setDisplayMode(int i) {
        // Mode 3 is final: from 3, setDisplayMode(2) is ignored. Setting the current value is also
        // skipped, so observers see no change.
        if (this.displayMode.get() == 3 || this.displayMode.get() == i) {
            return;
        }
        this.displayMode.set(i);
    }

    public final void setSort(boolean z, @NotNull String sortKey) {
        this.sortAscending = z;
        this.sortKey = sortKey;
        // Clearing viewState means the next requestList sends none, so state from the previous
        // sort is not carried over.
        this.viewState = null;
    }

    @Override
    public void initData() {}
}
