package cn.galvizo.acg.act.fund.similar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimilarResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimilarSummaryResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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
    /**
     * Six columns, where index i is field param i and the column that columnValue(i) returns.
     */
    private static final List<String> headerTitles = Arrays.asList("基金名称", "单位净值", "日涨幅", "近1月", "今年来", "近1年");
    private List<FieldModel> fieldList; // made in initData, which the base constructor runs before field initialisers
    private final ListAdapter listAdapter = new ListAdapter();
    /**
     * The default sort is param 5, the near-one-year yield, descending.
     */
    private int sortParam = 5;
    private boolean sortDesc = true;
    private int alignSide;
    private int scrollOffset;

    @Override
    public void initData() {
        fund = new ObservableField<>();
        empty = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
        list = new ObservableArrayList<>();
        mode = new ObservableInt(0);
        fieldList = new ArrayList<>();
        // Field params are the column indices 0 to 5, matching columnValue.
        for (int i = 0; i < headerTitles.size(); i++) {
            fieldList.add(new FieldModel(i, headerTitles.get(i)));
        }
    }

    public List<String> getHeaderTitles() {
        return headerTitles;
    }

    public List<FieldModel> getFieldList() {
        return fieldList;
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    /** Height of the header row that the list's columns follow. */
    public int getHeaderConfig() {
        return ResUtil.dip2px(40f);
    }

    public int getSortParam() {
        return sortParam;
    }

    public void setSortParam(int sortParam) {
        this.sortParam = sortParam;
    }

    public boolean isSortDesc() {
        return sortDesc;
    }

    public void setSortDesc(boolean sortDesc) {
        this.sortDesc = sortDesc;
    }

    public void setAlignSide(int alignSide) {
        this.alignSide = alignSide;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /** The column value of a row under a field param: 0 the name, 1 to 5 the figures. */
    private static Object columnValue(FundListItem fund, int param) {
        switch (param) {
            case 0: return fund.fundName;
            case 1: return fund.unitNav;
            case 2: return fund.yieldDay1;
            case 3: return fund.yieldMonth1;
            case 4: return fund.yieldThisYear;
            // Any param above 4 reads the near-one-year yield.
            default: return fund.yieldYear1;
        }
    }

    /**
     * Orders the loaded funds by the sort column, rows without a figure last.
     */
    public void sortList() {
        // Sorting happens on a copy that is then swapped in, so list observers see one clear and
        // one add.
        List<FundStrategyPoolItem> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<FundStrategyPoolItem>() {
            @Override
            public int compare(FundStrategyPoolItem a, FundStrategyPoolItem b) {
                Object va = columnValue(a.getFund(), sortParam);
                Object vb = columnValue(b.getFund(), sortParam);
                // Nulls go last in both directions, because this branch returns before the
                // descending flip.
                if (va == null || vb == null) {
                    return va == vb ? 0 : (va == null ? 1 : -1);
                }
                // Both values come from the same field. Doubles compare numerically; anything else
                // compares as strings by char code, so the name column does not sort by pinyin.
                int c = va instanceof Double ? Double.compare((Double) va, (Double) vb)
                        : String.valueOf(va).compareTo(String.valueOf(vb));
                return sortDesc ? -c : c;
            }
        });
        list.clear();
        list.addAll(sorted);
        listAdapter.notifyDataSetChanged();
    }

    public ObservableField<FundItemSimple> getFund() {
        return fund;
    }

    /**
     * Returns the same field as getFund.
     */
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
        // With no fund picked, nothing is requested and the screen returns to mode 0.
        FundItemSimple selected = fund.get();
        if (selected == null) {
            list.clear();
            empty.set(false);
            mode.set(0);
            return;
        }
        // Cleared in doFinally on success, error or disposal.
        loading.set(true);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Similar/List"); // path not given in the tree
        request.setContentType("application/json");
        request.setJsonBody("{\"fundId\":" + selected.fundId + "}");

        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundSimilarResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // The rows are replaced. A null or empty detail leaves the list empty, which
                    // gives mode 2.
                    list.clear();
                    if (Util.isNotEmpty(response.detail)) {
                        for (FundListItem item : response.detail) {
                            list.add(new FundStrategyPoolItem(item));
                        }
                    }
                    empty.set(list.isEmpty());
                    mode.set(list.isEmpty() ? 2 : 1);
                    // Not re-sorted here, so the rows keep the server's order until sortList runs.
                    listAdapter.notifyDataSetChanged();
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
                    // A null detail keeps any earlier introUrl.
                    if (response.detail != null) {
                        introUrl = response.detail.url;
                    }
                })
                .subscribe(observer);
    }

    /** Fund rows: the name column, then one value column per field after it. */
    public class ListAdapter extends BaseListAdapter {
        public ListAdapter() {
            super(ResUtil.dip2px(80f));
        }

        public List<FundStrategyPoolItem> getItems() {
            return list;
        }

        @Override
        public int getCount() {
            // list is null until initData runs.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused whenever it is a LinearLayout, and its children are taken
            // to be the cells made below.
            LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                // One centred cell per header title, in header order.
                for (int i = 0; i < headerTitles.size(); i++) {
                    TextView cell = new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    row.addView(cell);
                }
            }
            FundListItem fund = list.get(position).getFund();
            for (int i = 0; i < headerTitles.size(); i++) {
                Object v = columnValue(fund, i);
                TextView cell = (TextView) row.getChildAt(i);
                // A missing value shows as "--". Values print as String.valueOf gives them,
                // unrounded.
                cell.setText(v == null ? "--" : String.valueOf(v));
                // The theme colour is reapplied on each bind, so a recycled row follows the
                // current theme.
                cell.setTextColor(ThemeUtil.getTheme().colorText);
            }
            return row;
        }
    }
}
