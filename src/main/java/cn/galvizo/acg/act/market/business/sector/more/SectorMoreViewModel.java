/*
 * Loads a sorted page of stocks for one sector goods over protobuf HTTP and keeps them in an
 * observable list that backs a table adapter. initData must run first: it reads the goods, creates
 * the lists, fills the column fields and builds the adapter. Each public load call sets loadType,
 * and requestData builds the request, parses the reply, filters and delays it, and applies the
 * rows on the main thread in buildResult, which reads loadType again. Callers must call
 * resetLoadType when a load ends, because loadInitial and loadLatest only start while loadType is
 * -1.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class SectorMoreViewModel extends BaseViewModel {
    private int sortField = 85;
    private int sortOrder = 2;
    /**
     * Load mode: -1 idle, 0 refresh from the top, 1 append the next page, 2 initial fill and 3
     * latest update, where 2 and 3 rewrite rows in place.
     */
    private int loadType = -1;
    private int beginPosition = 0;
    /**
     * buildRequest sets beginPosition and limitSize to the window actually requested; buildResult
     * reads them to place rewritten rows and to detect a short page.
     */
    private int limitSize = 20;
    private int lastPosition = 0;
    private int pageSize = 20;
    private int loadedCount;
    private int pendingMode;
    private List<String> names;
    private List<FieldModel> fields;
    public ObservableArrayList<GoodsListItem> items;
    public SectorMoreStockAdapter adapter;
    public Goods goods;
    public ObservableInt tabIndex;

    /**
     * Columns whose param is -10000 or lower are left out of the request; the seven fixed ids are
     * appended after them without removing duplicates.
     */
    private int[] buildFieldIds() {
        List<Integer> fieldIds = new ArrayList<>();
        for (FieldModel field : this.fields) {
            if (field.getParam() > -10000) {
                fieldIds.add(field.getParam());
            }
        }
        // fields always requested in addition to the visible columns
        fieldIds.add(1);
        fieldIds.add(84);
        fieldIds.add(106);
        fieldIds.add(107);
        fieldIds.add(1065);
        fieldIds.add(-56);
        fieldIds.add(6);
        return CollectionUtils.Integer2int(fieldIds);
    }

    public SectorMoreViewModel(Bundle args) {
        super(args);
    }

    /**
     * Read once when requestData builds the chain. Initial loads and loads into an empty list wait
     * DataModule.G_DELAY_REQ_TIME milliseconds before rows are applied; others apply at once.
     */
    private long getLoadDelay() {
        if (this.loadType == 2) {
            return DataModule.G_DELAY_REQ_TIME;
        }
        if (items.size() == 0) {
            return DataModule.G_DELAY_REQ_TIME;
        }
        return 0l;
    }

    /**
     * For modes 2 and 3, pageSize 20 with loadedCount 5 gives beginPosition 5 and limitSize 15,
     * and loadedCount 0 gives 0 and 20. With loadType -1 the previous window is reused.
     */
    private HttpRequest buildRequest() {
        if (this.loadType == 0) {
            this.beginPosition = 0;
            this.limitSize = 20;
        } else if (this.loadType == 1) {
            this.beginPosition = items.size();
            this.limitSize = 20;
        } else if (this.loadType == 2 || this.loadType == 3) {
            if (this.loadedCount > 0) {
                this.beginPosition = loadedCount;
            } else {
                this.beginPosition = 0;
            }
            this.limitSize = pageSize - loadedCount;
        }

        SortedListRequest.SortedList_Request req = new SortRequestBuilder()
                .setBkId(this.resolveBkId())
                .setFieldIds(buildFieldIds())
                .setSortOptions(sortField, sortOrder)
                .setBeginPosition(beginPosition)
                .setLimitSize(limitSize)
                .create();
        HttpRequest requestMessage = new HttpRequest();
        requestMessage.setProtobufBody(req);
        requestMessage.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        requestMessage.setContentType("application/x-protobuf-v3");
        return requestMessage;
    }

    // some index goods are queried through their sector block id
    private int resolveBkId() {
        if (this.goods.getGoodsId() == 688) {
            return 2001469;
        }
        if (this.goods.getGoodsId() == 16) {
            return 2001006;
        }
        if (this.goods.getGoodsId() == 300) {
            return 2001009;
        }
        return this.goods.getGoodsId();
    }

    /**
     * Values are matched by position: the j-th value of a row is stored under the j-th field id
     * echoed in requestParams, so each fieldValue needs at least that many entries. All items
     * share one fields list.
     */
    private List<GoodsListItem> toItems(SortedListResponse.SortedList_Response resp) {
        int len = resp.valueList.length;
        List<GoodsListItem> goodsItems = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            Goods goods = new Goods(resp.valueList[i].getGoodsId());
            goods.setExchange(resp.valueList[i].getExchange());
            goods.setCategory(resp.valueList[i].getCategory());

            int fl = resp.requestParams.fieldsId.length;
            for (int j = 0; j < fl; j++) {
                goods.setValue(resp.requestParams.fieldsId[j], resp.valueList[i].fieldValue[j]);
            }

            goodsItems.add(new GoodsListItem(goods, fields));
        }
        return goodsItems;
    }

    private void addFields(List fields) throws Exception {
        this.fields.addAll(fields);
    }

    /**
     * Only result code 0 has its detail parsed; another code becomes ApiException -1 and an
     * unreadable body ApiException -200001, both ending in the observer's onError.
     */
    private Observable<List> parseResponse(HttpRequest req) throws Exception {
        byte[] body = req.getBody();
        try {
            BaseResponse.Base_Response resp = BaseResponse.Base_Response.parseFrom(body);
            int retCode = resp.result.getCode();
            if (retCode == 0) {
                return Observable.just(toItems(SortedListResponse.SortedList_Response.parseFrom(resp.detail.getValue())));
            }
            return Observable.error(new ApiException(-1, "req err:" + retCode));
        } catch (InvalidProtocolBufferNanoException pe) {
            pe.printStackTrace();
            return Observable.error(new ApiException(-200001, "pb err:" + pe.getMessage()));
        }
    }

    /**
     * Drops the reply, so the observer gets onComplete without onNext, only when pendingMode and
     * lastPosition are both non-zero and the mode is 2 or 3.
     */
    private boolean isLoadable(List items) throws Exception {
        if (this.pendingMode == 0 || this.lastPosition == 0) {
            return true;
        }
        if (this.loadType == 2 || this.loadType == 3) {
            return false;
        }
        return true;
    }

    private Observable toResult(List items) throws Exception {
        return Observable.just(buildResult(items));
    }

    /**
     * Runs on the main thread, since requestData switches threads before toResult. Mode 0 replaces
     * the list, 1 appends, and 2 or 3 overwrite rows from beginPosition, dropping any past the
     * current size, so they never grow the list.
     */
    private ApiResult buildResult(List<GoodsListItem> items) {
        ApiResult result = new ApiResult();
        if (items != null && items.size() > 0) {
            if (this.loadType == 0) {
                this.items.clear();
                this.items.addAll(items);
            } else if (this.loadType == 1) {
                this.items.addAll(items);
            } else if (this.loadType == 2 || this.loadType == 3) {
                for (int i = 0; i < items.size(); i++) {
                    int realPosition = beginPosition + i;
                    if (realPosition < this.items.size()) {
                        this.items.set(realPosition, items.get(i));
                    }
                }
            }
            this.adapter.notifyDataSetChanged();

            // A short refresh or append ends the data: loadType 1 with limitSize 20 and 12 rows
            // returns 101. Modes 2 and 3 return 0, and an empty or null reply returns -1.
            if (this.loadType != 2 && this.loadType != 3 && items.size() < this.limitSize) {
                result.code = 101;
            } else {
                result.code = 0;
            }
        } else {
            result.code = -1;
        }
        return result;
    }

    /**
     * The chain has no scheduler, so it runs on this thread and fields is filled before the names
     * loop reads it. Key "70" is kept only when the CPX permission is granted.
     */
    public void loadFields() {
        String[] fieldKeys = FieldKeyHelper.getFieldKeys(11);
        boolean hasCpx = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));
        this.names.clear();
        this.fields.clear();
        Observable.fromArray(fieldKeys)
                .filter((k) -> !k.equals(String.valueOf(70))
                        || hasCpx)
                .toList()
                .map((l) -> FieldKeyHelper.toFieldModels(l))
                .subscribe((fl) -> addFields(fl));

        for (int i = 0; i < this.fields.size(); i++) {
            this.names.add(this.fields.get(i).getName());
        }

        this.items.clear();
    }

    /**
     * Ignored unless idle and pendingMode is 0.
     */
    public void loadInitial(Observer observer) {
        if (this.loadType == -1 && this.pendingMode == 0) {
            this.loadType = 2;
            requestData(observer);
        }
    }

    public void loadNext(Observer observer) {
        this.cancelAll();
        this.loadType = 1;
        requestData(observer);
    }

    /**
     * Ignored unless idle; pendingMode is not checked here, but isLoadable may still drop the
     * reply.
     */
    public void loadLatest(Observer observer) {
        if (this.loadType == -1) {
            this.loadType = 3;
            requestData(observer);
        }
    }

    public void refresh(Observer observer) {
        this.cancelAll();
        this.loadType = 0;
        requestData(observer);
    }

    public RequestOption createOption() {
        RequestOption option;
        // Uses the raw goods id rather than resolveBkId, and passes true only when sortOrder is 1.
        option = new RequestOption(11, 2, null, this.goods.getGoodsId(), null, new RequestOption.RequestSort(sortField, sortOrder == 1));
        return option;
    }

    public List<FieldModel> getFields() {
        return fields;
    }

    public List<String> getNames() {
        return names;
    }

    public int getSortField() {
        return sortField;
    }

    public int getSortOrder() {
        return sortOrder;
    }


    /**
     * buildRequest and getLoadDelay are evaluated here, while the chain is assembled, so they see
     * the loadType the caller has just set.
     */
    public void requestData(Observer observer) {
        final String tag = AppContextHolder.createTag();
        requestWithTag(buildRequest(), tag)
                .flatMap((q) -> parseResponse(q))
                .filter((l) -> isLoadable(l))
                .delay(getLoadDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((l) -> toResult(l))
                .subscribe(observer);
    }

    public void resetLoadType() {
        this.loadType = -1;
    }

    public void setPendingMode(int pendingMode) {
        this.pendingMode = pendingMode;
    }

    public void setSortField(int sortField) {
        this.sortField = sortField;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public void initAdapter() {
        // Each cell is a quarter of DataModule.SCREEN_WIDTH; an existing adapter is reconfigured
        // rather than replaced.
        int cellWidth = DataModule.SCREEN_WIDTH / 4;
        if (this.adapter == null) {
            this.adapter = new SectorMoreStockAdapter(this.items, cellWidth, 2);
        } else {
            this.adapter.setItemWidth(cellWidth);
            this.adapter.setColumnMode(2);
        }
    }

    public void setTabIndex(int index) {
        if (this.tabIndex.get() != index) {
            this.tabIndex.set(index);
        }
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public void initData() {
        // With no bundle goods stays null, yet buildRequest and createOption read it.
        Bundle args = getBundle();
        if (args != null) {
            goods = args.getParcelable("goods");
        }
        tabIndex = new ObservableInt(2);
        this.names = new ArrayList<>();
        this.fields = new ArrayList<>();
        // The lists must exist before loadFields clears them, and items before initAdapter passes
        // it to the adapter.
        this.items = new ObservableArrayList<>();
        this.loadFields();
        initAdapter();
    }
}
