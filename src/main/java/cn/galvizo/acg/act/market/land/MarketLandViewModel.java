/*
 * Holds the goods rows for one group, chosen by groupId: ids of 0 or more read goods from
 * OptionGoodsManager, -1 reads funds from FundListStore, and -2 reads holdings from
 * HoldRepository. initData must run first because it creates the collections, field models,
 * adapter and title. loadGoodsList then builds goodsList from local data and stores the goods ids
 * in requestOption.fieldIds. refreshData sends those ids in a protobuf sorted-list request, merges
 * the returned values into the cached row models, re-sorts them and replaces goodsList.
 * requestState and the two pending flags together allow only one such request at a time, and
 * finishRequest frees the next one.
 */
package cn.galvizo.acg.act.market.land;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.account.api.FundHelper;
import app.account.api.FundListStore;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.fund.my.FundOptionListAdapter;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionHoldListItemModel;
import cn.galvizo.acg.act.market.option.hold.FundHoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.market.option.hold.StockHoldPosition;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import nano.SortedListRequest;
import nano.SortedListResponse;

public class MarketLandViewModel extends BaseViewModel {
    private static final int[] EMPTY_INT_ARRAY = new int[0];
    /**
     * Row models keyed by goods id. The same model objects are reused across loads and responses,
     * so values that were fetched earlier stay visible until clearCache runs.
     */
    private ConcurrentHashMap<Integer, OptionHoldListItemModel> goodsCache;
    public ObservableArrayList<OptionHoldListItemModel> goodsList;
    public LandOptionAdapter goodsAdapter;
    public ObservableLong groupId;
    public LandTrendRefresher listener;
    private List<String> names;
    private List<FieldModel> fieldModels;
    private RequestOption requestOption;
    private long lastLoadTime;
    public ObservableField<SpannableString> titleText;
    /**
     * Set through setPendingStateA and setPendingStateB. While either flag is nonzero, refreshData
     * starts nothing.
     */
    private int loadingFlagA = 0;
    private int loadingFlagB = 0;
    /**
     * -1 means idle and is the only state in which refreshData sends a request. refreshData sets
     * 2, sortBy sets 0, and finishRequest resets it to -1.
     */
    private int requestState;
    /**
     * The ids in the order they were loaded. sortGoods falls back to this order when no sort field
     * is set.
     */
    private List<Integer> goodsIds = new ArrayList<>();


    public MarketLandViewModel(Bundle bundle) {
        super(bundle);
        this.requestState = -1;
    }

    public MarketLandViewModel() {
        this.requestState = -1;
    }

    public void clearCache() {
        if (this.goodsCache != null) {
            this.goodsCache.clear();
        }
    }

    public List<String> getNames() {
        return this.names;
    }

    public List<FieldModel> getFieldModels() {
        return this.fieldModels;
    }

    public RequestOption getRequestOption() {
        return this.requestOption;
    }

    private int[] getRequestFieldIds() {
        List<Integer> fieldIds = new ArrayList<>();
        for (FieldModel model : this.fieldModels) {
            // Params of -10000 or lower are left out of the request, so columns such as -60001 and
            // the -8000x hold values are never sent. They are filled locally instead.
            if (model.getParam() > -10000) {
                fieldIds.add(Integer.valueOf(model.getParam()));
            }
        }
        // These fixed ids are always appended after the column ids. Nothing removes duplicates, so
        // an id that is also a column is listed twice.
        fieldIds.add(1);
        fieldIds.add(84);
        fieldIds.add(106);
        fieldIds.add(107);
        fieldIds.add(1029);
        fieldIds.add(1030);
        fieldIds.add(1065);
        fieldIds.add(-54);
        fieldIds.add(6);
        fieldIds.add(-56);
        return CollectionUtils.Integer2int(fieldIds);
    }

    private void subscribeSortRequest(boolean z, HttpRequest httpRequest, Observer<ApiResult> observer) {
        Logger.log("option", "doSubRequestSort()");
        // The response is parsed off the main thread. Merging into the cached models and updating
        // goodsList happen on the main thread. The observer gets onNext only when canRequestMore
        // lets the list through.
        super.requestWithTag(httpRequest, AppContextHolder.getTag())
                .flatMap(apiResult -> Util.parsePbResponse(apiResult, SortedListResponse.SortedList_Response.class))
                .observeOn(AndroidSchedulers.mainThread()).map(response -> parseSortResponse(z, response))
                .filter(list -> canRequestMore(list)).flatMap(list -> applyGoodsList(list)).subscribe(observer);
    }

    private void sortGoods(List<OptionHoldListItemModel> list) {
        if (!Util.isEmpty(list)) {
            // -99999 is the "no sort field" marker. In that case the rows go back to goodsIds
            // order, and a list that is empty is left as it is.
            int i = this.requestOption.sort != null ? this.requestOption.sort.sortField : -99999;
            if (i != -99999) {
                FieldModel fieldModel = new FieldModel();
                fieldModel.setParam(i);
                // Any ascending value other than true sorts with direction -1.
                Collections.sort(list, new GoodsSortComparator(fieldModel, this.requestOption.sort.ascending ? 1 : -1));
                return;
            }
            Collections.sort(list, new GoodsSortComparator(this.goodsIds));
        }
    }

    private void addFieldModels(List<FieldModel> list) throws Exception {
        this.fieldModels.addAll(list);
    }

    private List<OptionHoldListItemModel> parseSortResponse(boolean z, SortedListResponse.SortedList_Response response) throws Exception {
        LinkedHashSet<OptionHoldListItemModel> hashSet = new LinkedHashSet<>();
        // The LinkedHashSet keeps the response order and drops a goods id that appears twice in
        // the response.
        for (SortedListResponse.SortedList_Response.ValueData valueData : response.valueList) {
            int goodsID = valueData.getGoodsId();
            int exchange = valueData.getExchange();
            long category = valueData.getCategory();
            OptionHoldListItemModel itemModel = this.goodsCache.get(Integer.valueOf(goodsID));
            if (itemModel == null || itemModel.getGoods() == null) {
                Goods goods = new Goods(valueData.getGoodsId());
                goods.setExchange(valueData.getExchange());
                goods.setCategory(valueData.getCategory());
                for ( int i = 0; i < response.requestParams.fieldsId.length; i++) {
                    // fieldValue is matched to requestParams.fieldsId by position: value i belongs
                    // to field id i.
                    goods.setValue(response.requestParams.fieldsId[i], valueData.fieldValue[i]);
                }
                itemModel = new OptionHoldListItemModel(goods, this.fieldModels);
                this.goodsCache.put(goods.getGoodsId(), itemModel);
            }
            // A cached row that is HK is not overwritten unless z is true. A new row has already
            // been filled from this response just above.
            if (!DataUtils.isHK(exchange, category) || z) {
                Goods goods2 = itemModel.getGoods();
                goods2.setExchange(valueData.getExchange());
                goods2.setCategory(valueData.getCategory());
                for ( int i2 = 0; i2 < response.requestParams.fieldsId.length; i2++) {
                    goods2.setValue(response.requestParams.fieldsId[i2], valueData.fieldValue[i2]);
                }
            }
            hashSet.add(itemModel);
        }
        // In the holdings group, rows of item type 1 are never requested (see loadGoodsList), so
        // they are carried over from the current list. The derived values are then recomputed for
        // all rows.
        if (this.groupId.get() == -2) {
            for (OptionHoldListItemModel next : this.goodsList) {
                if (next.getItemType() == 1) {
                    hashSet.add(next);
                }
            }
            computeDerivedValues(hashSet);
        }
        ArrayList arrayList = new ArrayList(hashSet);
        sortGoods(arrayList);
        return arrayList;
    }

    private boolean canRequestMore(List<OptionHoldListItemModel> list) throws Exception {
        // Rejects the list only when both pending flags are set while a refresh request (state 2)
        // is running. Any other combination passes.
        if (this.loadingFlagA != 0 && this.loadingFlagB != 0 && this.requestState == 2) {
            return false;
        }
        return true;
    }

    private Observable<ApiResult> applyGoodsList(List<OptionHoldListItemModel> list) throws Exception {
        ApiResult apiResult = new ApiResult();
        // An empty result leaves the current rows as they are. Code 0 is still emitted either way.
        if (list.size() > 0) {
            this.goodsList.clear();
            this.goodsList.addAll(list);
            this.goodsAdapter.notifyDataSetChanged();
        }
        apiResult.code = 0;
        return Observable.just(apiResult);
    }

    private int requestSortedList(boolean z, Observer<ApiResult> observer) {
        // Returns -1 when there are no ids to request, and refreshData then calls finishRequest at
        // once.
        if (this.requestOption.fieldIds == null || this.requestOption.fieldIds.length == 0) {
            return -1;
        }
        if (this.requestOption.sort == null) {
            this.requestOption.sort = new RequestOption.RequestSort();
        }
        // The page size, the limit and a begin position of 0 all come from the number of goods, so
        // a single request covers the whole group.
        this.requestOption.setPageSize(this.requestOption.fieldIds.length);
        SortedListRequest.SortedList_Request sortedList_Request = new SortedListRequest.SortedList_Request();
        SortedListRequest.SortedList_Request.GoodsList goodsList2 = new SortedListRequest.SortedList_Request.GoodsList();
        goodsList2.goodsId = this.requestOption.fieldIds;
        sortedList_Request.setCustom(goodsList2);
        sortedList_Request.fieldsId = getRequestFieldIds();
        sortedList_Request.setBeginPosition(0);
        sortedList_Request.setLimitSize(this.requestOption.fieldIds.length);
        HttpRequest httpRequest = new HttpRequest<SortedListRequest.SortedList_Request>();
        httpRequest.setProtobufBody(sortedList_Request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        subscribeSortRequest(z, httpRequest, observer);
        return 0;
    }

    // fills the derived hold fields (-80003 .. -80007) from fields 6, 106, -80002 and -80005
    private void computeDerivedValues(HashSet<OptionHoldListItemModel> set) {
        String priceValue;
        String amountValue;
        String costValue;
        for (OptionHoldListItemModel next : set) {
            Goods goods2 = next.getGoods();
            if (goods2 != null && Util.isNotEmpty(priceValue = goods2.getValue(6)) && Util.isNotEmpty(amountValue = goods2.getValue(-80005))) {
                // Example: field 6 = 1250, -80005 = 200 and field 106 = 1200 give -80007 = 250000
                // and, for a non-fund, -80006 = (1250 − 1200) × 200 = 10000.
                long convertToLong = DataUtils.convertToLong(priceValue);
                double convertToDouble = DataUtils.convertToDouble(amountValue);
                goods2.setValue(-80007, "" + Math.round((double) convertToLong * convertToDouble));
                if (FundHelper.isFundGoods(goods2)) {
                    // For funds, -80006 uses the difference between -50000 and -50018 scaled by
                    // 10000 in place of the longs from fields 6 and 106.
                    goods2.setValue(-80006, "" + Math.round((DataUtils.convertToDouble(goods2.getValue(-50000)) - DataUtils.convertToDouble(goods2.getValue(-50018))) * convertToDouble * 10000.0));
                } else {
                    goods2.setValue(-80006, "" + Math.round((double) (DataUtils.convertToLong(goods2.getValue(6)) - DataUtils.convertToLong(goods2.getValue(106))) * convertToDouble));
                }
                if (Util.isNotEmpty(costValue = goods2.getValue(-80002))) {
                    long convertToLong2 = DataUtils.convertToLong(costValue);
                    long diff = convertToLong - convertToLong2;
                    // Example: a cost (-80002) of 1000 and a price of 1250 give diff = 250, so
                    // with an amount of 200, -80003 = 50000.
                    goods2.setValue(-80003, "" + Math.round((double) diff * convertToDouble));
                    // A cost of zero or below would mean dividing by zero, so -80004 is left
                    // empty. Otherwise the same example gives 250 / 1000 × 10000 = 2500, computed
                    // in float.
                    if (convertToLong2 <= 0) {
                        goods2.setValue(-80004, "");
                    } else {
                        goods2.setValue(-80004, "" + Math.round(diff * 1.0f / convertToLong2 * 10000.0f));
                    }
                }
            }
        }
    }

    public void refreshData(boolean z) {
        // The fund group (-1) never sends a sorted-list request.
        if (this.groupId.get() != -1) {
            if (this.requestState == -1 && this.loadingFlagA == 0 && this.loadingFlagB == 0) {
                // The state is set before the request starts, so a second call made while it is
                // running does nothing.
                this.requestState = 2;
                if (requestSortedList(z, new Observer<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        MarketLandViewModel.this.finishRequest();
                    }

                    @Override
                    public void onError(Throwable th) {
                        MarketLandViewModel.this.finishRequest();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                }) < 0) {
                    // No ids were available, so nothing was subscribed. This resets the state
                    // straight away so that a later call can try again.
                    finishRequest();
                }
            }
        }
    }

    public void sortBy(int i, int i2, Observer<ApiResult> observer) {
        // Pending requests are cancelled first so that a response arriving late cannot overwrite
        // the new order.
        cancelAll();
        this.requestState = 0;
        if (this.requestOption.sort == null) {
            this.requestOption.sort = new RequestOption.RequestSort();
        }
        // Mode 4 clears the sort field and returns the rows to load order. Mode 2 sorts descending
        // and every other mode sorts ascending.
        if (i2 == 4) {
            this.requestOption.sort.sortField = -99999;
        } else {
            this.requestOption.sort.sortField = i;
            this.requestOption.sort.ascending = i2 != 2;
        }
        sortGoods(this.goodsList);
        this.goodsAdapter.notifyDataSetChanged();
        // The sort happens locally with no request, and the observer is told right away with code
        // 0. requestState stays 0, so refreshData starts nothing until finishRequest sets it back
        // to -1.
        Observable.just(new ApiResult(0)).subscribe(observer);
    }

    public void loadGoodsList() {
        LinkedHashSet<OptionHoldListItemModel> hashSet = new LinkedHashSet<>();
        if (this.groupId.get() >= 0) {
            OptionGoodsManager manager = OptionGoodsManager.getInstance();
            int size = this.goodsList.size();
            int i = 0;
            // Skips the reload when rows already exist and the manager's data version is not newer
            // than the one recorded at the last load.
            if (size > 0 && manager.getDataVersion() <= this.lastLoadTime) {
                Logger.log("option", "3", manager.getDataVersion(), this.lastLoadTime);
                return;
            }
            this.lastLoadTime = manager.getDataVersion();
            List<Goods> list = manager.getGroupGoods(this.groupId.get());
            Logger.log("option", "4", list.size());
            for (Goods goods : list) {
                OptionHoldListItemModel itemModel = this.goodsCache.get(goods.getGoodsId());
                if (itemModel == null) {
                    // New rows wrap the result of createSimple() rather than the manager's Goods
                    // object itself.
                    itemModel = new OptionHoldListItemModel(goods.createSimple(), this.fieldModels);
                    this.goodsCache.put(goods.getGoodsId(), itemModel);
                }
                hashSet.add(itemModel);
            }
            this.goodsIds.clear();
            // These goods ids, in load order, are what requestSortedList sends.
            this.requestOption.fieldIds = new int[hashSet.size()];
            Iterator<OptionHoldListItemModel> iterator = hashSet.iterator();
            while (iterator.hasNext()) {
                OptionHoldListItemModel itemModel = iterator.next();
                this.goodsIds.add(Integer.valueOf(itemModel.getGoods().getGoodsId()));
                this.requestOption.fieldIds[i] = itemModel.getGoods().getGoodsId();
                i++;
            }
        } else if (this.groupId.get() == -1) {
            // The fund branch does not change requestOption.fieldIds, and refreshData never
            // requests for this group anyway.
            List<FundListItem> list = FundListStore.getInstance().getItems();
            this.goodsIds.clear();
            for (FundListItem item : list) {
                OptionHoldListItemModel itemModel = this.goodsCache.get(item.fundId);
                if (itemModel == null) {
                    itemModel = new OptionHoldListItemModel(item, item.toGoods(), this.fieldModels);
                    this.goodsCache.put(itemModel.getGoods().getGoodsId(), itemModel);
                }
                hashSet.add(itemModel);
                this.goodsIds.add(Integer.valueOf(itemModel.getGoods().getGoodsId()));
            }
        } else if (this.groupId.get() == -2) {
            List<HoldPosition> list = HoldRepository.getInstance().getAllHolds();
            this.goodsIds.clear();
            List<Integer> requestIds = new ArrayList<>();
            for (HoldPosition position : list) {
                OptionHoldListItemModel itemModel = this.goodsCache.get(position.getGoodsId());
                if (itemModel == null) {
                    if (position instanceof FundHoldPosition) {
                        itemModel = new OptionHoldListItemModel(((FundHoldPosition) position).getFundItem(), position.getGoods(), this.fieldModels);
                    } else if (position instanceof StockHoldPosition) {
                        itemModel = new OptionHoldListItemModel(position.getGoods(), this.fieldModels);
                    }
                    this.goodsCache.put(itemModel.getGoods().getGoodsId(), itemModel);
                }
                Goods goods = itemModel.getGoods();
                this.goodsIds.add(Integer.valueOf(goods.getGoodsId()));
                // Only item type 0 is requested from the server. Other holdings keep their local
                // values, and parseSortResponse merges them back in.
                if (itemModel.getItemType() == 0) {
                    requestIds.add(Integer.valueOf(goods.getGoodsId()));
                }
                hashSet.add(itemModel);
            }
            // The hold values are computed from local data at once, so rows show them before any
            // response arrives.
            computeDerivedValues(hashSet);
            this.requestOption.fieldIds = CollectionUtils.intList2Ary(requestIds);
        }
        // A negative group id other than -1 or -2 fills nothing, so the list is cleared.
        ArrayList<OptionHoldListItemModel> arrayList = new ArrayList<>(hashSet);
        sortGoods(arrayList);
        this.goodsList.clear();
        this.goodsList.addAll(arrayList);
        this.goodsAdapter.notifyDataSetChanged();
        updateTitle();
    }

    public void clearFields(boolean z) {
        // Requests are cancelled before finishRequest resets the state, so no response that is
        // still in flight can fill the emptied list.
        cancelRequestsByVmTag();
        finishRequest();
        clearCache();
        this.goodsList.clear();
        // When z is true the columns are cleared as well, and initFieldModels must run again
        // before loading.
        if (z) {
            this.names.clear();
            this.fieldModels.clear();
        }
        this.loadingFlagA = 0;
        this.loadingFlagB = 0;
    }

    public void setPendingStateA(int i, int i2, int i3) {
        this.loadingFlagA = i;
    }

    public void setPendingStateB(int i) {
        this.loadingFlagB = i;
    }

    public void finishRequest() {
        this.requestState = -1;
        if (this.groupId.get() != -1) {
            // This asks the listener for another refresh, except in the fund group, which never
            // refreshes.
            this.listener.requestRefresh();
        }
    }

    public void initAdapter() {
        int i;
        int i2;
        if (this.groupId.get() >= 0) {
            // Row height is the screen height minus the title bar, split over 7 rows for goods
            // groups. Example: (1080 − 120) / 7 = 137. Negative groups also subtract the fund
            // column width and split over 5 rows.
            i = (DataModule.SCREEN_HEIGHT - ResUtil.getRDimensionPixelSize(R.dimen.height_title)) / 7;
        } else {
            i = (DataModule.SCREEN_HEIGHT - ResUtil.getRDimensionPixelSize(R.dimen.height_title) - FundOptionListAdapter.columnWidth) / 5;
        }
        if (this.groupId.get() < 0) {
            i2 = 1;
        } else {
            i2 = 2;
        }
        // The adapter wraps goodsList, so goodsList must already exist. Later calls only update
        // the height and column count on the existing adapter.
        if (this.goodsAdapter == null) {
            this.goodsAdapter = new LandOptionAdapter(this.goodsList, i, i2);
            return;
        }
        this.goodsAdapter.setItemHeight(i);
        this.goodsAdapter.setFixedColumnCount(i2);
    }

    public void initFieldModels() {
        String[] selectedFieldKeys = new String[0];
        if (this.groupId.get() >= 0) {
            selectedFieldKeys = OptionGoodsManager.getInstance().getListFields().toArray(new String[0]);
        } else if (this.groupId.get() == -2) {
            selectedFieldKeys = FieldKeyHelper.getFieldKeys(161);
        } else if (this.groupId.get() == -1) {
            selectedFieldKeys = FieldKeyHelper.getFieldKeys(154);
        }
        boolean hasCpx = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));
        this.names.clear();
        this.fieldModels.clear();
        Observable.fromArray(selectedFieldKeys).filter(new Predicate<String>() {
            public boolean test(String str) {
                // Field key "70" is kept only when the user has the CPX permission.
                return !str.equals(String.valueOf(70)) || hasCpx;
            }
        }).toList().map(new Function<List<String>, List<FieldModel>>() {
            public List<FieldModel> apply(List<String> list) {
                return FieldKeyHelper.toFieldModels(list);
            }
        }).subscribe(new Consumer<List<FieldModel>>() {
            public void accept(List<FieldModel> list) throws Exception {
                MarketLandViewModel.this.addFieldModels(list);
            }
        });
        if (this.groupId.get() >= 0) {
            // Goods groups get an extra column with param -60001 at index 2, which needs at least
            // two models to be loaded already. Its param keeps it out of requests.
            this.fieldModels.add(2, new FieldModel(-60001, "分时预览"));
        }
        // names is rebuilt in the same order as fieldModels, so an index into names matches the
        // same index into fieldModels.
        for (int i = 0; i < this.fieldModels.size(); i++) {
            this.names.add(this.fieldModels.get(i).getName());
        }
        this.goodsList.clear();
    }

    @Override
    public void initData() {
        this.titleText = new ObservableField<>(new SpannableString(""));
        if (getBundle() != null) {
            // A missing key or a missing bundle falls back to group 0.
            groupId = new ObservableLong(getBundle().getLong("INIT_LAND_OPTION_GROUPID", 0));
        } else {
            groupId = new ObservableLong(0);
        }
        this.goodsCache = new ConcurrentHashMap<>();
        this.names = new ArrayList<>();
        this.fieldModels = new ArrayList<>();
        this.goodsList = new ObservableArrayList<>();
        // The request option starts with an empty id array, so refreshData returns early until
        // loadGoodsList has run.
        this.requestOption = new RequestOption(102, 3, null, 0, EMPTY_INT_ARRAY, null);
        initFieldModels();
        initAdapter();
        // With lastLoadTime at 0 and an empty list, the first loadGoodsList always loads.
        this.lastLoadTime = 0L;
        updateTitle();
    }

    public void updateTitle() {
        if (this.titleText != null) {
            // The count is clamped so that it is never negative.
            String str = "名称(" + Math.max(Util.lengthEx(this.goodsList), 0) + "只)";
            SpannableString spannableString = new SpannableString(str);
            // The span starts at index 2, after the two-character label, so only the part "(N只)"
            // is drawn in the smallest font.
            spannableString.setSpan(new AbsoluteSizeSpan(ResUtil.getRDimensionPixelSize(R.dimen.font_smallest)), 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.titleText.set(spannableString);
        }
    }

    public static String getEmptyHint(long j) {
        // Each of -1, -2 and all other group ids gets its own empty-list hint.
        if (j == -1) {
            return "点击下面按钮，添加自选基金";
        }
        if (j == -2) {
            return "点击下面按钮，添加股票或基金持仓数据\n及时查看资产盈亏情况";
        }
        return "点击下面按钮，添加股票到该分组";
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }
}
