package cn.galvizo.acg.act.fund.bs;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListAdapter;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The funds linked to one index (key_index of the page's arguments), with the index's own figures.
 * loadMoreState: 0 idle, 1 loading, 2 loaded, 3 failed. The table shows the fund columns of
 * field group 154, as the fund option list does.
 */
public class BsIndexLinkFundViewModel extends BaseViewModel {
    private Goods goods;
    private ObservableInt loadMoreState;
    private ObservableArrayList<FundListItem> fundList;
    private BsLinkFundModel.EmQuoteIndexItem indexInfo;
    public List<FieldModel> fields;
    public List<String> titles;
    public FieldModel selectedField;
    /**
     * Starts descending; selectedField is the second column of group 154.
     */
    public int sortState = 2;
    public int alignSide;
    public int scrollState;
    public int horizontalOffset;
    public ObservableArrayList<GoodsListItem> goodsList;
    public GoodsListAdapter adapter;
    // 单元格宽度
    public int headerData;

    public BsIndexLinkFundViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        loadMoreState = new ObservableInt(0);
        fundList = new ObservableArrayList<>();
        // Copied into an ArrayList so the table owns its own list of columns.
        fields = new ArrayList<>(FieldKeyHelper.toFieldModels(Arrays.asList(FieldKeyHelper.getFieldKeys(154))));
        titles = new ArrayList<>(fields.size());
        for (FieldModel field : fields) {
            titles.add(field.getName());
        }
        // The second column is the default sort key. A group with fewer columns gets an empty
        // FieldModel instead.
        selectedField = fields.size() > 1 ? fields.get(1) : new FieldModel();
        goodsList = new ObservableArrayList<>();
        // One cell is a quarter of the screen, for example 1080 px wide gives 270 px.
        headerData = DataModule.SCREEN_WIDTH / 4;
        adapter = new GoodsListAdapter(goodsList, headerData, 2);
        // Without key_index, goods stays null and observe never sends a request.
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

    public void onAlignSide(int side) {
        alignSide = side;
    }

    public void onScrollStateChanged(int state) {
        scrollState = state;
    }

    public void onHorizontalScrolled(int offset) {
        horizontalOffset = offset;
    }

    // LinkFundPage's names of the same table
    public List<FieldModel> getFieldModels() { return fields; }
    public List<String> getHeaderNames() { return titles; }
    public FieldModel getSortField() { return selectedField; }
    public int getSortOrder() { return sortState; }
    public int getScrollInfo() { return headerData; }
    public List<GoodsListItem> getDataList() { return goodsList; }
    public Goods getIndexGoods() { return goods; }
    public void setAlignSide(int side) { onAlignSide(side); }
    public void setScrollState(int state) { onScrollStateChanged(state); }
    public void setHorizontalOffset(int offset) { onHorizontalScrolled(offset); }
    public void sort(int param, int state) { setSort(param, state); }
    public void loadData(Observer<ApiResult> observer) { observe(observer); }

    /**
     * Sorts the rows by the field with the header state (HeaderStyler: 1 ascending, 2 descending).
     */
    public void setSort(int param, int state) {
        // An unknown param keeps the previous field. If several fields share a param, the last one
        // wins.
        for (FieldModel field : fields) {
            if (field.getParam() == param) {
                selectedField = field;
            }
        }
        sortState = state;
        fillRows();
    }

    private void fillRows() {
        List<GoodsListItem> rows = new ArrayList<>();
        for (FundListItem fund : fundList) {
            rows.add(new GoodsListItem(fund.toGoods(), fields));
        }
        // Only 1 and 2 sort the rows (2 gives the comparator -1, 1 gives 1). Any other state keeps
        // the server's order.
        if (sortState == 1 || sortState == 2) {
            Collections.sort(rows, new GoodsSortComparator(selectedField, sortState == 2 ? -1 : 1));
        }
        goodsList.clear();
        goodsList.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the funds tracking the index.
     */
    public void observe(Observer<ApiResult> observer) {
        // Returns without calling the observer at all.
        if (goods == null) {
            return;
        }
        // Marked loading before the request; it becomes 2 on success or 3 on error.
        loadMoreState.set(1);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/BsSel/IndexLinkFund"); // path not given in the tree
        request.setContentType("application/json");
        // The id goes in unquoted; for example goods id 1000001 gives {"goodsId":1000001}.
        request.setJsonBody("{\"goodsId\":" + goods.getGoodsId() + "}");

        // observeOn comes before map, so the observable lists and the adapter change on the main
        // thread. The error still reaches the observer after the state is set to 3.
        requestWithTagThird(request, AppContextHolder.getTag())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, BsLinkFundResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Old rows and index figures are cleared first. A reply without detail
                    // therefore leaves an empty table and a null indexInfo.
                    fundList.clear();
                    indexInfo = null;
                    if (response.detail != null) {
                        indexInfo = response.detail.baseInfo;
                        if (Util.isNotEmpty(response.detail.funds)) {
                            fundList.addAll(response.detail.funds);
                        }
                    }
                    fillRows();
                    // Set only after fillRows, so a page watching the state sees rows already in
                    // place.
                    loadMoreState.set(2);
                    return new ApiResult(0);
                })
                .doOnError(e -> loadMoreState.set(3))
                .subscribe(observer);
    }
}
