/*
 * Loads one category's goods as a sorted, paged list and keeps them in the observable items list
 * that LandSectorCategoryAdapter shows. Each public entry point sets mode and calls load. load
 * builds a protobuf sort request from mode, the sort settings and the window values, sends it, and
 * parses the reply into GoodsListItem rows that shouldContinue may drop. On the main thread it
 * then merges the rows into items according to mode and gives an ApiResult to the caller's
 * observer. initData must run before any load, because it creates items, the field models and the
 * adapter, and only reset sets mode back to -1.
 */
package cn.galvizo.acg.act.market.land.category;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.act.market.land.LandTrendRefresher;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse.Base_Response;
import nano.SortRequestBuilder;
import nano.SortedListRequest.SortedList_Request;
import nano.SortedListResponse.SortedList_Response;

public class CategoryViewModel extends BaseViewModel {
    /**
     * Host that reset asks to refresh; the owner must assign it before reset is called, since
     * nothing here sets it.
     */
    public LandTrendRefresher pageHost;
    public LandSectorCategoryAdapter adapter;
    public ObservableArrayList<GoodsListItem> items;
    private long categoryId;
    private ArrayList<FieldModel> fieldModels;
    private ArrayList<String> names;

    /**
     * Sort column and direction passed to setSortOptions; setSortField and setSortOrder change
     * them and the next request built uses the new values.
     */
    private int sortField = 85;
    private int sortOrder = 2;
    // -1: idle, 0: refresh, 1: load more, 2 and 3: reload the visible rows
    private int mode = -1;
    /**
     * Window of the last request: buildRequest writes it, and buildResult reads it back to place
     * rows and to judge whether a page came back full.
     */
    private int beginPosition = 0;
    private int pageSize = 20;
    /**
     * Set from outside; read only by shouldContinue and loadFirst.
     */
    private int loaded;
    private int guard = 0;
    /**
     * limit and lastPosition describe the visible range the owner reports; modes 2 and 3 request
     * rows lastPosition through limit again.
     */
    private int limit = 20;
    private int lastPosition;

    public CategoryViewModel(long categoryId) {
        this.categoryId = categoryId;
    }

    private long getRequestDelay() {
        // Evaluated once when load builds the chain, not when data arrives: a visible-row reload
        // (mode 2) or a fetch into an empty list waits 500 ms before its result is applied, and
        // other loads apply at once.
        return mode == 2 || items.size() == 0 ? 500L : 0;
    }

    private final static int[] FIELD_IDS = {
            1, 0, 106, 84, 98, 89, 85, 70, -1, -3, 86, 75, 76, 90, 7, 8, 95, 32, 33, 34, 53, 54, 107
    };

    private HttpRequest buildRequest() {
        SortedList_Request.ClassTypeList.ClassType[] classType = new SortedList_Request.ClassTypeList.ClassType[1];
        classType[0] = new SortedList_Request.ClassTypeList.ClassType();
        classType[0].setExchange(2);
        classType[0].setCategory(categoryId);

        // Mode -1 matches no branch, so a direct load call while idle reuses the previous window.
        // For modes 2 and 3, lastPosition 5 and limit 24 give beginPosition 5 and pageSize 20,
        // covering positions 5 to 24.
        if (mode == 0) {
            beginPosition = 0;
            pageSize = 20;
        } else if (mode == 1) {
            // Load more starts at the current row count, so with 40 rows shown it requests
            // positions 40 to 59.
            beginPosition = items.size();
            pageSize = 20;
        } else if (mode == 2 || mode == 3) {
            beginPosition = lastPosition;
            pageSize = limit - beginPosition + 1;
        }

        // FIELD_IDS fixes which field values each returned row carries; convertList maps them back
        // by the ids echoed in requestParams.
        SortedList_Request request = new SortRequestBuilder()
                .setClassType(classType)
                .setFieldIds(FIELD_IDS)
                .setSortOptions(sortField, sortOrder)
                .setBeginPosition(beginPosition)
                .setLimitSize(pageSize)
                .create();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");

        return httpRequest;
    }

    private List<GoodsListItem> convertList(SortedList_Response payload) {
        // Each row's fieldValue array is read in step with requestParams.fieldsId, so value j
        // belongs to field id j; every row gets the same fieldModels list for its display columns.
        int len = payload.valueList.length;
        List<GoodsListItem> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            Goods goods = new Goods(payload.valueList[i].getGoodsId());
            goods.setExchange(payload.valueList[i].getExchange());
            goods.setCategory(payload.valueList[i].getCategory());
            for (int j = 0; j < payload.requestParams.fieldsId.length; j++) {
                goods.setValue(payload.requestParams.fieldsId[j], payload.valueList[i].fieldValue[j]);
            }
            list.add(new GoodsListItem(goods, fieldModels));
        }
        return list;
    }

    private Observable<List<GoodsListItem>> parseResponse(HttpRequest res) throws Exception {
        byte[] bodyBytes = res.getBody();
        try {
            // The reply has two layers: an outer Base_Response whose result code must be 0, then
            // the SortedList_Response decoded from its detail bytes. A nonzero code becomes
            // ApiException -1 and a decode failure becomes ApiException -200001; both reach the
            // observer as errors instead of being thrown.
            Base_Response bodyResponse = Base_Response.parseFrom(bodyBytes);
            int result = bodyResponse.result.getCode();

            if (result == 0) {
                SortedList_Response detailResponse = SortedList_Response.parseFrom(bodyResponse.detail.getValue());

                List<GoodsListItem> list = convertList(detailResponse);

                return Observable.just(list);
            }

            return Observable.error(new ApiException(-1, "req err:" + result));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
        }
    }

    private boolean shouldContinue(List<GoodsListItem> list) throws Exception {
        // Drops the result only for a visible-row reload (mode 2 or 3) when both loaded and guard
        // are nonzero. For example, loaded 1, guard 1 and mode 3 give false, and the observer gets
        // no onNext. Refresh and load-more results always pass.
        return loaded == 0 || guard == 0 || mode != 2 && mode != 3;
    }

    private Observable<? extends ApiResult> toResult(List<GoodsListItem> list) throws Exception {
        return Observable.just(buildResult(list));
    }

    /**
     * Runs on the main thread (see load), since changing items notifies the bound list.
     */
    private ApiResult buildResult(List<GoodsListItem> list) {
        ApiResult result = new ApiResult();
        if (list != null) {
            if (list.size() > 0) {
                if (mode == 0) {
                    items.clear();
                    items.addAll(list);
                } else if (mode == 1) {
                    items.addAll(list);
                } else if (mode == 2 || mode == 3) {
                    // An in-place reload only overwrites rows that already exist; rows past the
                    // current size are discarded, so the list never grows here.
                    for (int i = 0; i < list.size(); i++) {
                        int index = beginPosition + i;
                        if (index < items.size()) {
                            items.set(index, list.get(i));
                        }
                    }
                }
            }
            // Code 0 means more may follow. Code 101 means a short page, for example 12 rows for
            // pageSize 20, which marks the end of the list. An empty list leaves items unchanged
            // and gives 101 in modes 0 and 1. Code -1 is used only for a null list.
            result.code = mode == 2 || mode == 3 || list.size() >= pageSize ? 0 : 101;
        } else {
            result.code = -1;
        }
        return result;
    }

    public void loadFirst(Observer observer) {
        // Runs only while idle and before anything is marked loaded; once a load sets mode, later
        // calls do nothing until reset.
        if (mode == -1 && loaded == 0) {
            mode = 2;
            load(observer);
        }
    }

    public void loadMore(Observer observer) {
        // Unlike loadFirst and loadAround, loadMore and refresh run in any mode, and they call
        // cancelAll first.
        cancelAll();

        mode = 1;
        load(observer);
    }

    public void loadAround(Observer observer) {
        if (mode == -1) {
            mode = 3;
            load(observer);
        }
    }

    public void refresh(Observer observer) {
        cancelAll();

        mode = 0;
        load(observer);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public ArrayList<FieldModel> getFieldModels() {
        return fieldModels;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public void load(Observer observer) {
        // The window is computed now, but shouldContinue and buildResult read mode when the reply
        // is handled, so a mode change before the reply arrives changes how the reply is filtered
        // and merged.
        String tag = AppContextHolder.getRequestTag();
        HttpRequest req = buildRequest();
        requestWithTag(req, tag).flatMap(this::parseResponse)
                .filter(this::shouldContinue)
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::toResult)
                .subscribe(observer);
    }


    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setSortField(int sortFieldValue) {
        sortField = sortFieldValue;
    }

    public void setSortOrder(int sortOrderValue) {
        sortOrder = sortOrderValue;
    }

    public void reset(){
        // Returns to idle so loadFirst and loadAround can run again; pageHost and adapter must
        // already be set.
        mode = -1;
        pageHost.requestRefresh();
        adapter.notifyDataSetChanged();
    }

    public void setLoaded(int count) {
        this.loaded = count;
    }

    public void setGuard(int value) {
        this.guard = value;
    }

    public void setLimit(int limit){
        this.limit = limit;
    }

    public void setLastPosition(int pos){
        this.lastPosition = pos;
    }

    @Override
    public void initData() {

        // Starts from column set 10 and inserts an extra column at index 2, which needs at least
        // two keys. When the CPX authority is missing, columns whose param isCpxParam accepts are
        // removed. names is built afterwards so it stays parallel to fieldModels.
        String[] mFieldArr = FieldKeyHelper.getFieldKeys(10);

        names = new ArrayList();
        fieldModels = new ArrayList();

        fieldModels.addAll(FieldKeyHelper.toFieldModels(Arrays.asList(mFieldArr)));
        fieldModels.add(2, new FieldModel(-60001, "分时预览"));

        if(!AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"))){
            Iterator<FieldModel> iterator = fieldModels.iterator();
            while (iterator.hasNext()) {
                if(DataUtils.isCpxParam(iterator.next().getParam())){
                    iterator.remove();
                }
            }
        }

        for (int i = 0; i < fieldModels.size(); i++) {
            names.add(fieldModels.get(i).getName());
        }

        items = new ObservableArrayList<>();
        // Row height is the screen height minus a dimension resource, divided by six; the adapter
        // gets this same items instance, which later loads change in place.
        adapter = new LandSectorCategoryAdapter(items, (DataModule.SCREEN_HEIGHT - ResUtil.getRDimensionPixelSize(2131166656))/6);
    }

}
