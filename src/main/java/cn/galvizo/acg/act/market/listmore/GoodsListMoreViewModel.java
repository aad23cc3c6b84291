/*
 * Loads one page of up to 200 sorted goods with a protobuf HTTP request and shows them in a
 * binding-backed list. initData must run first, because it builds the column models, the
 * observable item list and the adapter that later steps use. Each load builds a request from the
 * current category and sort state and parses the response into GoodsListItem objects. The result
 * may then be dropped by shouldPass; otherwise it waits the delay chosen by getRequestDelay and
 * replaces the items on the main thread. requestFlag, mode and filterFlag decide whether a load
 * starts, whether its result is dropped and how long it waits.
 */
package cn.galvizo.acg.act.market.listmore;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class GoodsListMoreViewModel extends BaseViewModel {
    public ObservableInt loadState;

    /**
     * Starts at 2; once it becomes 3, setViewState no longer changes it.
     */
    public ObservableInt viewState;

    public List<String> columnNames;

    public ObservableArrayList<GoodsListItem> items;
    public GoodsListAdapter adapter;

    // a nonzero mode lets shouldPass drop results while filtering
    public int mode;

    private int filterFlag = 0;

    /**
     * -1 until loadIfIdle or sortBy starts a load, both of which set it to 0; resetRequestFlag
     * restores -1.
     */
    private int requestFlag = -1;
    /**
     * REQ_NONE means the request carries no sort option.
     */
    private int sortField = REQ_NONE;
    private boolean sortAscending;
    private static final int REQ_NONE = -99999;
    /**
     * Sent as the category of the single exchange-4 class type; reloadByCategory replaces it.
     */
    private long category = 8;

    public List<FieldModel> fieldModels;

    @Override
    public void initData() {
        // Columns come from goods-field code 101, and each column name is the name of the model at
        // the same index.
        String[] fieldKeys = FieldKeyHelper.getFieldKeys(101);
        columnNames = new ArrayList<>(fieldKeys.length);

        fieldModels = new ArrayList<>(fieldKeys.length);
        fieldModels.addAll(FieldKeyHelper.toFieldModels(Arrays.asList(fieldKeys)));
        for (int i = 0; i < fieldModels.size(); i++) {
            columnNames.add(fieldModels.get(i).getName());
        }

        loadState = new ObservableInt();
        items = new ObservableArrayList<>();

        // The adapter holds the same observable list that updateItems refills.
        adapter = new GoodsListAdapter(items, DataModule.SCREEN_WIDTH / 4, 2);

        viewState = new ObservableInt(2);
    }

    /**
     * Builds n+4 ids for n columns: each column's param in column order, followed by 1, 84, 106
     * and 107. Example: code 101 yields 14 columns, so the array holds 18 ids, with the extra four
     * at indexes 14 to 17.
     */
    private int[] buildFieldIds() {
        int[] fields = new int[fieldModels.size() + 4];
        for (int i = 0; i < fieldModels.size(); i++) {
            fields[i] = fieldModels.get(i).getParam();
        }
        // extra fields always requested after the visible columns
        fields[fieldModels.size()] = 1;
        fields[fieldModels.size() + 1] = 84;
        fields[fieldModels.size() + 2] = 106;
        fields[fieldModels.size() + 3] = 107;
        return fields;
    }

    /**
     * Evaluated once, when loadData builds the chain, not when the response arrives. There is no
     * wait only when requestFlag is not 0 and items already exist. loadIfIdle and sortBy set the
     * flag to 0 first, so their loads always wait G_DELAY_REQ_TIME.
     */
    private long getRequestDelay() {
        if (requestFlag != 0 && items.size() != 0)
            return 0;
        return DataModule.G_DELAY_REQ_TIME;
    }

    private HttpRequest buildRequest() {
        SortedListRequest.SortedList_Request.ClassTypeList.ClassType classType = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
        classType.setExchange(4);
        classType.setCategory(category);

        SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classTypes = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[1];
        classTypes[0] = classType;

        SortedListRequest.SortedList_Request.ClassTypeList systemTypes = new SortedListRequest.SortedList_Request.ClassTypeList();
        systemTypes.exchangeCategory = classTypes;

        SortedListRequest.SortedList_Request sortRequest = new SortedListRequest.SortedList_Request();
        sortRequest.fieldsId = buildFieldIds();

        // SortOptions are added only when a sort field is chosen; after sortBy with order 4, the
        // request has none.
        if (sortField != REQ_NONE) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(sortField);
            sortOptions.setSortAsce(sortAscending);
            sortRequest.sortOption = sortOptions;
        }

        // Always starts at position 0 with a limit of 200, so each load replaces the whole list
        // rather than adding a page.
        sortRequest.setBeginPosition(0);
        sortRequest.setLimitSize(200);
        sortRequest.setSystem(systemTypes);
        HttpRequest<byte[]> request = new HttpRequest<>();

        request.setProtobufBody(sortRequest);
        request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        request.setContentType("application/x-protobuf-v3");

        return request;
    }

    /**
     * Decodes the base envelope, then the inner list when the code is 0. Each goods gets its
     * values by pairing the response's echoed fieldsId[j] with fieldValue[j]. A nonzero code
     * becomes ApiException -1 and a protobuf decode failure becomes ApiException -200001; either
     * one ends the chain with an error.
     */
    private Observable<List<GoodsListItem>> parseGoodsList(HttpRequest req) throws Exception {
        byte[] body = req.getBody();

        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);

            int code = response.result.getCode();

            if (code == 0) {
                byte[] bytes = response.detail.getValue();
                SortedListResponse.SortedList_Response listResponse = SortedListResponse.SortedList_Response.parseFrom(bytes);

                int size = listResponse.valueList.length;
                List<GoodsListItem> items = new ArrayList<>(size);

                for (int i = 0; i < size; i++) {
                    Goods goods = new Goods(listResponse.valueList[i].getGoodsId());
                    goods.setExchange(listResponse.valueList[i].getExchange());
                    goods.setCategory(listResponse.valueList[i].getCategory());

                    for (int j = 0; j < listResponse.requestParams.fieldsId.length; j++) {
                        goods.setValue(listResponse.requestParams.fieldsId[j], listResponse.valueList[i].fieldValue[j]);
                    }
                    items.add(new GoodsListItem(goods, fieldModels));
                }

                return Observable.just(items);
            } else {
                return Observable.error(new ApiException(-1,
                        "listmore req err:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001,
                    "listmore pb err:" + e.getMessage()));
        }
    }

    /**
     * Returns false only when mode is nonzero, filterFlag is nonzero and requestFlag is 0. A
     * dropped list never reaches updateItems, so the shown items stay as they were.
     */
    private boolean shouldPass(List<GoodsListItem> itemList) throws Exception {
        if (mode != 0 && filterFlag != 0 && requestFlag == 0) {
            Logger.log("filter return false ->mRequestFlag:" + requestFlag);

            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread because it changes the bound list and notifies the adapter. An empty
     * list keeps the current items but still reports code 0; only null gives -1.
     */
    private Observable<ApiResult> updateItems(List<GoodsListItem> itemList) throws Exception {
        ApiResult mResult = new ApiResult();
        if (itemList != null) {
            if (itemList.size() > 0) {
                items.clear();
                items.addAll(itemList);

                adapter.notifyDataSetChanged();
            }
            mResult.code = 0;
        } else {
            mResult.code = -1;
        }
        return Observable.just(mResult);
    }

    private void loadData(Observer consumer) {
        String tag = AppContextHolder.getRequestTag();

        // observeOn comes after delay, so updateItems runs on the main thread whatever thread
        // delay emits on.
        requestWithTag(buildRequest(), tag)
                .flatMap(req -> parseGoodsList(req))
                .filter(donors -> shouldPass(donors))
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(list -> updateItems(list))
                .subscribe(consumer);

    }

    /**
     * Starts a load only while requestFlag is -1 and mode is 0; since it sets the flag to 0, later
     * calls do nothing until resetRequestFlag.
     */
    public void loadIfIdle(Observer consumer) {
        if (requestFlag == -1 && mode == 0) {
            requestFlag = 0;
            loadData(consumer);
        }
    }

    /**
     * Changes only the category; the current sort and requestFlag are kept.
     */
    public void reloadByCategory(long category, Observer consumer) {
        cancelAll();
        this.category = category;
        loadData(consumer);
    }

    /**
     * sortOrder 4 clears the sort, 2 sorts descending on fieldId, and any other value sorts
     * ascending. Example: fieldId 7 with sortOrder 2 sends sort field 7 with ascending set to
     * false.
     */
    public void sortBy(int fieldId, int sortOrder, Observer consumer) {
        cancelAll();

        // Setting 0 makes this load wait the default delay and lets shouldPass drop it when mode
        // and filterFlag are both nonzero.
        requestFlag = 0;

        if (sortOrder == 4) {
            sortField = REQ_NONE;
        } else {
            sortField = fieldId;
            sortAscending = sortOrder != 2;
        }


        loadData(consumer);
    }

    public void resetRequestFlag() {
        requestFlag = -1;
    }


    public void setViewState(int state) {
        // State 3 is final here: once reached, later calls leave it unchanged.
        if (viewState.get() == 3) return;
        if (viewState.get() != state)
            viewState.set(state);
    }

    public void setFilterFlag(int flag) {
        this.filterFlag = flag;
    }
}
