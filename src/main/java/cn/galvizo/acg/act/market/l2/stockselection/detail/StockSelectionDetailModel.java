/*
 * Backs a stock-selection detail screen. loadDetail posts a JSON request for one selection and
 * drops the reply if the sort key has changed since the request. It then fetches quotes for up to
 * 30 goods with a protobuf sorted-list request and writes them by index into the selection's
 * goods. On the main thread it copies the result into goodsList, the list the adapter displays.
 * loadMore later fetches a window of quotes and overwrites those rows in place. A reply is applied
 * only if its request tag equals listStartPosition, and loadMore does nothing until loadDetail has
 * filled goodsList and goodsIds.
 */
package cn.galvizo.acg.act.market.l2.stockselection.detail;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelectDetailResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class StockSelectionDetailModel extends BaseViewModel {

    /**
     * Field ids sent with every sorted-list request; each returned row's values are matched to ids
     * by position in requestParams.fieldsId.
     */
    private final int[] fieldIds = new int[]{0, 1, 6, 84, 85};

    /**
     * A value of 1 sends ascending order; any other value, including the default 2, sends
     * descending.
     */
    public int sortOrder = 2;
    public FieldModel sortField;
    public List<FieldModel> sortFields;
    /**
     * Values 0 and 2 are both sent as trade_date 0; any other value is sent as 1.
     */
    public int tradeDateType = 0;
    public int pickStockId;
    /**
     * Start index of the latest loadMore window; a list reply whose tag differs from it is
     * rejected, so an older page cannot overwrite a newer one.
     */
    public int listStartPosition;

    public ObservableInt loadingState;
    public ObservableLong selectionId;
    public ObservableField<PickStockModel> pickStockModel;
    public L2StockSelectionDetailAdapter adapter;

    /**
     * Same list instance the adapter was built with; it is cleared and refilled in place so the
     * adapter keeps seeing it.
     */
    public List<Goods> goodsList;
    /**
     * Full id array of the loaded selection; loadMore windows must fit inside it.
     */
    public int[] goodsIds;

    /**
     * Limits the sorted list to the given ids and asks for count rows from start; the tag is the
     * start index as text, e.g. start 30 gives tag "30".
     */
    private HttpRequest buildListRequest(int start, int count, int[] goodsIds) {
        SortedListRequest.SortedList_Request req = new SortedListRequest.SortedList_Request();
        SortedListRequest.SortedList_Request.GoodsList goodsList = new SortedListRequest.SortedList_Request.GoodsList();
        goodsList.goodsId = goodsIds;
        req.setCustom(goodsList);
        req.fieldsId = fieldIds;

        SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
        sortOptions.setSortField(getSortField());
        sortOptions.setSortAsce(sortOrder == 1);
        req.sortOption = sortOptions;

        req.setBeginPosition(start);  // 设置请求开始的位置
        req.setLimitSize(count);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(req);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setTag(String.valueOf(start));

        return httpRequest;
    }

    /**
     * Tagged with sortKey() so parseDetailResponse can drop a reply that was requested under a
     * sort that has since changed.
     */
    private HttpRequest buildDetailRequest() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("business/CustomStock/GetPickStockById");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", selectionId.get());
        jsonObject.put("pickStockId", pickStockId);
        jsonObject.put("size", 0);
        jsonObject.put("field", getSortField());
        jsonObject.put("asce", sortOrder == 1);
        jsonObject.put("trade_date", (tradeDateType == 0 || tradeDateType == 2) ? 0 : 1);
        httpRequest.setJsonBody(jsonObject.toJSONString());
        httpRequest.setTag(sortKey());
        return httpRequest;
    }

    /**
     * For example, a sort field param of 5 with sortOrder 2 gives "5&2".
     */
    private String sortKey() {
        return getSortField() + "&" + sortOrder;
    }


    @Override
    public void initData() {
        // Must run before loadDetail or loadMore, which use these fields without null checks.
        loadingState = new ObservableInt(LoadState.IDLE);
        selectionId = new ObservableLong();
        pickStockModel = new ObservableField<>();
        goodsList = new ArrayList<>();

        adapter = new L2StockSelectionDetailAdapter(goodsList);
    }

    @Override
    public void onInitialized() {

    }

    /**
     * The detail is parsed and its first quotes are fetched on the io scheduler; the model's
     * fields and the adapter are updated only on the main thread.
     */
    public void loadDetail(Observer<ApiResult> observer) {
        loadingState.set(LoadState.LOADING);
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(buildDetailRequest(), tag)
                .observeOn(Schedulers.io())
                .flatMap(this::parseDetailResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PickStockModel, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(PickStockModel pickStockModel) throws Exception {
                        // With no detail nothing is changed, but an ApiResult is still emitted, so
                        // the observer sees success.
                        if (pickStockModel != null) {
                            StockSelectionDetailModel.this.pickStockModel.set(pickStockModel);
                            // Reads the pickStockModel set on the line above, so it must come
                            // after that set.
                            syncSelectionId();
                            goodsIds = pickStockModel.goodsIdsArr;
                            goodsList.clear();
                            goodsList.addAll(pickStockModel.goodsList);
                            adapter.notifyDataSetChanged();
                        }
                        return Observable.just(new ApiResult());
                    }
                })
                .subscribe(observer);
    }

    public void loadMore(Observer<ApiResult> observer, int startPosition, int endPosition) {
        // Returns without notifying the observer until loadDetail has supplied goods and ids.
        if (Util.isEmpty(goodsList)
                || Util.isEmpty(goodsIds)) {
            return;
        }

        // The end is inclusive: start 10 and end 19 give count 10.
        int count = endPosition - startPosition + 1;
        // A 0..0 window is treated as a first page of up to 30 rows, e.g. 45 goods give 30 and 12
        // goods give 12.
        if (goodsList.size() > 0 && startPosition == 0 && endPosition == 0) {
            count = goodsList.size() > 30 ? 30 : goodsList.size();
        }

        // Stored before the request so the tag check on the reply compares against this window; a
        // newer call replaces it and makes older replies fail.
        listStartPosition = startPosition;
        // A window running past the ids is skipped silently, e.g. 50 ids with start 40 and count
        // 20 gives 60 > 50.
        if ((startPosition + count) > goodsIds.length) {
            return;
        }

        String tag = AppContextHolder.getRequestTag();
        requestWithTag(buildListRequest(startPosition, count, goodsIds), tag)
                .flatMap(this::parseListResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::applyListPage)
                .subscribe(observer);
    }


    /**
     * Succeeds only if the server code is 0 and the tag still equals the current sortKey;
     * otherwise it emits ApiException -1.
     */
    private Observable parseDetailResponse(HttpRequest httpRequest) throws Exception {
        StockSelectDetailResponse resp = JSON.parseObject(httpRequest.getBody(), StockSelectDetailResponse.class);
        if (resp.result.code == 0
                && sortKey().equals(httpRequest.getTag())) {
            // A present detail is prepared before loadQuotes sees it; a missing one goes to
            // loadQuotes unchanged.
            if (Util.isNotEmpty(resp.detail)) {
                resp.detail.createGoodsList();
                resp.detail.resetTitleListOfSystem();
                resp.detail.resetNameOfSystem();

            }
            // 第一次初始化 请求一次行情数据
            return loadQuotes(resp.detail);
        } else {
            return Observable.error(new ApiException(-1, "parseWebResponse error"));
        }
    }


    /**
     * Decodes the outer Base_Response, then the SortedList_Response held in its detail bytes. A
     * non-zero code or a tag other than listStartPosition gives error -1, and undecodable bytes
     * give -200001.
     */
    private Observable<GoodsPage> parseListResponse(HttpRequest httpRequest) throws Exception {
        GoodsPage goodsPage;
        byte[] body = httpRequest.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);
            int code = response.result.getCode();
            if (code == 0
                    && String.valueOf(listStartPosition).equals(httpRequest.getTag())) {
                SortedListResponse.SortedList_Response listResponse = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());
                int count = listResponse.valueList.length;
                List<Goods> goodsList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    Goods goods = new Goods(listResponse.valueList[i].getGoodsId());
                    goods.setExchange(listResponse.valueList[i].getExchange());
                    goods.setCategory(listResponse.valueList[i].getCategory());
                    for (int j = 0; j < listResponse.requestParams.fieldsId.length; j++) {
                        goods.setValue(listResponse.requestParams.fieldsId[j], listResponse.valueList[i].fieldValue[j]);
                    }
                    goodsList.add(goods);
                }
                goodsPage = new GoodsPage();
                goodsPage.goodsList = goodsList;
                // Parsed from the tag, which the check above has already matched to
                // listStartPosition.
                goodsPage.startPosition = Integer.valueOf(httpRequest.getTag());
            } else {
                return Observable.error(new ApiException(-1, "listmore req err:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
        return Observable.just(goodsPage);
    }

    /**
     * Writes row i to goodsList index startPosition + i and drops rows past the list's end, so the
     * list never grows. Example: start 28, 5 rows, size 30 sets 28 and 29 only.
     */
    private Observable applyListPage(GoodsPage goodsPage) throws Exception {
        if (goodsPage != null && Util.isNotEmpty(goodsPage.goodsList)) {
            int count = goodsPage.goodsList.size();
            for (int i = 0; i < count; i++) {
                if (goodsPage.startPosition + i < goodsList.size()) {
                    goodsList.set(goodsPage.startPosition + i, goodsPage.goodsList.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
        return Observable.just(new ApiResult());
    }

    /**
     * Decodes like parseListResponse but fills pickStockModel.goodsList from index 0. A bad code,
     * a tag mismatch or undecodable bytes is not an error here: the model is still emitted,
     * without quotes.
     */
    private Observable applyQuotes(PickStockModel pickStockModel, HttpRequest httpRequest) throws Exception {
        byte[] body = httpRequest.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);
            int code = response.result.getCode();
            if (code == 0
                    && String.valueOf(listStartPosition).equals(httpRequest.getTag())) {
                SortedListResponse.SortedList_Response listResponse = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());
                int count = listResponse.valueList.length;
                for (int i = 0; i < count; i++) {
                    Goods goods = new Goods(listResponse.valueList[i].getGoodsId());
                    goods.setExchange(listResponse.valueList[i].getExchange());
                    goods.setCategory(listResponse.valueList[i].getCategory());
                    for (int j = 0; j < listResponse.requestParams.fieldsId.length; j++) {
                        goods.setValue(listResponse.requestParams.fieldsId[j], listResponse.valueList[i].fieldValue[j]);
                    }

                    // Rows beyond the model's goods list are ignored rather than appended.
                    if (i < pickStockModel.goodsList.size()) {
                        pickStockModel.goodsList.set(i, goods);
                    }
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        return Observable.just(pickStockModel);
    }

    /**
     * Returns the model unchanged when there is nothing to quote; otherwise requests the first
     * page, up to 30 rows from position 0.
     */
    private Observable<PickStockModel> loadQuotes(PickStockModel pickStockModel) {
        if (pickStockModel == null
                || Util.isEmpty(pickStockModel.goodsList)
                || Util.isEmpty(pickStockModel.goodsIdsArr)) {
            return Observable.just(pickStockModel);
        }
        int count = pickStockModel.goodsList.size() > 30 ? 30 : pickStockModel.goodsList.size();
        HttpRequest httpRequest = buildListRequest(0, count, pickStockModel.goodsIdsArr);
        return requestWithTag(httpRequest, "" + System.currentTimeMillis())
                .flatMap(t -> applyQuotes(pickStockModel, t));
    }


    /**
     * Falls back to element 3 of sortFields when no sort field is chosen, so sortFields must then
     * hold at least four entries.
     */
    private int getSortField() {
        if (Util.isEmpty(sortField)) {
            return sortFields.get(3).getParam();
        } else {
            return sortField.getParam();
        }
    }

    /**
     * Requires pickStockModel to hold a value, as loadDetail ensures before calling it.
     */
    public void syncSelectionId() {
        selectionId.set(pickStockModel.get().id);
    }

    /**
     * One decoded page: its rows and the goodsList index of the first row.
     */
    private class GoodsPage {
        public List<Goods> goodsList;
        public int startPosition;
    }
}
