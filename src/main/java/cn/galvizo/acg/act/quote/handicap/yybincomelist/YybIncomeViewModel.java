/*
 * Holds the state of a paged, sortable and filterable department list fetched through the
 * DepartList protocol, and feeds it to a shared adapter. initData must run first, because it
 * creates the filter indexes, the column fields, the default sort and the adapter. load builds a
 * JSON request from the sort, the paging viewState and the selected filter values. It parses the
 * reply on an IO thread, turns a nonzero result code into an error, and on the main thread
 * converts each department into a GoodsListItem. Rows are merged into items, whose columns are
 * stored under the keys listed in sortFields. refresh and searchAndLoad restart from the first
 * page with direction 0, while loadNextPage keeps viewState and uses direction 2.
 */
package cn.galvizo.acg.act.quote.handicap.yybincomelist;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.DepartListResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class YybIncomeViewModel extends BaseViewModel {

    /**
     * 星级筛选选项
     */
    public static final YybFilterPopup.FilterOption[] starOptions = {
            new YybFilterPopup.FilterOption(-1, "全部星级"),
            new YybFilterPopup.FilterOption(50, "5星"),
            new YybFilterPopup.FilterOption(45, "4星半"),
            new YybFilterPopup.FilterOption(40, "4星"),
            new YybFilterPopup.FilterOption(35, "3星半"),
            new YybFilterPopup.FilterOption(30, "3星"),
            new YybFilterPopup.FilterOption(25, "2星半"),
            new YybFilterPopup.FilterOption(0, "0星")
    };
    /**
     * 活跃度筛选选项
     */
    public static final YybFilterPopup.FilterOption[] activenessOptions = {
            new YybFilterPopup.FilterOption(-1, "全部资金类型"),
            new YybFilterPopup.FilterOption(60, "非常活跃"),
            new YybFilterPopup.FilterOption(40, "很活跃"),
            new YybFilterPopup.FilterOption(20, "一般活跃")
    };
    /**
     * 投资风格筛选选项
     */
    public static final YybFilterPopup.FilterOption[] styleOptions = {
            new YybFilterPopup.FilterOption(-1, "全部投资风格"),
            new YybFilterPopup.FilterOption(10, "短线"),
            new YybFilterPopup.FilterOption(30, "波段"),
            new YybFilterPopup.FilterOption(50, "短线+波段")
    };
    /**
     * 星级、活跃度、风格的当前选中索引 [star, activeness, style]
     */
    public int[] selectedIndexes;
    /**
     * 星级、活跃度、风格的当前选中值
     */
    public ObservableField<YybFilterPopup.FilterOption> selectedStar;
    public ObservableField<YybFilterPopup.FilterOption> selectedActiveness;
    public ObservableField<YybFilterPopup.FilterOption> selectedStyle;
    /**
     * This is the same list instance the adapter reads; handleResponse changes it in place.
     */
    public ObservableArrayList<GoodsListItem> items;
    public YybIncomeAdapter adapter;
    public ObservableInt selectedTab;
    /**
     * This reflects only the latest response, so a next page with no rows sets it true even when
     * earlier rows are still listed.
     */
    public ObservableBoolean isEmpty;
    private List<FieldModel> fields;
    /**
     * 列表字段定义：字段名、标题、取值键
     */
    private static final SortField[] sortFields = new SortField[] {
        new SortField("name", "营业部", ""),
        new SortField("changeRatio", "收益率", "-200001"),
        new SortField("successRatio", "成功率", "-200002"),
        new SortField("maxBuyCount", "主买次数", "-200003"),
        new SortField("followBuyCount", "跟买次数", "-200004"),
        new SortField("activeness", "资金类型", "-200005"),
        new SortField("star", "星级", "-200006")
    };
    /**
     * Holds a SortField name, "changeRatio" after initData, sent as sortkey.
     */
    private String sortKey;
    private int sortType;
    /**
     * A paging token taken from each response and sent back on the next request; null means start
     * from the first page.
     */
    private String viewState;

    /**
     * 根据活跃度值获取显示文本
     */
    private String activenessLabel(int activeness) {
        // The match is exact: 40 gives "很活跃", while 50 matches nothing and gives an empty string.
        for (YybFilterPopup.FilterOption option : activenessOptions) {
            if (option.value == activeness) {
                return option.label;
            }
        }
        return "";
    }

    /**
     * Collects each field's value key in table order, including the empty key of the name column.
     */
    private List<String> getSortFieldNames() {
        List<String> retList = new ArrayList<>();
        for (SortField field : sortFields) {
            retList.add(field.key);
        }
        return retList;
    }

    /**
     * 根据星级数值获取显示文本
     */
    private String starLabel(int star) {
        // The match is exact: 45 gives "4星半", while 10 matches nothing and gives an empty string.
        for (YybFilterPopup.FilterOption option : starOptions) {
            if (option.value == star) {
                return option.label;
            }
        }
        return "";
    }

    /**
     * 处理返回数据，direction 为 1 时新数据插入列表头部
     */
    private void handleResponse(int direction, DepartListResponse response) throws Exception {
        // A null list and an empty list both count as empty.
        isEmpty.set(response.detail.list == null || response.detail.list.size() == 0);
        viewState = response.result.viewState;

        List<GoodsListItem> datas = new ArrayList<>();
        if (response.detail.list != null) {
            for (DepartListResponse.DepartItem item : response.detail.list) {
                // The numeric id is derived from the string id's hashCode, and the string id is
                // also kept.
                Goods goods = new Goods(item.id.hashCode(), item.name, item.id);

                // Null ratios become an empty string rather than the text "null".
                goods.setValue(-200001, item.changeRatio == null ? "" : String.valueOf(item.changeRatio));
                goods.setValue(-200002, item.successRatio == null ? "" : String.valueOf(item.successRatio));
                goods.setValue(-200003, String.valueOf(item.maxBuyCount));
                goods.setValue(-200004, String.valueOf(item.followBuyCount));
                goods.setValue(-200005, activenessLabel(item.activeness));
                goods.setValue(-200006, item.star == null ? "" : starLabel(item.star));

                // fields follows the sortFields order, so each row reads its columns by those
                // keys.
                GoodsListItem goodsListItem = new GoodsListItem(goods, fields);
                datas.add(goodsListItem);
            }
        }
        // A flush clears the old rows first; with a flush, the list ends up holding only this
        // page, whatever the direction.
        if (response.detail.flush) {
            items.clear();
        }
        // Direction 1 inserts at the head, while directions 0 and 2 append, so without a flush
        // even a refresh keeps the old rows.
        if (direction == 1) {
            items.addAll(0, datas);
        } else {
            items.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * After initData the body is direction 0, sortkey "changeRatio", sorttype 2, pageSize 20, star
     * -1, activeness -1 and style -1, with no viewState.
     */
    private HttpRequest buildRequest(int direction) {
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtocolId("stock/security/DepartList");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("direction", direction);
        jsonObject.put("sortkey", sortKey);
        jsonObject.put("sorttype", sortType);
        jsonObject.put("pageSize", 20);
        if (!TextUtils.isEmpty(viewState)) {
            jsonObject.put("viewState", viewState);
        }
        // Each selected index must be valid for its array; index 0 sends -1, the "all" option.
        jsonObject.put("star", starOptions[selectedIndexes[0]].value);
        jsonObject.put("activeness", activenessOptions[selectedIndexes[1]].value);
        jsonObject.put("style", styleOptions[selectedIndexes[2]].value);
        httpRequest.setJsonBody(jsonObject.toJSONString());
        return httpRequest;
    }

    /**
     * 加载更多
     */
    public void loadNextPage(Observer<DepartListResponse> observer) {
        // In-flight requests are cancelled first so that a late reply cannot merge into the list
        // out of order.
        cancelAll();
        load(2, observer);
    }

    /**
     * 下拉刷新
     */
    public void refresh(Observer<DepartListResponse> observer) {
        cancelAll();
        // Clearing viewState makes the server start again from the first page.
        viewState = null;
        load(0, observer);
    }

    /**
     * 切换tab
     */
    public void selectTab(int index) {
        // Tab changes are ignored while tab 3 is selected or when the index is already selected.
        if (selectedTab.get() == 3 || selectedTab.get() == index) {
            return;
        }
        selectedTab.set(index);
    }

    /**
     * 切换排序并刷新数据
     * @param sortKey 排序字段
     * @param sortType 排序方式
     */
    public void searchAndLoad(String sortKey, int sortType, Observer<DepartListResponse> observer) {
        cancelAll();
        this.sortKey = sortKey;
        this.sortType = sortType;
        // A new sort also drops viewState, so paging starts over under the new order.
        viewState = null;
        load(0, observer);
    }

    public SortField[] getSortFields() {
        return sortFields;
    }

    public List<FieldModel> getFields() {
        return fields;
    }

    public void load(int direction, Observer<DepartListResponse> observer) {
        // Each load gets a fresh tag for the tagged request.
        String tag = AppContextHolder.generateTag();
        HttpRequest httpRequest = buildRequest(direction);
        requestWithTagThird(httpRequest, tag).observeOn(Schedulers.io())
                .flatMap(
                        response -> {
                            //Json反序列化
                            DepartListResponse departListResponse = JSON.parseObject(response.getBody(), DepartListResponse.class);

                            // A nonzero code reaches the observer's onError as an ApiException, so
                            // handleResponse is skipped.
                            if (departListResponse.result.code != 0) {
                                return Observable.error(new ApiException(departListResponse.result.code, "返回结果发生错误"));
                            } else {
                                return Observable.just((departListResponse));
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        response -> {
                            // This runs on the main thread before the observer's onNext; an
                            // exception thrown here goes to onError instead.
                            handleResponse(direction, response);
                        })
                .subscribe(observer);
    }

    @Override
    public void initData() {
        // All three filters start at index 0, the -1 "all" value.
        selectedIndexes = new int[] {0, 0, 0};
        selectedStar = new ObservableField<>();
        selectedActiveness = new ObservableField<>();
        selectedStyle = new ObservableField<>();
        // Tab 2 is selected at start.
        selectedTab = new ObservableInt(2);
        isEmpty = new ObservableBoolean(false);
        fields = new ArrayList<>(sortFields.length);

        fields.addAll(FieldKeyHelper.toFieldModels(getSortFieldNames()));
        // 默认按收益率排序
        sortKey = sortFields[1].name;
        sortType = 2;
        items = new ObservableArrayList<>();
        // Each column is a quarter of the screen width, with 2 passed as the fixed column count.
        adapter = new YybIncomeAdapter(items, DataModule.SCREEN_WIDTH / 4, 2);
    }

    /**
     * name is sent as the sort key and title is the header text; key is the Goods value key as
     * text, and it is empty for the name column.
     */
    static class SortField{
        public SortField(String name, String title, String key) {
            this.name = name;
            this.title = title;
            this.key = key;
        }

        public String name;
        public String title;
        public String key;
    }
}
