/*
 * Loads a fixed set of goods from the rank-list service and publishes them into goodsList for data
 * binding. initData must run first, because it sets the goods and field IDs that buildRequest puts
 * into a request built once and reused. loadGoods sends that request and decodes the protobuf
 * reply. It waits an extra delay only on the first load, then on the main thread replaces
 * goodsList and emits one ApiResult with code 0 to the caller's observer. Server or decode
 * failures reach the observer as errors and leave goodsList as it was.
 */
package cn.galvizo.acg.act.market.business.more;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.RankListRequest;
import nano.RankListResponse;
import nano.RankRequestBuilder;
import nano.SortedListResponse;

/**
 * 个股的数据处理类（包括网络请求数据等）
 */

public class GoodsRankRepo extends BaseViewModel {
    /**
     * Built lazily by buildRequest and reused for every later load, so goodsIds and fieldIds
     * changed after the first load are not sent.
     */
    private HttpRequest request;
    private int[] goodsIds;
    private int[] fieldIds;

    public ObservableArrayList<Goods> goodsList;
    private boolean firstLoad = true;   // 首次加载标识。首次加载需要延时

    @Override
    public void initData() {
        // Resetting the flag makes the next loadGoods after a reinit wait the first-load delay
        // again.
        firstLoad = true;
        goodsIds = new int[]{1899002, 1899001};
        // The parser does not read this array; it maps each returned value by index through the
        // echoed requestParams.fieldsId.
        fieldIds = new int[]{0, 1, 6, 84, 85, 107};
        goodsList = new ObservableArrayList<>();
    }

    private HttpRequest buildRequest() {
        if (request == null) {
            RankListRequest.RankList_Request objRequest = new RankListRequest.RankList_Request();

            RankListRequest.RankList_Request.Request[] rankListRequest = new RankListRequest.RankList_Request.Request[9];
            // Starts at position 0 with a page size equal to goodsIds.length, here 2, so both
            // custom goods fit in one page.
            RankRequestBuilder builder = new RankRequestBuilder()
                    .setTemplateName("")
                    .setCustomGoodsIds(goodsIds)
                    .setFieldsId(fieldIds)
                    .setBeginPositionAndSize(0, goodsIds.length);
            rankListRequest[0] = builder.create();

            objRequest.rankListRequest = rankListRequest;

            request = new HttpRequest();
            request.applyConfig(ProtocolIDs.Normal.RANK_LIST);
            request.setProtobufBody(objRequest);
            request.setContentType("application/x-protobuf-v3");
        }
        return request;
    }

    /**
     * The delay amount is fixed when this method is called, from firstLoad at that moment, so a
     * call made before the first load finishes still gets the long delay.
     */
    public void loadGoods(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(buildRequest(), tag)
                .flatMap(httpRequest -> {
                    ArrayList<Goods> goods = new ArrayList<>();

                    byte[] body = httpRequest.getBody();

                    try {
                        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);

                        // A missing result or any nonzero code turns into an error, and the detail
                        // payload is decoded only after this check passes.
                        if (response.result != null && response.result.getCode() == 0) {
                            RankListResponse.RankList_Response rankListResponse = RankListResponse.RankList_Response.parseFrom(response.detail.getValue());

                            RankListResponse.RankList_Response.Response[] rankRrsp = rankListResponse.rankListResponse;
                            // Only a reply with exactly one rank response is read; any other count
                            // yields an empty list, which still succeeds and clears goodsList.
                            if (rankRrsp != null && rankRrsp.length == 1) {
                                SortedListResponse.SortedList_Response res = rankRrsp[0].templateRankResponse;
                                SortedListResponse.SortedList_Response.ValueData[] data = res.valueList;

                                if (data != null) {
                                    for (SortedListResponse.SortedList_Response.ValueData value : data) {
                                        Goods gg = new Goods(value.getGoodsId());
                                        if (value.fieldValue != null) {
                                            for (int i = 0; i < value.fieldValue.length; i++) {
                                                // fieldValue[i] pairs with fieldsId[i]; if the
                                                // echoed ids are {0, 1, 6, ...}, the third value is
                                                // stored under field 6.
                                                gg.setValue(res.requestParams.fieldsId[i], value.fieldValue[i]);
                                            }
                                        }
                                        goods.add(gg);
                                    }
                                }
                            }
                        } else {
                            return Observable.error(new Throwable("request faile"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Observable.error(new Throwable("decode error"));
                    }

                    return Observable.just(goods);
                })
                .delay(firstLoad ? DataModule.G_DELAY_REQ_TIME : 0L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(list -> onGoodsLoaded(list))
                .subscribe(observer);
    }

    /**
     * Runs on the main thread after observeOn, so the bound list changes there. firstLoad is
     * cleared only on success, so a failed first load keeps the delay for the next try.
     */
    private Observable<ApiResult> onGoodsLoaded(ArrayList<Goods> list) throws Exception {

        firstLoad = false;
        setGoods(list);

        // 返回一个状态，作为后续流程触发下一个事件的依据
        ApiResult stateCode = new ApiResult();
        stateCode.code = 0;
        return Observable.just(stateCode);
    }


    private void setGoods(ArrayList<Goods> list) {
        if (list == null) {
            return;
        }

        // Clear then addAll replaces the contents in place, keeping the same list instance that
        // bindings observe.
        goodsList.clear();
        goodsList.addAll(list);
    }
}
