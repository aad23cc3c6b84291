/*
 * Loads the member stocks of one sector as a sorted, paged list and keeps the sector itself as a
 * header row at index 0 of items, which SectorAdapter2 shows. The sector goods comes from the
 * "goods" parcelable in the bundle during initData; loadGoods fetches that single goods again and
 * rewrites the header. load builds a request from mode and the window, parses the reply and
 * filters it. It then merges the rows into items on the main thread and calls
 * notifyDataSetChanged. Because of the header, server positions and list indexes differ by one
 * throughout, and initData must run before any load.
 */
package cn.galvizo.acg.act.market.land.category;

import android.os.Bundle;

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

public class SectorViewModel extends BaseViewModel {
    /**
     * Field ids requested for every member row and for the header goods; convertList and loadGoods
     * map values back by the ids the server echoes.
     */
    private final static int[] FIELD_IDS = {
            0, 1, 6, 84, 85, 90, 7, 8, 95, 4, 5, 70, 94, 98, 89, 15, 93, 53, 54, 3, 106, 107, -56
    };
    public LandTrendRefresher pageHost;
    public ObservableArrayList<GoodsListItem> items;
    public SectorAdapter2 adapter;
    /**
     * The sector goods: its id is the bkId of list requests and the goods id of loadGoods, and it
     * fills the header row, so it must be non-null before any request is built.
     */
    public Goods goods;
    private ArrayList<FieldModel> fieldModels;
    private ArrayList<String> names;
    private int sortField = 85;
    private int sortOrder = 2;
    // -1: idle, 0: refresh, 1: load more, 2 and 3: reload the visible rows
    private int mode = -1;
    private int beginPosition = 0;
    private int pageSize = 20;
    /**
     * loaded and guard only feed shouldContinue and loadFirst; limit and lastPosition are adapter
     * positions that include the header.
     */
    private int loaded;
    private int guard = 0;
    private int limit = 20;
    private int lastPosition;

    public SectorViewModel(Bundle bundle) {
        super(bundle);
    }

    private long getRequestDelay() {
        // Evaluated once when load builds the chain: mode 2 or an empty items list waits
        // G_DELAY_REQ_TIME ms before the result is applied.
        return mode == 2 || items.size() == 0 ? DataModule.G_DELAY_REQ_TIME : 0;
    }

    private HttpRequest buildRequest() {
        // row 0 of items is the sector header, so list positions are shifted by one
        if (mode == 0) {
            beginPosition = 0;
            pageSize = 20;
        } else if (mode == 1) {
            // The header is excluded: a header plus 40 stocks gives size 41, so the request covers
            // server positions 40 to 59.
            beginPosition = items.size() - 1;
            pageSize = 20;
        } else if (mode == 2 || mode == 3) {
            // Adapter position lastPosition maps to server position lastPosition - 1, clamped at 0
            // for the header. lastPosition 6 and limit 25 give beginPosition 5 and pageSize 20,
            // server rows 5 to 24, which buildResult writes to indexes 6 to 25.
            beginPosition = lastPosition>0?(lastPosition - 1):0;
            pageSize = limit - lastPosition + 1;
        }

        SortedList_Request request = new SortRequestBuilder()
                .setBkId(goods.getGoodsId())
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
        // Value j of each row belongs to requestParams.fieldsId[j]; every row shares the same
        // fieldModels.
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

    private HttpRequest buildGoodsRequest() {
        // Asks for exactly one row, the sector goods itself, with no sort options; the same
        // FIELD_IDS fill the header's values.
        int[] goodsIds = {goods.getGoodsId()};
        SortedList_Request request = new SortRequestBuilder()
                .setGoodsIds(goodsIds)
                .setFieldIds(FIELD_IDS)
                .setBeginPosition(0)
                .setLimitSize(1)
                .create();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");

        return httpRequest;
    }

    private Observable<List<GoodsListItem>> parseResponse(HttpRequest res) throws Exception {
        byte[] bodyBytes = res.getBody();
        try {
            // A nonzero result code becomes ApiException -1 and a decode failure becomes
            // ApiException -200001; both reach the observer as errors.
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
        // Drops a visible-row reload (mode 2 or 3) only when both loaded and guard are nonzero;
        // for example, loaded 1, guard 1 and mode 2 give false and the observer gets nothing.
        return loaded == 0 || guard == 0 || mode != 2 && mode != 3;
    }

    private Observable<? extends ApiResult> toResult(List<GoodsListItem> list) throws Exception {
        return Observable.just(buildResult(list));
    }

    private void notifyAdapter(ApiResult res) throws Exception {
        // Runs on the main thread after each merged result so the list redraws.
        adapter.notifyDataSetChanged();
    }

    private ApiResult buildResult(List<GoodsListItem> list) {
        ApiResult result = new ApiResult();
        // An empty or null list gives -1 here and leaves items untouched.
        if (list != null && list.size() > 0) {
            if (mode == 0) {
                items.clear();
                // Refresh clears the header too, so it is added back from the current goods before
                // the new stocks are appended.
                insertHeader();
                items.addAll(list);
            } else if (mode == 1) {
                items.addAll(list);
            } else if (mode == 2 || mode == 3) {
                for (int i = 0; i < list.size(); i++) {
                    // The +1 skips the header; rows past the current size are dropped, so a reload
                    // never grows the list.
                    int index = beginPosition + i+1;
                    if (index < items.size()) {
                        items.set(index, list.get(i));
                    }
                }
            }
            // 0 means more may follow; 101 means a short page, for example 8 rows for pageSize 20,
            // which marks the end of the list.
            result.code = mode == 2 || mode == 3 || list.size() >= pageSize ? 0 : 101;
        } else {
            result.code = -1;
        }
        return result;
    }

    public void loadFirst(Observer observer) {
        // Runs only while idle and not yet marked loaded; mode stays set after any load until
        // reset.
        if (mode == -1 && loaded == 0) {
            mode = 2;
            load(observer);
        }
    }

    public void loadMore(Observer observer) {
        // Runs in any mode, unlike loadFirst and loadAround.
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

    public ArrayList<FieldModel> getFieldModels() {
        return fieldModels;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public void load(Observer observer) {
        // shouldContinue and buildResult read mode again when the reply is handled, so a mode
        // change before the reply arrives changes how it is merged.
        String tag = AppContextHolder.getRequestTag();
        HttpRequest req = buildRequest();
        requestWithTag(req, tag).flatMap(this::parseResponse)
                .filter(this::shouldContinue)
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::toResult)
                .doOnNext(this::notifyAdapter)
                .subscribe(observer);
    }


    public void loadGoods(Observer observer) {
        String tag = AppContextHolder.getRequestTag();
        HttpRequest req = buildGoodsRequest();
        // Decodes in two layers like parseResponse but reads only the first row, so the reply must
        // hold at least one; errors arrive as ApiException -1 or -200001.
        requestWithTag(req, tag).flatMap(res -> {
            byte[] bodyBytes = res.getBody();
            try {
                Base_Response bodyResponse = Base_Response.parseFrom(bodyBytes);
                int result = bodyResponse.result.getCode();

                if (result == 0) {
                    SortedList_Response detailResponse = SortedList_Response.parseFrom(bodyResponse.detail.getValue());

                    Goods goods = new Goods(detailResponse.valueList[0].getGoodsId());
                    goods.setExchange(detailResponse.valueList[0].getExchange());
                    goods.setCategory(detailResponse.valueList[0].getCategory());
                    for (int j = 0; j < detailResponse.requestParams.fieldsId.length; j++) {
                        goods.setValue(detailResponse.requestParams.fieldsId[j], detailResponse.valueList[0].fieldValue[j]);
                    }

                    return Observable.just(goods);
                }

                return Observable.error(new ApiException(-1, "req err:" + result));
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::applyGoods)
                .doOnNext(this::notifyAdapterAfter)
                .subscribe(observer);
    }

    public void reset() {
        // Back to idle so loadFirst and loadAround can run again; the owner must assign pageHost
        // first.
        mode = -1;
        pageHost.requestRefresh();
    }

    public void setSortField(int sortFieldValue) {
        sortField = sortFieldValue;
    }

    public void setSortOrder(int sortOrderValue) {
        sortOrder = sortOrderValue;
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
        Bundle bundle = getBundle();
        // Without a bundle, goods stays null until loadGoods sets it, and both request builders
        // read goods.getGoodsId().
        if (bundle != null) {
            goods = bundle.getParcelable("goods");
        }

        // Starts from column set 11 and inserts an extra column at index 2, which needs at least
        // two keys. CPX columns are removed without that authority, and names is built afterwards
        // so it stays parallel to fieldModels.
        String[] mFieldArr = FieldKeyHelper.getFieldKeys(11);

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
        // Row height is the screen height minus a dimension resource, divided by six; the header
        // is added after the adapter exists, so items starts with it at index 0.
        adapter = new SectorAdapter2(items, (DataModule.SCREEN_HEIGHT - ResUtil.getRDimensionPixelSize(2131166656))/6);
        insertHeader();
    }

    private void insertHeader(){
        // Builds the header from the current goods with item type 1, which SectorAdapter2 renders
        // with the expanded layout. Whenever items is non-empty, index 0 is taken to be the header
        // and is overwritten instead of inserted.
        GoodsListItem item = new GoodsListItem(goods, fieldModels);
        item.setItemType(1);
        if(items.size()<=0) {
            items.add(0, item);
        } else {
            items.set(0,item);
        }
    }

    private Observable<? extends ApiResult> applyGoods(Goods item) throws Exception {

        // Replaces the sector goods used by later list requests as well as the header, and always
        // reports code 0.
        goods = item;

        insertHeader();

        ApiResult result = new ApiResult();

        result.code = 0;

        return Observable.just(result);
    }

    private void notifyAdapterAfter(ApiResult result) throws Exception {
        // Redraws after the header changes; runs on the main thread.
        adapter.notifyDataSetChanged();
    }
}
