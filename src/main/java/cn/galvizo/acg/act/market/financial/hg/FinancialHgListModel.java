/*
 * Fetches one sorted quote list for the market chosen by isSh and turns it into Goods rows in the
 * shared adapter. initData must run first, because it reads isSh from the bundle and creates QFIDs
 * and the adapter, which buildSortRequest and replaceData use. loadGoods sends the request and
 * parses the base envelope and then the nested detail on the io scheduler. It waits
 * DataModule.G_DELAY_REQ_TIME, maps each value row to a Goods, and replaces the adapter's contents
 * on the main thread before the caller's observer gets the list.
 */
package cn.galvizo.acg.act.market.financial.hg;

import android.os.Bundle;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class FinancialHgListModel extends BaseViewModel {

    public FinancialHgListAdapter adapter;

    /**
     * Field ids sent with every request; null until initData builds them.
     */
    private int[] QFIDs;
    public boolean isSh;

    public FinancialHgListModel(Bundle bundle) {
        super(bundle);
    }

    /**
     * Edits the adapter's own backing list in place and redraws everything. An empty list clears
     * all rows. It must run on the main thread, which loadGoods ensures with observeOn before
     * doOnNext.
     */
    private void replaceData(List<Goods> goodsList) throws Exception {
        adapter.getData().clear();
        adapter.getData().addAll(goodsList);
        adapter.notifyDataSetChanged();
    }

    private HttpRequest buildSortRequest() {

        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        SortedListRequest.SortedList_Request.ClassTypeList.ClassType classType = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
        // Exchange and category both depend only on isSh, so one model always queries a single
        // market.
        classType.setExchange(isSh ? 0 : 1);
        classType.setCategory(isSh ? 0x00800000L : 0x80000000L);

        // Asks for rows from position 0, up to 1000 of them, carrying the QFIDs fields, sorted by
        // field 1047 with option 1; load-more is off in the page, so rows past this limit are
        // never fetched.
        SortRequestBuilder builder = new SortRequestBuilder()
                .setClassType(new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[]{classType})
                .setBeginPosition(0)
                .setLimitSize(1000)
                .setFieldIds(QFIDs)
                .setSortOptions(1047, 1);
        request.setProtobufBody(builder.create());
        return request;
    }

    public void loadGoods(Observer<List<Goods>> observer) {

        String tag = AppContextHolder.getRequestTag();
        // The tag from AppContextHolder is attached to this request.
        requestWithTag(buildSortRequest(), tag)
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    try {
                        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        // Only result code 0 yields a detail. A nonzero code or a parse failure
                        // both end in ApiException(-200001) sent to the observer, so replaceData
                        // is skipped and the rows already shown stay.
                        if (response.result.getCode() == 0) {
                            SortedListResponse.SortedList_Response detailRsp = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());
                            return Observable.just(detailRsp);
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    return Observable.error(new ApiException(-200001, "requestInflowList failed"));

                })

                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .flatMap(detailRsp -> {

                    List<Goods> goodsList = new ArrayList<>();
                    // When Util.isEmpty reports no values, an empty list still goes on and clears
                    // the adapter.
                    if (!Util.isEmpty(detailRsp.valueList)) {
                        for (SortedListResponse.SortedList_Response.ValueData valueData : detailRsp.valueList) {

                            Goods goods = new Goods(valueData.getGoodsId());
                            goods.setExchange(valueData.getExchange());
                            goods.setCategory(valueData.getCategory());

                            if (valueData.fieldValue != null) {
                                // Values are matched to field ids by position using the ids echoed
                                // in the response's requestParams; for example fieldValue[2] is
                                // stored under fieldsId[2], which is 1047 when the echo matches
                                // QFIDs.
                                for (int i = 0; i < valueData.fieldValue.length; i++) {
                                    goods.setValue(detailRsp.requestParams.fieldsId[i], valueData.fieldValue[i]);
                                }
                            }
                            goodsList.add(goods);
                        }
                    }

                    return Observable.just(goodsList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(goodsList -> replaceData(goodsList))
                .subscribe(observer);
    }

    @Override
    public void initData() {
        if (getBundle() != null) {
            // Without a bundle, isSh stays false.
            isSh = getBundle().getBoolean("is_sh", false);
        }

        // quote fields requested for each row; the fifth one depends on the market
        QFIDs = new int[]{0, 1, 1047, 6, isSh ? 61 : 63, -25, 1026, 1025};


        // The adapter gets isSh once here, so its selected flag is fixed for the model's lifetime.
        adapter = new FinancialHgListAdapter(new ArrayList<>(), isSh);
    }

}
