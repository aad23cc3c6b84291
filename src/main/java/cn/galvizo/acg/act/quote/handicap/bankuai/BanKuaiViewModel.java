/*
 * Loads the goods linked to one goodsId with a protobuf sorted-list request, splits the result
 * into a main list and named groups, and exposes the lists and their adapters to the page's grids.
 * loadData sends the cached request and unwraps the base response and then the sorted-list detail;
 * after switching to the main thread, buildResult clears and refills the six observable lists
 * through distribute. For each chosen goods, buildRises parses a JSON array from field -29 and
 * keeps only the members priced above their close, together with their change ratio. initData must
 * run before anything else, because it creates every list and adapter that the other steps write
 * into.
 */
package cn.galvizo.acg.act.quote.handicap.bankuai;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class BanKuaiViewModel extends BaseViewModel {

    /**
     * These ids are requested for each goods and parseResponse stores the values under the same
     * ids; 85 is also the sort key and the id under which buildRises stores its computed ratio.
     */
    private static final int[] fieldIds = {0, 85, -29};

    /**
     * Set from the "goodsID" argument in initData and left at 0 when that argument is absent.
     */
    public int goodsId;
    public ObservableArrayList<Goods> stocks;
    public ObservableArrayList<Goods> groupItems;
    public ObservableArrayList<Goods> groupItemsExtra;

    public ObservableArrayList<Goods> stockRises;
    public ObservableArrayList<Goods> firstGroupRises;
    public ObservableArrayList<Goods> secondGroupRises;

    public ObservableField<BanKuaiNameAdapter> mainNameAdapter;
    public ObservableField<BanKuaiNameAdapter> subNameAdapter1;
    public ObservableField<BanKuaiNameAdapter> subNameAdapter2;
    public ObservableField<BanKuaiValueAdapter> mainValueAdapter;
    public ObservableField<BanKuaiValueAdapter> subValueAdapter1;
    public ObservableField<BanKuaiValueAdapter> subValueAdapter2;

    public ObservableField<String> mainName;
    public ObservableField<String> subName1;
    public ObservableField<String> subName2;

    /**
     * Built once by buildRequest and reused, so a change to goodsId after the first load does not
     * reach later requests.
     */
    private HttpRequest request;

    public BanKuaiViewModel(Bundle args) {
        super(args);
    }

    private HttpRequest buildRequest() {
        if (request == null) {
            SortedListRequest.SortedList_Request.GroupInfo groupInfo = new SortedListRequest.SortedList_Request.GroupInfo();
            groupInfo.setGoodsId(goodsId);
            groupInfo.setGroupType(23);
            // Sorts on field 85 from position 0 and takes at most 2000 rows, so a longer list is
            // cut.
            SortedListRequest.SortedList_Request sort = new SortRequestBuilder()
                    .setGroupInfo(groupInfo)
                    .setFieldIds(fieldIds)
                    .setSortOptions(85, 2)
                    .setBeginPosition(0)
                    .setLimitSize(2000)
                    .create();

            request = new HttpRequest();
            request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
            request.setProtobufBody(sort);
            request.setContentType("application/x-protobuf-v3");
        }

        return request;
    }

    /**
     * Never throws: a missing or unparsable field -29 is printed and the method returns whatever
     * it gathered before the failure, often an empty list.
     */
    private List<Goods> buildRises(Goods goods) {
        List<Goods> list = new ArrayList<>();
        try {
            String iopvs = goods.getValue(-29);
            List<BanKuaiGoods> goodsList = JSON.parseArray(iopvs, BanKuaiGoods.class);
            if (goodsList != null && goodsList.size() > 0) {
                for (int i = 0; i < goodsList.size(); ++i) {
                    BanKuaiGoods g = goodsList.get(i);
                    int close = g.close;
                    // Skips members with a zero close, a price of zero or below, or a price not
                    // above the close. For example, with close 1000, a price of 1050 is kept and a
                    // price of 1000 is dropped.
                    if (close == 0 || g.price <= 0 || g.price <= close)
                        continue;
                    int chgRange = DataUtils.calculateChangeRatio(g.price, g.close);

                    Goods newG = new Goods(g.stock_code, g.stock_name);
                    newG.setExchange(g.exchange);
                    newG.setCategory(g.category);
                    // The ratio is stored as a string under field 85, the same id that holds the
                    // sorted values.
                    newG.setValue(85, String.valueOf(chgRange));
                    list.add(newG);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<Goods> parseResponse(SortedListResponse.SortedList_Response response) {
        int n = response.valueList.length;
        List<Goods> goods = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Goods good = new Goods(response.valueList[i].getGoodsId());
            good.setExchange(response.valueList[i].getExchange());
            good.setCategory(response.valueList[i].getCategory());
            // fieldValue[j] is paired with fieldsId[j], so each value lands under the id that was
            // requested in that position.
            for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                good.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
            }

            goods.add(good);
        }
        return goods;
    }

    /**
     * Failures come back as Observable.error instead of exceptions, so the subscriber's onError
     * gets an ApiException: -200001 when protobuf parsing fails, and -1 when the result code is
     * not 0, with that code in the message.
     */
    private Observable parseBaseResponse(HttpRequest request) throws Exception {
        byte[] bytes = request.getBody();
        BaseResponse.Base_Response baseResponse = null;
        try {
            baseResponse = BaseResponse.Base_Response.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException parseException) {
            parseException.printStackTrace();
            return Observable.error(new ApiException(-200001, "pb err:" + parseException.getMessage()));
        }
        int code = baseResponse.result.getCode();
        if (code != 0)
            return Observable.error(new ApiException(-1, "req err:" + code));

        // 解析详情
        byte[] b = baseResponse.detail.getValue();
        try {
            SortedListResponse.SortedList_Response res = SortedListResponse.SortedList_Response.parseFrom(b);
            return Observable.just(parseResponse(res));
        } catch (InvalidProtocolBufferNanoException parseException) {
            parseException.printStackTrace();
            return Observable.error(new ApiException(-200001, "pb err:" + parseException.getMessage()));
        }
    }

    /**
     * Runs after observeOn in loadData, so buildResult changes the observable lists on the main
     * thread.
     */
    private Observable wrapResult(List goods) throws Exception {
        return Observable.just(buildResult(goods));
    }

    /**
     * Sorts each goods by DataUtils.isCategory: matches on 2L, 4L or 16L go to the main list,
     * otherwise a match on 1L goes to groups, and anything else is dropped. The first group names
     * subName1 and feeds firstGroupRises, and the second names subName2 and feeds
     * secondGroupRises.
     */
    private void distribute(List<Goods> goods) {
        List<Goods> first = new ArrayList<>();
        List<Goods> groups = new ArrayList<>();
        Goods mainGoods = null;
        for (int i = 0; i < goods.size(); i++) {
            Goods g = goods.get(i);
            // Only the first goods matching 2L or 16L is kept here; a goods matching only 4L can
            // join the main list but never names it.
            if (mainGoods == null && (DataUtils.isCategory(g.getCategory(), 2L) || DataUtils.isCategory(g.getCategory(), 16L))) {
                mainGoods = g;
            }
            // Because of the else-if, a goods that also matches 1L stays in the main list and
            // never reaches groups.
            if (DataUtils.isCategory(g.getCategory(), 2L) || DataUtils.isCategory(g.getCategory(), 4L) || DataUtils.isCategory(g.getCategory(), 16L)) {
                first.add(g);
            } else if (DataUtils.isCategory(g.getCategory(), 1L)) {
                groups.add(g);
            }
        }
        if (first.size() > 0) {
            stocks.addAll(first);
            if (mainGoods != null) {
                mainName.set(mainGoods.getName());
                stockRises.addAll(buildRises(mainGoods));
            }
        }
        if (groups.size() > 0) {
            subName1.set(groups.get(0).getName());
            firstGroupRises.addAll(buildRises(groups.get(0)));

            if (groups.size() > 1) {
                subName2.set(groups.get(1).getName());
                secondGroupRises.addAll(buildRises(groups.get(1)));
            }

            // The groups are split at three. For example, five groups put the first three in
            // groupItems and the last two in groupItemsExtra.
            if (groups.size() <= 3) {
                groupItems.addAll(groups);
            } else {
                List<Goods> gs1 = new ArrayList<>();
                for (int i = 0; i < 3; ++i) {
                    gs1.add(groups.get(i));
                }
                groupItems.addAll(gs1);

                List<Goods> gs2 = new ArrayList<>();
                for (int i = 3; i < groups.size(); ++i) {
                    gs2.add(groups.get(i));
                }
                groupItemsExtra.addAll(gs2);
            }
        }
    }

    /**
     * Clearing all six lists first makes each load replace the old contents instead of adding to
     * them; a null or empty result gives code -1 with the lists left empty.
     */
    private ApiResult buildResult(List<Goods> goods) {
        stocks.clear();
        groupItems.clear();
        groupItemsExtra.clear();
        stockRises.clear();
        firstGroupRises.clear();
        secondGroupRises.clear();
        ApiResult result = new ApiResult();
        if (goods == null || goods.size() == 0) {
            result.code = -1;
        } else {
            result.code = 0;
            distribute(goods);
        }
        return result;
    }

    /**
     * The observer gets either one ApiResult with code 0 or -1, or an ApiException error from
     * parseBaseResponse.
     */
    public void loadData(Observer observer) {
        final String tag = AppContextHolder.getTag();
        requestWithTag(buildRequest(), tag)
                .flatMap(response -> parseBaseResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(values -> wrapResult((List) values))
                .subscribe(observer);
    }

    @Override
    public void initData() {
        Bundle arguments = getBundle();
        // goodsId stays 0 when the bundle or its "goodsID" key is missing.
        if (arguments != null && arguments.containsKey("goodsID"))
            goodsId = arguments.getInt("goodsID");
        stocks = new ObservableArrayList<>();
        groupItems = new ObservableArrayList<>();
        groupItemsExtra = new ObservableArrayList<>();
        stockRises = new ObservableArrayList<>();
        firstGroupRises = new ObservableArrayList<>();
        secondGroupRises = new ObservableArrayList<>();

        // Each adapter keeps a reference to one of the lists created above, so it reads exactly
        // what buildResult writes into that list.
        mainNameAdapter = new ObservableField<>(new BanKuaiNameAdapter(stocks));
        subNameAdapter1 = new ObservableField<>(new BanKuaiNameAdapter(groupItems));
        subNameAdapter2 = new ObservableField<>(new BanKuaiNameAdapter(groupItemsExtra));
        mainValueAdapter = new ObservableField<>(new BanKuaiValueAdapter(stockRises));
        subValueAdapter1 = new ObservableField<>(new BanKuaiValueAdapter(firstGroupRises));
        subValueAdapter2 = new ObservableField<>(new BanKuaiValueAdapter(secondGroupRises));
        mainName = new ObservableField<>();
        subName1 = new ObservableField<>();
        subName2 = new ObservableField<>();
    }
}
