/*
 * Backs a list screen whose rows come from one of three sources chosen by listType: a stock group
 * from OptionGoodsManager (id 0 or more), the fund list (-1) or the holdings list (-2). loadGoods
 * builds rows from a per-goods cache and records the custom order, then refresh requests quotes
 * for those goods as protobuf, merges the values into the cached Goods and replaces the bound
 * items list. The column models from loadFieldModels decide which fields are requested, and
 * changeSort re-sorts the rows locally. The class also fills a holdings summary, a hot-recommend
 * list and header status flags.
 */
package cn.galvizo.acg.act.market.option;

import android.text.Spannable;
import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import app.account.api.FundListStore;
import app.account.api.FundHelper;

import cn.galvizo.acg.act.fund.my.FundOptionListAdapter;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.option.hold.FundHoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.market.option.hold.HoldValueInfo;
import cn.galvizo.acg.act.market.option.hold.StockHoldPosition;
import cn.galvizo.acg.act.market.option.selection.OptionItemState;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.option.OptionHotRecommendResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.IM;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class OptionViewModel extends BaseViewModel {
    /**
     * Initial goods-id array for requestOption, so requestSortedList returns -1 until loadGoods
     * fills in real ids.
     */
    private static final int[] EMPTY_INTS = new int[0];

    /**
     * 大盘指数
     */
    public static final List<Goods> GOODS_LIST = new ArrayList<>();

    static {
        // Shared static list, filled once when the class loads and mutable by any caller.
        GOODS_LIST.add(Goods.GOODS_SH_INDEX);
        GOODS_LIST.add(Goods.GOODS_SZ_INDEX);
        GOODS_LIST.add(Goods.GOODS_CHUANG_YE_INDEX);
        GOODS_LIST.add(Goods.GOODS_HS300_INDEX);
    }

    public static final SparseArray<String> MARKET_NAMES;

    static {
        // Keyed by goods id, so getMarketName(1) gives "上证"; any key not put here gives null.
        MARKET_NAMES = new SparseArray<>();
        MARKET_NAMES.put(1, "上证");
        MARKET_NAMES.put(1399001, "深证");
        MARKET_NAMES.put(1399006, "创业板");
        MARKET_NAMES.put(300, "沪深300");
    }

    /**
     * Selects the row source used by loadGoods, loadFieldModels, updateAdapter and refresh: 0 or
     * more is a group id, -1 the fund list, -2 the holdings list.
     */
    public ObservableLong listType;
    public ObservableInt displayMode;
    public ObservableField<Goods> currentGoods;
    public ObservableArrayList<OptionHoldListItemModel> items;
    /**
     * Created once in updateAdapter over items, then only has its widths changed.
     */
    public OptionListAdapter adapter;
    public ObservableBoolean isSelfSelectEnabled;
    public ObservableBoolean hasUnreadMessage;
    public ObservableBoolean hasAd;
    public ObservableField<AdvertisementsInfo> adInfo;
    public ObservableInt hotCount;
    /**
     * Rows offered for selection, filled by loadHotRecommend and read by addSelectedToFavorite and
     * refreshSelectableGoods.
     */
    public ObservableArrayList<OptionItemState> selectableItems;
    public ObservableField<String> subTitle;
    public ObservableBoolean showEditTips;
    public ObservableField<HoldValueInfo> holdingSummary;
    /**
     * 列表类型为-1或-2时标题所用的分组id
     */
    public long defaultGroupId = 0;
    /**
     * One row model per goods id, reused across loads so cached quote values survive a rebuild of
     * items; reset clears it.
     */
    private LongKeyConcurrentMap<OptionHoldListItemModel> goodsCache; // 产品缓存
    private List<String> fieldNames; // 表头字段名称
    private List<FieldModel> fieldModels; // 表头字段模型
    private long lastUpdateTime;  // 上一次更新时间
    /**
     * Its fieldIds array holds goods ids, sent as the goodsId list of the sorted-list request, and
     * its sort holds the current sort column.
     */
    private RequestOption requestOption;
    /**
     * Fields requested when refreshing hot-recommend and selectable goods, separate from the
     * column field ids.
     */
    private final int[] sortFieldIds = new int[]{1, 0, 84, 85, 107, 6};
    /**
     * refresh starts only at -1 and sets 2; after changeSort sets 0, refresh stays blocked until
     * resetRequestState or reset sets -1 again.
     */
    private int requestState = -1;  //-1:空闲，0：已切换排序，2：请求中。
    /**
     * Goods ids in source order; sortItems uses it when no sort field is set, so a custom-order
     * list keeps this order.
     */
    private List<Integer> goodsIds = new ArrayList<>();  // 当前类型下的所有产品id
    /**
     * While this or filterValue is nonzero, refresh returns without requesting.
     */
    private int filterType = 0;  // 筛选时间类型
    private int filterValue = 0; // 筛选列值

    /**
     * 构建字段IDS
     */
    private int[] buildFieldIds() {
        // Collects each column's param, then appends the fixed ids every response must carry,
        // whatever columns are shown.
        List<Integer> ids = new ArrayList<>();

        for (FieldModel model : fieldModels) {
            // Params at or below -10000, such as -80005, are left out of the request; params above
            // it are sent as field ids.
            if (model.getParam() > -10000) {
                ids.add(model.getParam());
            }
        }
        //必传字段
        ids.add(1);
        ids.add(84);
        ids.add(106);
        ids.add(107);
        ids.add(1029);
        ids.add(1030);
        ids.add(1065);
        ids.add(-54);
        ids.add(6);
        ids.add(-56);
        // The list is unboxed into the int array the protobuf request needs.
        return CollectionUtils.Integer2int(ids);
    }

    /**
     * Request chain: the response is parsed on the incoming thread, and the rest moves to the main
     * thread because it reads and replaces items and notifies the adapter.
     */
    private void doSubRequestSort2(final boolean forceUpdate, HttpRequest request, Observer<ApiResult> observer) {
        Logger.log("option", "doSubRequestSort()");
        String recordNo = AppContextHolder.getRecordNo();
        // Tagged with the record number so requests can be cancelled by tag.
        requestWithTag(request, recordNo)
                .flatMap((result) -> Util.parsePbResponse(result, SortedListResponse.SortedList_Response.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map((response) -> {
                    // Merges the quote values into cached rows and returns them sorted.
                    return buildItemsFromResponse(forceUpdate, response);
                })
                .filter((items) -> {
                    // When this drops a result the observer gets onComplete with no onNext, which
                    // still returns refresh to idle.
                    return shouldApplyResult(items);
                })
                .flatMap((items) -> {
                    // Emits one ApiResult with code 0, even when an empty list left items
                    // unchanged.
                    return updateItems(items);
                })
                .subscribe(observer);
    }

    /**
     * 自定义排序。未指定排序字段时，按本地记录的产品顺序排序。
     */
    private void sortItems(List<OptionHoldListItemModel> items) {
        // Null or empty lists are left untouched.
        if (Util.isEmpty(items)) {
            return;
        }

        // -99999 marks custom order; it is used when no sort was ever set and after changeSort
        // with type 4.
        int sortField = requestOption.sort != null ? requestOption.sort.sortField : -99999;
        if (sortField != -99999) {
            FieldModel fieldModel = new FieldModel();
            fieldModel.setParam(sortField);
            // Ascending gives sign 1 and descending -1, so one comparator serves both directions.
            int sign = requestOption.sort.ascending ? 1 : -1;
            Collections.sort(items, new GoodsSortComparator(fieldModel, sign));
        } else {
            // With no sort field, rows follow goodsIds, the order loadGoods recorded.
            Collections.sort(items, new GoodsSortComparator(goodsIds));
        }
    }

    /**
     * Returns null for ids not in MARKET_NAMES.
     */
    public static String getMarketName(int marketID) {
        return MARKET_NAMES.get(marketID);
    }

    /**
     * Returns -1 without a request when there are no goods ids, else starts the request and
     * returns 0; refresh uses -1 to go straight back to idle.
     */
    private int requestSortedList(boolean forceUpdate, Observer<ApiResult> observer) {
        // Holds for -1 lists, where loadGoods never sets fieldIds, and for empty groups or
        // holdings.
        if (requestOption.fieldIds == null || requestOption.fieldIds.length == 0) {
            return -1;
        }
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        // Page size, begin 0 and limit all equal the goods count, so every row comes back in one
        // page; for 12 goods the limit is 12.
        requestOption.setPageSize(requestOption.fieldIds.length);

        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();
        SortedListRequest.SortedList_Request.GoodsList goodsList = new SortedListRequest.SortedList_Request.GoodsList();
        // The goods to quote are the ids loadGoods put in requestOption.fieldIds.
        goodsList.goodsId = requestOption.fieldIds;
        request.setCustom(goodsList);
        // Columns are rebuilt from fieldModels on every request, so a change from loadFieldModels
        // takes effect on the next refresh.
        request.fieldsId = buildFieldIds();  // 固定字段
        request.setBeginPosition(0);
        request.setLimitSize(requestOption.fieldIds.length);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");

        doSubRequestSort2(forceUpdate, httpRequest, observer);
        return 0;
    }

    /**
     * 设置筛选时间类型
     */
    public void setFilterType(int filterType, int startTime, int endTime) {
        // Only the type is stored; the time range is not kept here.
        this.filterType = filterType;
    }

    /**
     * 设置筛选值
     */
    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * 刷新请求
     */
    public void refresh(final boolean forceUpdate) {
        // Runs for groups and holdings only; the fund list (-1) and other negative types never
        // refresh here.
        if (listType.get() < 0 && listType.get() != -2) {
            return;
        }
        // Skips while a request or re-sort is pending, or while a filter is set.
        if (requestState != -1 || filterType != 0 || filterValue != 0) {
            return;
        }
        // Set before the request so a second refresh in the meantime returns at the check above.
        requestState = 2;
        // The observer only returns the state to idle; the list itself is updated inside the
        // chain.
        int ret = requestSortedList(forceUpdate, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

            }

            @Override
            public void onError(Throwable e) {
                resetRequestState();
            }

            @Override
            public void onComplete() {
                resetRequestState();
            }
        });
        // No request was started, so nothing would ever call onComplete to reset the state.
        if (ret < 0) {
            resetRequestState();
        }
    }

    /**
     * 排序
     *
     * @param field 排序字段
     * @param type  排序类型 2:降序 4:自定义顺序 其他:升序
     */
    public void changeSort(int field, int type, Observer<ApiResult> observer) {
        // Re-sorting is local; requestState 0 then keeps refresh from running until the state is
        // reset.
        cancelAll();
        //切换排序
        requestState = 0;
        // A sort left null by reset or a fresh requestOption is created here.
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }

        // Example: changeSort(84, 2, o) sets sortField 84 and ascending false, so sortItems sorts
        // with sign -1; type 4 ignores field.
        if (type == 4) {//自定义顺序
            requestOption.sort.sortField = -99999;
        } else {
            requestOption.sort.sortField = field;
            requestOption.sort.ascending = type != 2;
        }

        // Sorts the bound list in place, so the adapter must be told the whole data set changed.
        OptionViewModel.this.sortItems(items);
        adapter.notifyDataSetChanged();

        // Emits a single success result at once, so callers get the same callback shape as a
        // network request.
        Observable.just(new ApiResult(0)).subscribe(observer);
    }


    public Spannable buildTitleSpan(long type) {
        // The type argument is not read; the title depends on listType.
        long id = listType.get();
        if (id == -1 || id == -2) {
            id = defaultGroupId;
        }
        // Fund and holdings lists take their title from the group named by defaultGroupId; with no
        // such group the title falls back to "自选股".
        OptionGroup item = OptionGoodsManager.getInstance().findGroup(id);
        String name;
        if (item != null) {
            name = item.groupName;
        } else {
            name = "自选股";
        }

        return new SpanUtils()
                .append(name)
                .appendImage(ThemeUtil.getTheme().groupTitleArrowRes)
                .create();
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    /**
     * 加载字段模型
     */
    public void loadFieldModels() {
        // Types below -2 keep this empty array and end up with no columns.
        String[] fieldKeys = new String[0];
        if (listType.get() >= 0) {
            fieldKeys = OptionGoodsManager.getInstance().getListFields().toArray(new String[]{});
        } else if (listType.get() == -2) {
            fieldKeys = FieldKeyHelper.getFieldKeys(161);
        } else if (listType.get() == -1) {
            fieldKeys = FieldKeyHelper.getFieldKeys(154);
        }

        // Read once before the filter so every key is checked against the same permission state.
        boolean hasper = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));

        fieldNames.clear();
        fieldModels.clear();

        // No scheduler is given, so the chain runs synchronously and fieldModels is filled before
        // the loop below reads it.
        Observable.fromArray(fieldKeys)
                .filter(key -> {
                    if (key.equals(String.valueOf(70)) && !hasper) {
                        return false;
                    }
                    return true;
                })
                .toList()
                .map(r -> FieldKeyHelper.toFieldModels(r))
                .subscribe(fields -> addFieldModels(fields));

        // fieldNames is rebuilt to match fieldModels index by index.
        for (int i = 0; i < fieldModels.size(); i++) {
            fieldNames.add(fieldModels.get(i).getName());
        }

        // Rows were built against the old columns, so they are dropped and must be reloaded.
        items.clear();
    }

    @Override
    public void initData() {
        // listType, the lists and items must exist before loadFieldModels, which reads and clears
        // them.
        listType = new ObservableLong(0);
        displayMode = new ObservableInt(2);
        currentGoods = new ObservableField<>(new Goods(1, "上证指数"));
        goodsCache = new LongKeyConcurrentMap<>();
        fieldNames = new ArrayList<>();
        fieldModels = new ArrayList<>();
        items = new ObservableArrayList<>();
        // Starts with no goods ids and no sort, so requestSortedList does nothing until loadGoods
        // runs.
        requestOption = new RequestOption(102, 3, null, 0, EMPTY_INTS, null);

        // Loads the columns for the default listType 0.
        loadFieldModels();

        hotCount = new ObservableInt(0);
        selectableItems = new ObservableArrayList<>();
        subTitle = new ObservableField<>("");
        // Needs items, created above, because a new adapter wraps that list.
        updateAdapter();
        refreshStatus();
        lastUpdateTime = 0;
        showEditTips = new ObservableBoolean(false);
        holdingSummary = new ObservableField<>(new HoldValueInfo());
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    private void addFieldModels(List fields) throws Exception {
        fieldModels.addAll(fields);
    }

    /**
     * Builds rows in response order; values are matched to field ids by position through
     * requestParams.fieldsId.
     */
    private List<OptionHoldListItemModel> buildItemsFromResponse(boolean forceUpdate, SortedListResponse.SortedList_Response response) throws Exception {
        LinkedHashSet<OptionHoldListItemModel> set = new LinkedHashSet<>();
        for (SortedListResponse.SortedList_Response.ValueData item : response.valueList) {
            //更新逻辑
            int id = item.getGoodsId();
            int exchange = item.getExchange();
            long category = item.getCategory();
            //从缓存中找到GoodsListItem，然后更新goods2。
            OptionHoldListItemModel itemWrapper = goodsCache.getByKey(id);
            // New rows are filled with every returned value right away, so they never show blank
            // columns.
            if (itemWrapper == null || itemWrapper.getGoods() == null) {
                Goods goods = new Goods(item.getGoodsId());
                goods.setExchange(item.getExchange());
                goods.setCategory(item.getCategory());
                // fieldValue[i] belongs to fieldsId[i]; for ids [1, 84] the values go to keys 1
                // and 84.
                for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
                    goods.setValue(response.requestParams.fieldsId[i], item.fieldValue[i]);
                }
                itemWrapper = new OptionHoldListItemModel(goods, fieldModels);
                goodsCache.putByKey(goods.getGoodsId(), itemWrapper);
            }
            // Existing rows for Hong Kong goods keep their cached values unless forceUpdate is
            // set; all other goods are updated each time.
            if (!DataUtils.isHK(exchange, category) || forceUpdate) {
                //设置goods2的各个字段
                Goods goods = itemWrapper.getGoods();
                goods.setExchange(item.getExchange());
                goods.setCategory(item.getCategory());
                for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
                    goods.setValue(response.requestParams.fieldsId[i], item.fieldValue[i]);
                }
            }

            set.add(itemWrapper);
        }

        //重新构建items列表。复用之前的，同时添加新增的。
        if (listType.get() == -2) {
            // Holdings rows with item type 1 are not requested by loadGoods, so they are copied
            // over from the current list to keep them on screen.
            Iterator<OptionHoldListItemModel> iterator = items.iterator();
            while (iterator.hasNext()) {
                OptionHoldListItemModel item = iterator.next();
                if (item.getItemType2() == 1) {
                    //加入新增的。
                    set.add(item);
                }
            }

            // Holdings totals are recomputed from the fresh values before the list is sorted.
            updateHoldingStats(set);
        }

        // The set drops duplicate row objects while keeping their first-seen order.
        List<OptionHoldListItemModel> updatedList = new ArrayList<>(set);
        sortItems(updatedList);

        return updatedList;
    }

    private boolean shouldApplyResult(List items) throws Exception {

        //如果是指标筛选进行中，已经请求，尚未更新ui。
        if (filterType != 0 && filterValue != 0 && requestState == 2) {
            // A result is discarded only when both filters are set and a request is still marked
            // as running.
            return false;
        }

        return true;
    }

    private Observable<ApiResult> updateItems(List items) throws Exception {
        ApiResult apiResult = new ApiResult();
        // An empty result keeps the current rows instead of blanking the list.
        if (items.size() > 0) {
            OptionViewModel.this.items.clear();
            OptionViewModel.this.items.addAll(items);

            adapter.notifyDataSetChanged();
        }
        apiResult.code = 0;
        return Observable.just(apiResult);
    }


    private ObservableSource<List<Goods>> loadHotGoods(String recordNo, OptionHotRecommendResponse response) throws Exception {
        // Sets the subtitle before checking the stock list, so it is shown even when there are no
        // stocks.
        subTitle.set(response.detail.subTitle);
        // lengthEx is used where the list may be absent.
        int size = Util.lengthEx(response.detail.topStockList);
        if (size > 0) {
            List<Goods> goods = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                goods.add(response.detail.topStockList.get(i).localGoods);
            }
            // Fetches current values for the recommended goods with the sortFieldIds fields.
            return GoodsUtil.updateGoodsInfo(OptionViewModel.this, goods, sortFieldIds, recordNo);
        }
        return null;
    }


    private Observable<Goods> parseGoodsResponse(HttpRequest request) throws Exception {
        try {
            // The outer response carries a result code and wraps the sorted-list payload in
            // detail.
            BaseResponse.Base_Response baseResult = BaseResponse.Base_Response.parseFrom(request.getBody());
            int code = baseResult.result.getCode();
            // Any nonzero code becomes an ApiException carrying that code in its message.
            if (code != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
            SortedListResponse.SortedList_Response result = SortedListResponse.SortedList_Response.parseFrom(baseResult.detail.getValue());
            SortedListResponse.SortedList_Response.ValueData[] valueList = result.valueList;
            // A response with no rows is an error, not an empty success.
            if (valueList == null || valueList.length <= 0) {
                return Observable.error(new ApiException(-1, "Unknown Error: 无返回数据"));
            }
            // Only the first row is used, matching the request's limit of 1.
            SortedListResponse.SortedList_Response.ValueData value = valueList[0];

            Goods goods = new Goods(value.getGoodsId());
            goods.setExchange(value.getExchange());
            goods.setCategory(value.getCategory());
            // Values are paired with requestParams.fieldsId by position, as in
            // buildItemsFromResponse.
            if (value.fieldValue != null) {
                for (int i = 0; i < value.fieldValue.length; i++) {
                    goods.setValue(result.requestParams.fieldsId[i], value.fieldValue[i]);
                }
            }
            // Only a reply for the goods still shown replaces currentGoods, so a late reply for an
            // earlier goods is emitted but not shown.
            if (goods.getGoodsId() == currentGoods.get().getGoodsId()) {
                setCurrentGoods(goods);
            }
            return Observable.just(goods);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            // Parse failures surface as ApiException with code -200001.
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
    }

    private HttpRequest buildGoodsRequest() {
        // Asks for one row: the current goods with five fixed fields.
        SortedListRequest.SortedList_Request request = new SortRequestBuilder()
                .setFieldIds(new int[]{0, 84, 85, 6, 8})
                .setGoodsIds(new int[]{currentGoods.get().getGoodsId()})
                .setBeginPosition(0)
                .setLimitSize(1)
                .create();

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    /**
     * 请求最新数据
     */
    public void requestGoodsInfo(Observer<Goods> subscriber) {
        String recordNo = AppContextHolder.getRecordNo();
        // The subscriber receives the parsed Goods on the main thread.
        requestWithTag(buildGoodsRequest(), recordNo)
                .flatMap((result) -> parseGoodsResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reset(boolean resetAll) {
        // Requests are cancelled first so a late response cannot refill the list that is being
        // cleared.
        cancelRequestsByVmTag();
        resetRequestState();
        // Clearing the cache means the next loadGoods builds new row objects with no old values.
        clearCache();
        items.clear();
        if (resetAll) {
            fieldNames.clear();
            fieldModels.clear();
        }
        filterType = 0;
        filterValue = 0;
        // With sort null, sortItems falls back to the custom goodsIds order.
        if (requestOption != null) {
            requestOption.sort = null;
        }
    }

    public void setCurrentGoods(Goods goods) {
        currentGoods.set(goods);
    }

    public void clearCache() {
        if (goodsCache != null) {
            goodsCache.clear();
        }
    }

    public void resetRequestState() {
        requestState = -1;
    }

    /**
     * 更新列表适配器的列宽
     */
    public void updateAdapter() {
        int content_width;
        // Groups split the screen width into four; other types take the fund column width off and
        // halve the rest, so a 1080 screen gives 270 for a group.
        int tmp = DataModule.SCREEN_WIDTH;
        if (listType.get() >= 0) {
            content_width = tmp / 4;
        } else {
            content_width = (tmp - FundOptionListAdapter.columnWidth) / 2;
        }
        int content_width_type;
        if (listType.get() >= 0) {
            content_width_type = 2;
        } else {
            content_width_type = 1;
        }

        // The adapter is built once; later calls only change its widths.
        if (adapter == null) {
            adapter = new OptionListAdapter(items, content_width, content_width_type);
        } else {
            adapter.setContentWidth(content_width);
            adapter.setContentWidthType(content_width_type);
        }
    }

    /**
     * 设置显示模式
     */
    public void setDisplayMode(int mode) {
        if (displayMode.get() != mode) {
            displayMode.set(mode);
        }
    }

    /**
     * 将选中的产品添加到自选
     */
    public void addSelectedToFavorite(OptionWatchlistManager.WatchlistCallback callback) {
        // The record number is read once and passed to the watchlist call.
        String recordNo = AppContextHolder.getRecordNo();
        List<Goods> itemsToAdd = new ArrayList<>();
        // Only entries whose selected flag is true are collected, in list order.
        for (OptionItemState state : selectableItems) {
            if (state.selected.get()) {
                itemsToAdd.add(state.goods.get());
            }
        }
        // Adds the goods to group 0; an empty selection is still passed through.
        OptionWatchlistManager.addGoodsList(recordNo, 0L, itemsToAdd, callback, "成功添加到自选");
    }

    /**
     * 加载可操作的产品信息
     */
    public void refreshSelectableGoods(boolean forceUpdate) {
        // Does nothing when there are no selectable items.
        int size = Util.lengthEx(selectableItems);
        if (size > 0) {
            List<Goods> goods = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                goods.add(selectableItems.get(i).goods.get());
            }
            // The refreshed values are requested with the same sortFieldIds used for hot
            // recommendations.
            GoodsUtil.updateGoodsInfo(OptionViewModel.this, goods, sortFieldIds, AppContextHolder.getRecordNo())
                    .subscribe(new SimpleObserver<List<Goods>>() {
                        @Override
                        public void onNext(List<Goods> list) {
                            // Each goods field is re-notified, not replaced, so views bound to it
                            // re-read the current Goods.
                            for (int i = 0; i < selectableItems.size(); i++) {
                                selectableItems.get(i).goods.notifyChange();
                            }
                        }
                    });
        }
    }

    /**
     * 加载产品
     */
    public void loadGoods() {
        // A linked set keeps source order and drops a row that appears twice.
        LinkedHashSet<OptionHoldListItemModel> set = new LinkedHashSet<>();
        if (listType.get() >= 0) {//判断自选股
            OptionGoodsManager allOptionGoodsManager = OptionGoodsManager.getInstance();

            // Skips when rows exist and the manager's data version is no newer; with version 5 and
            // lastUpdateTime 5 nothing reloads.
            if (items.size() > 0 && allOptionGoodsManager.getDataVersion() <= lastUpdateTime) {
                Logger.log("option", "3", allOptionGoodsManager.getDataVersion(), lastUpdateTime);
                return;  // 数据没更新
            }

            // Recorded before rebuilding, so the next call skips until the manager's version
            // changes.
            lastUpdateTime = allOptionGoodsManager.getDataVersion();

            List<Goods> goodsList = allOptionGoodsManager.getGroupGoods(listType.get());
            Logger.log("option", "4", goodsList.size());

            // Rows come from the cache when present; new ones wrap a simple copy of the group's
            // Goods.
            for (Goods goods : goodsList) {
                OptionHoldListItemModel item = goodsCache.getByKey(goods.getGoodsId());
                if (item == null) {
                    item = new OptionHoldListItemModel(goods.createSimple(), fieldModels);
                    goodsCache.putByKey(goods.getGoodsId(), item);
                }
                set.add(item);
            }

            //更新本地记录的自选股列表
            goodsIds.clear();
            // Stores the goods ids in both goodsIds for custom sorting and requestOption.fieldIds
            // for the next refresh, in the same order.
            requestOption.fieldIds = new int[set.size()];
            int i = 0;
            for (GoodsListItem item : set) {
                goodsIds.add(item.getGoods().getGoodsId());
                requestOption.fieldIds[i++] = item.getGoods().getGoodsId();
            }
        } else if (listType.get() == -1) {//判断自选基金
            // Fund rows are rebuilt from the fund store; goodsIds is set, but
            // requestOption.fieldIds is not, since refresh skips this type.
            List<FundListItem> list = FundListStore.getInstance().getItems();
            goodsIds.clear();
            // A cache lookup uses the fund id, while new rows are stored under their goods id.
            for (FundListItem item : list) {
                OptionHoldListItemModel v = goodsCache.getByKey(item.fundId);
                if (v == null) {
                    v = new OptionHoldListItemModel(item, item.toGoods(), fieldModels);
                    goodsCache.putByKey(v.getGoods().getGoodsId(), v);
                }
                set.add(v);
                goodsIds.add(v.getGoods().getGoodsId());
            }
        } else if (listType.get() == -2) {//判断持仓榜
            // Holdings may mix fund and stock positions, each wrapped into a row by its type.
            List<HoldPosition> list = HoldRepository.getInstance().getAllHolds();
            goodsIds.clear();
            List<Integer> requiredFieldIds = new ArrayList<>();
            for (HoldPosition pos : list) {
                OptionHoldListItemModel v = goodsCache.getByKey(pos.getGoodsId());
                if (v == null) {
                    if (pos instanceof FundHoldPosition) {
                        v = new OptionHoldListItemModel(((FundHoldPosition) pos).getFundItem(), pos.getGoods(), fieldModels);
                    } else if (pos instanceof StockHoldPosition) {
                        v = new OptionHoldListItemModel(pos.getGoods(), fieldModels);
                    }
                    goodsCache.putByKey(v.getGoods().getGoodsId(), v);
                }
                Goods goods = v.getGoods();
                goodsIds.add(goods.getGoodsId());
                // Only type 0 rows are sent in the quote request; others are shown with their
                // current values.
                if (v.getItemType2() == 0) {
                    requiredFieldIds.add(goods.getGoodsId());
                }

                set.add(v);
            }
            // Fills the per-holding values and the summary before the rows are shown.
            updateHoldingStats(set);

            // Goods ids for the next refresh, limited to type 0 holdings.
            requestOption.fieldIds = CollectionUtils.intList2Ary(requiredFieldIds);
        }


        // The list is sorted before items is replaced, then the whole adapter is refreshed.
        List<OptionHoldListItemModel> listItemList = new ArrayList<>(set);
        sortItems(listItemList);
        items.clear();
        items.addAll(listItemList);

        adapter.notifyDataSetChanged();
    }

    /**
     * Computes derived values per holding and stores them back into each Goods; fund holdings feed
     * the "Other" summary fields and stock holdings the plain ones.
     */
    private void updateHoldingStats(HashSet<OptionHoldListItemModel> items) {
        long holdingValue = 0;
        long holdingProfit = 0;
        long holdingCost = 0;
        long stockHoldingValue = 0;
        long stockHoldingProfit = 0;
        long stockHoldingCost = 0;
        for (OptionHoldListItemModel item : items) {
            Goods goods = item.getGoods();
            if (goods == null) {
                continue;
            }
            // Key 6 is the held quantity and -80005 the price; rows missing either are skipped and
            // add nothing to the totals.
            String proptyStr = goods.getValue(6);
            String priceStr = goods.getValue(-80005);
            String costStr = goods.getValue(-80002);
            if (!Util.isNotEmpty(proptyStr) || !Util.isNotEmpty(priceStr)) {
                continue;
            }
            long propty = DataUtils.convertToLong(proptyStr);
            double latesPrice = DataUtils.convertToDouble(priceStr);
            // Example: quantity 200 at price 12.5 gives value 2500, stored under -80007.
            long value = Math.round(propty * latesPrice);
            goods.setValue(-80007, "" + value);
            if (FundHelper.isFundGoods(goods)) {
                // Fund profit comes from the gap between keys -50000 and -50018 times price,
                // scaled by 10000, and is stored under -80006.
                long profit = Math.round((DataUtils.convertToDouble(goods.getValue(-50000))
                        - DataUtils.convertToDouble(goods.getValue(-50018))) * latesPrice * 10000d);
                goods.setValue(-80006, "" + profit);
                // Totals add value minus that profit figure, not the profit itself.
                holdingProfit += (value - profit);
                holdingValue += value;

            } else {
                // Stock example: key 6 at 200, key 106 at 150, price 12.5 gives 625;
                // stockHoldingProfit then gains 2500 - 625 = 1875.
                long profit = Math.round((double) (DataUtils.convertToLong(goods.getValue(6))
                        - DataUtils.convertToLong(goods.getValue(106))) * latesPrice);
                goods.setValue(-80006, "" + profit);

                stockHoldingProfit += (value - profit);
                stockHoldingValue += value;

            }
            // Cost-based values are filled only when a cost under -80002 exists.
            if (Util.isNotEmpty(costStr)) {
                long cost = DataUtils.convertToLong(costStr);
                // Example: quantity 200 and cost 160 give a change of 40, so -80003 is 500 at
                // price 12.5 and -80004 is 40 / 160 * 10000 = 2500.
                long change2 = propty - cost;
                goods.setValue(-80003, "" + Math.round(change2 * latesPrice));

                // A zero or negative cost would make the ratio undefined, so -80004 is left empty.
                if (cost <= 0) {
                    goods.setValue(-80004, "");
                } else {
                    goods.setValue(-80004, "" + Math.round(change2 * 1f / cost * 10000f));
                }
                //FUND
                if (FundHelper.isFundGoods(goods)) {
                    // Cost totals are priced at the latest price and kept apart for funds and
                    // stocks.
                    holdingCost += Math.round(cost * latesPrice);
                } else {
                    stockHoldingCost += Math.round(cost * latesPrice);
                }
            }
        }

        // The summary object is changed in place, so nothing is notified until notifyChange at the
        // end.
        holdingSummary.get().lastPriceOther = holdingValue - holdingProfit;
        // Rates are scaled by 10000, like the per-holding ratio above.
        holdingSummary.get().changeRateOther = (int) Math.round(holdingSummary.get().lastPriceOther * 1.0 / holdingProfit * 10000.0);
        holdingSummary.get().valueOther = holdingValue - holdingCost;
        // With no fund cost the percentage stays null, so no ratio is computed over zero.
        if (holdingCost <= 0) {
            holdingSummary.get().changeRatePctOther = null;
        } else {
            holdingSummary.get().changeRatePctOther = (int) Math.round(holdingSummary.get().valueOther * 1.0 / holdingCost * 10000.0);
        }

        // lastPrice holds the fund value total and costPrice, set below, the stock value total.
        holdingSummary.get().lastPrice = holdingValue;
        holdingSummary.get().change = stockHoldingValue - stockHoldingProfit;
        holdingSummary.get().changeRate = (int) Math.round(holdingSummary.get().change * 1.0 / stockHoldingProfit * 10000.0);
        holdingSummary.get().value = stockHoldingValue - stockHoldingCost;
        if (stockHoldingCost <= 0) {
            holdingSummary.get().changeRatePct = null;
        } else {
            holdingSummary.get().changeRatePct = (int) Math.round(holdingSummary.get().value * 1.0 / stockHoldingCost * 10000.0);
        }
        holdingSummary.get().costPrice = stockHoldingValue;
        // One notification after all fields are set, so views never see a half-updated summary.
        holdingSummary.notifyChange();
    }

    /**
     * 加载 人气推荐的产品
     */
    public void loadHotRecommend() {
        // Runs once: it skips while selectable items are already loaded.
        if (Util.isNotEmpty(selectableItems)) {
            return;
        }
        JSONObject request = new JSONObject();
        // Asks the server for four recommendations.
        request.put("size", 4);
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtocolId("/stock/GangZiTrend/NoSelectionNotice");
        httpRequest.setJsonBody(request.toJSONString());
        httpRequest.setContentType("application/json");
        String recordNo = AppContextHolder.getRecordNo();
        // Parsing and the goods refresh run on the IO scheduler; only the final list update moves
        // to the main thread.
        requestWithTagThird(httpRequest, recordNo)
                .observeOn(Schedulers.io())
                .flatMap((result) -> Util.parseWebResponse(result, OptionHotRecommendResponse.class))
                .flatMap((response) -> loadHotGoods(recordNo, response))
                .map((result) -> {
                    // Wraps each refreshed Goods in a new selection state with nothing selected.
                    int size = Util.lengthEx(result);
                    if (size > 0) {
                        List<OptionItemState> stateList = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            OptionItemState state = new OptionItemState();
                            state.goods.set(result.get(i));
                            stateList.add(state);
                        }
                        return stateList;
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<OptionItemState>>() {
                    @Override
                    public void onNext(List<OptionItemState> items) {
                        int size = Util.lengthEx(items);
                        // An empty result leaves the current selection list and count as they are.
                        if (size > 0) {
                            hotCount.set(size);
                            selectableItems.clear();
                            selectableItems.addAll(items);
                        }
                    }
                });
    }

    public String getEmptyHint(long type) {
        // -1 gets the fund hint, -2 the holdings hint, and any other type the group hint.
        String cue = "";
        if (type == -1) {
            cue = "点击下面按钮，添加自选基金";
        } else {
            if (type == -2) {
                cue = "点击下面按钮，添加股票或基金持仓数据\n及时查看资产盈亏情况";
            } else {
                cue = "点击下面按钮，添加股票到该分组";
            }
        }
        return cue;
    }

    /**
     * 根据是否已显示过编辑提示，更新提示状态
     */
    public void refreshEditTips() {
        // The tips show until this stored flag is set to true.
        boolean shown = Util.getDBHelper().getBoolean("key_shown_tips_for_edit_optional_list_fields", false);
        showEditTips.set(!shown);
    }

    /**
     * 刷新 Ad / userVIP / message 状态
     */
    public void refreshStatus() {
        //userVIP
        boolean isVIP = UserManager.getInstance().isSpecialLogin();
        // Created on the first call, from initData; later calls only set the new value.
        if (isSelfSelectEnabled == null) {
            isSelfSelectEnabled = new ObservableBoolean(isVIP);
        } else {
            isSelfSelectEnabled.set(isVIP);
        }

        // message
        boolean hasUnread = IM.instance.isLogin() && IM.getUnreadedMsgCount() > 0;
        // A message counts as unread only while IM is logged in and the count is above zero.
        if (hasUnreadMessage == null) {
            hasUnreadMessage = new ObservableBoolean(hasUnread);
        } else {
            hasUnreadMessage.set(hasUnread);
        }

        //ad
        List<AdvertisementsInfo> list = AdManager.getAds("zxgtopgg");
        // Shows the first ad of the "zxgtopgg" slot; no ads sets adInfo to null.
        boolean loadImg = Util.isNotEmpty(list);
        if (adInfo == null) {
            adInfo = new ObservableField<>();
        }
        // adInfo is set before hasAd, so views that react to hasAd already see the new ad.
        adInfo.set(loadImg ? list.get(0) : null);

        if (hasAd == null) {
            hasAd = new ObservableBoolean(loadImg);
        } else {
            hasAd.set(loadImg);
        }
    }
}
