package cn.galvizo.acg.act.fund.bs;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListAdapter;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexListResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.bssel.FundBsIndexSummaryResponse;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The BS index list (BsIndexPage, page_fund_bs_index_listmore): the indexes with their tracking
 * funds as table rows (name column, then the columns of fieldModels), the summary above them, and
 * the side (indexType) the scrolled columns are aligned to. sortOrder is HeaderStyler's state
 * (1 ascending, 2 descending) of the column selectedParam.
 */
public class BsIndexViewModel extends BaseViewModel {
    private ObservableField<FundBsIndexSummaryResponse.SummaryModel> summary;
    private ObservableInt indexType;
    private ObservableArrayList<FundBsIndexListResponse.IndexModel> indexList;
    private int scrollState;
    private int horizontalOffset;
    public List<FieldModel> fieldModels;
    public List<String> titles;
    /**
     * Rows start sorted by column 85, descending.
     */
    public int selectedParam = 85;
    public int sortOrder = 2;
    public ObservableArrayList<GoodsListItem> goods;
    public GoodsListAdapter adapter;

    @Override
    public void initData() {
        summary = new ObservableField<>();
        indexType = new ObservableInt(0);
        indexList = new ObservableArrayList<>();
        // The index's own columns; the ratios of several days and the fund share are sent as numbers (1 = 1%).
        fieldModels = new ArrayList<>(Arrays.asList(new FieldModel(0, "名称"), new FieldModel(85, "涨幅"),
                new FieldModel(-60001, "日BS"), new FieldModel(-60002, "周BS"), new FieldModel(-60003, "月BS"),
                new FieldModel(-60005, "5日涨幅%"), new FieldModel(-60010, "10日涨幅%"), new FieldModel(-60020, "20日涨幅%"),
                new FieldModel(-60030, "跟踪基金数"), new FieldModel(-60031, "跟踪规模")));
        titles = new ArrayList<>();
        for (FieldModel field : fieldModels) {
            titles.add(field.getName());
        }
        goods = new ObservableArrayList<>();
        // Column width comes from the listmore item dimension; 1 is the align side passed to the
        // adapter.
        adapter = new GoodsListAdapter(goods, ResUtil.getRDimensionPixelSize(R.dimen.hq_listmore_item_width), 1);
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
        // The align side is kept in indexType, where the page can observe it.
        indexType.set(side);
    }

    public void onHorizontalScroll(int offset) {
        horizontalOffset = offset;
    }

    /**
     * Sorts the rows by the column of param; the page refreshes the adapter after.
     */
    public void setSort(int param, int order) {
        selectedParam = param;
        sortOrder = order;
        fillRows();
    }

    private static String cpx(int value) {
        // Only the sign counts: for example 3 gives "B", -1 gives "S" and 0 gives "--".
        return value > 0 ? "B" : value < 0 ? "S" : "--";
    }

    private static String ratio(Double value) {
        // Two decimals with a dot on any device locale, for example 12.345 gives "12.35". A
        // missing value stays null.
        return value == null ? null : String.format(Locale.US, "%.2f", value);
    }

    private void fillRows() {
        List<GoodsListItem> rows = new ArrayList<>();
        for (FundBsIndexListResponse.IndexModel index : indexList) {
            // Indexes without stockInfo have no goods to show and are left out.
            if (index.stockInfo == null) {
                continue;
            }
            Goods g = index.stockInfo.createGoods();
            if (index.changeRatio != null) {
                // Column 85 holds the ratio times 100, rounded; for example 1.234 becomes "123".
                // With no ratio the column is not set.
                g.setValue(85, String.valueOf(Math.round(index.changeRatio * 100)));
            }
            g.setValue(-60001, cpx(index.cpxDay));
            g.setValue(-60002, cpx(index.cpxWeek));
            g.setValue(-60003, cpx(index.cpxMonth));
            g.setValue(-60005, ratio(index.changeRatio5));
            g.setValue(-60010, ratio(index.changeRatio10));
            g.setValue(-60020, ratio(index.changeRatio20));
            // The count is written as its plain decimal string.
            g.setValue(-60030, String.valueOf(index.tracingFundCount));
            g.setValue(-60031, ratio(index.tracingFundShare));
            rows.add(new GoodsListItem(g, fieldModels));
        }
        // selectedParam is looked up among fieldModels each time. If several fields share it, the
        // last one wins.
        FieldModel selected = null;
        for (FieldModel field : fieldModels) {
            if (field.getParam() == selectedParam) {
                selected = field;
            }
        }
        // A param not among the columns, or an order other than 1 or 2, keeps the server's order.
        if (selected != null && (sortOrder == 1 || sortOrder == 2)) {
            Collections.sort(rows, new GoodsSortComparator(selected, sortOrder == 2 ? -1 : 1));
        }
        goods.clear();
        goods.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    private HttpRequest newRequest(String protocolId) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId(protocolId);
        request.setContentType("application/json");
        // Both BS requests go out with an empty body.
        request.setJsonBody("");
        return request;
    }

    /**
     * Loads the summary and the index list; the observer gets code 0 once both are in.
     */
    public void subscribe(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        Observable<ApiResult> summaryRequest = requestWithTagThird(newRequest("Fund/BsSel/IndexSummary"), tag) // path not given in the tree
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundBsIndexSummaryResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    summary.set(response.detail);
                    return new ApiResult(0);
                });
        Observable<ApiResult> listRequest = requestWithTagThird(newRequest("Fund/BsSel/IndexList"), tag) // path not given in the tree
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundBsIndexListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    indexList.clear();
                    if (Util.isNotEmpty(response.detail)) {
                        indexList.addAll(response.detail);
                    }
                    fillRows();
                    return new ApiResult(0);
                });
        // zip only passes a result once both requests have answered, and forwards the list's
        // result. An error in either reaches the observer instead.
        Observable.zip(summaryRequest, listRequest, (a, b) -> b).subscribe(observer);
    }
}
