/*
 * Loads a sorted goods list over HTTP for the multi-stock screen or, when the screen is opened
 * from a watchlist group, builds the group selector. initData reads the Bundle and must run first:
 * one key sets up groupAdapter and hasGroupData, another sets requestOption, title, isHK and
 * boardGoods. loadList picks a request builder by requestOption.category. Each builder fills a
 * SortedList_Request with FIELD_IDS and the optional sort. requestSortedList sends the request,
 * decodes the reply into Goods and passes the list, or an ApiException, to the caller's observer
 * on the main thread.
 */
package cn.galvizo.acg.act.multistock.list;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse.Base_Response;
import nano.SortedListRequest.SortedList_Request;
import nano.SortedListRequest.SortedList_Request.ClassTypeList;
import nano.SortedListRequest.SortedList_Request.GoodsList;
import nano.SortedListRequest.SortedList_Request.SortOptions;
import nano.SortedListResponse.SortedList_Response;
import nano.SortedListResponse.SortedList_Response.ValueData;

public class StockListViewModel extends BaseViewModel {

    /**
     * These field ids go into every request built here. The reply echoes its own field ids, and
     * requestSortedList stores the values under those.
     */
    public static final int[] FIELD_IDS = new int[]{0, 1};
    public boolean isHK;

    public RequestOption requestOption;
    public ObservableBoolean hasGroupData;//是否有可显示的自选分组
    public String title;

    // 当前选中自选股分组
    public Long groupId;
    public MultiStockGroupAdapter groupAdapter;
    public Goods boardGoods;

    public StockListViewModel(Bundle bundle) {
        super(bundle);
    }
    /**
     * Replaces three specific requestOption.count values with other codes and passes every other
     * count through unchanged. For example, 16 becomes 2001006 while 5 stays 5.
     */
    private int mapMarketCode() {
        switch (requestOption.count) {
            case 688:
                return 2001469;
            case 16:
                return 2001006;
            case 300:
                return 2001009;
            default:
                return requestOption.count;
        }
    }

    private void requestByOptions(Observer<List<Goods>> observer) {
        // 发送请求
        SortedList_Request req = new SortedList_Request();
        req.fieldsId = FIELD_IDS;

        // A sortField of -99999 leaves sortOption unset; any other value is sent together with its
        // ascending flag. loadList makes sure sort is non-null before this runs.
        if (requestOption.sort.sortField != -99999) {
            SortOptions option = new SortOptions();
            option.setSortField(requestOption.sort.sortField);
            option.setSortAsce(requestOption.sort.ascending);
            req.sortOption = option;
        }

        // This request always asks for up to 2000 rows starting at position 0, with the goods code
        // taken from mapMarketCode.
        req.setBeginPosition(0);
        req.setLimitSize(2000);
        req.setGoods(mapMarketCode());

        HttpRequest request = new HttpRequest<>();
        request.setProtobufBody(req);
        request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        request.setContentType("application/x-protobuf-v3");

        requestSortedList(request, observer);
    }

    private void requestBySystemClass(Observer<List<Goods>> observer) {
        // 发送请求
        SortedList_Request req = new SortedList_Request();
        req.fieldsId = FIELD_IDS;

        if (requestOption.sort.sortField != -99999) {
            SortOptions option = new SortOptions();
            option.setSortField(requestOption.sort.sortField);
            option.setSortAsce(requestOption.sort.ascending);
            req.sortOption = option;
        }

        req.setBeginPosition(0);
        req.setLimitSize(2000);

        // extraData must hold a serialized ClassTypeList. If parsing throws, classTypeList stays
        // null, no request is sent and the observer receives no call.
        ClassTypeList classTypeList = null;
        try {
            classTypeList = ClassTypeList.parseFrom(requestOption.extraData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        if (classTypeList != null) {
            req.setSystem(classTypeList);

            HttpRequest request = new HttpRequest<>();
            request.setProtobufBody(req);
            request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
            request.setContentType("application/x-protobuf-v3");

            requestSortedList(request, observer);
        }
    }

    private void requestByGoodsList(Observer<List<Goods>> observer) {
        SortedList_Request req = new SortedList_Request();
        GoodsList goodsList = new GoodsList();
        // The custom list carries requestOption.fieldIds as goods ids.
        goodsList.goodsId = requestOption.fieldIds;
        req.setCustom(goodsList);
        req.fieldsId = FIELD_IDS;

        if (requestOption.sort.sortField != -99999) {
            SortOptions option = new SortOptions();
            option.setSortField(requestOption.sort.sortField);
            option.setSortAsce(requestOption.sort.ascending);
            req.sortOption = option;
        }
        req.setBeginPosition(0);
        // loadList first sets pageSize to the number of ids, so a list of 30 ids asks for 30 rows.
        req.setLimitSize(requestOption.pageSize);

        HttpRequest request = new HttpRequest<>();
        request.setProtobufBody(req);
        request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        request.setContentType("application/x-protobuf-v3");

        requestSortedList(request, observer);
    }

    private void requestSortedList(final HttpRequest req, Observer<List<Goods>> observer) {
        // Parsing runs in flatMap before observeOn, so only the delivery to the observer moves to
        // the main thread; errors are printed and then passed on to the observer.
        requestWithTag(req, AppContextHolder.getTag())
                .flatMap(response -> {
                    // The body is a Base_Response; when its result code is 0, its detail holds the
                    // SortedList_Response bytes.
                    byte[] body = response.getBody();

                    try {
                        Base_Response baseResponse = Base_Response.parseFrom(body);
                        if (baseResponse.result.getCode() == 0) {
                            SortedList_Response rsp = SortedList_Response.parseFrom(baseResponse.detail.getValue());

                            List<Goods> list = new ArrayList<>(rsp.valueList.length);
                            for (int i = 0; i < rsp.valueList.length; i++) {
                                ValueData valueData = rsp.valueList[i];

                                int goodsId = valueData.getGoodsId();
                                int exchange = valueData.getExchange();
                                long category = valueData.getCategory();

                                final Goods goods = new Goods(goodsId, exchange, category);

                                // 数据
                                for (int j = 0; j < rsp.requestParams.fieldsId.length; j++) {
                                    // fieldValue[j] pairs with the j-th id in the reply's
                                    // requestParams.fieldsId, so with ids {0, 1} the value at
                                    // index 1 is stored under field 1.
                                    int fieldId = rsp.requestParams.fieldsId[j];
                                    goods.setValue(fieldId, valueData.fieldValue[j]);
                                }

                                list.add(goods);
                            }
                            return Observable.just(list);
                        } else {
                            // A non-zero result code becomes ApiException -1 with that code in its
                            // message; a decoding failure below becomes ApiException -200001.
                            return Observable.error(new ApiException(-1, "listmore req err:" + baseResponse.result.getCode()));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> e.printStackTrace()).subscribe(observer);
    }

    public int loadList(Observer<List<Goods>> observer) {
        // Returns -1 without any request when requestOption is missing, or for category 3 without
        // fieldIds. Otherwise it returns 0, including for a category other than 1, 2 or 3, where
        // nothing is sent.
        if (requestOption == null) {
            return -1;
        }

        // A default sort is filled in so that each builder can read sort.sortField without a null
        // check.
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }

        switch (requestOption.category) {
            case 1://系统类型
                requestBySystemClass(observer);
                break;
            case 2:
                requestByOptions(observer);
                break;
            case 3://自定义股票列表
                if (requestOption.fieldIds == null) {
                    return -1;
                }
                requestOption.setPageSize(requestOption.fieldIds.length);
                requestByGoodsList(observer);
                break;
        }
        return 0;
    }

    @Override
    public void initData() {
        Bundle args = getBundle();
        // Without a Bundle only hasGroupData is set, to false; requestOption stays null, so
        // loadList returns -1.
        if (args == null) {
            hasGroupData = new ObservableBoolean(false);
            return;
        }

        if (args.containsKey("option_group_id")) {//从自选股进入多面板

            groupId = args.getLong("option_group_id", 0L);
            // Negative ids other than -2 fall back to 0, and so does any id when no user is logged
            // in. -2 is the id of the fixed group added below.
            if (groupId < 0 && groupId != -2) {
                groupId = 0L;
            }
            if (!UserManager.getInstance().isLoggedIn()) {
                groupId = 0L;
            }
            groupAdapter = new MultiStockGroupAdapter(new ArrayList<>());
            //添加持仓股票
            List<OptionGroup> groups = new ArrayList<>();
            // The fixed group with id -2 goes first, followed by the groups from
            // OptionGoodsManager, and the group whose id equals groupId is marked selected.
            groups.add(new OptionGroup(-2L, "持仓股票"));
            groups.addAll(OptionGoodsManager.getInstance().getGroups());

            for (int i = 0; i < groups.size(); i++) {
                OptionGroup group = groups.get(i);
                MultiStockGroupAdapter.GroupItem groupItem = new MultiStockGroupAdapter.GroupItem(group);
                if (null != groupId && groupId == group.groupId) {
                    groupItem.selected.set(true);
                }
                groupAdapter.getData().add(groupItem);
            }
            // The fixed group is always added, so the data list is never empty here and the flag
            // follows login state alone.
            hasGroupData = new ObservableBoolean(Util.isNotEmpty(groupAdapter.getData()) && UserManager.getInstance().isLoggedIn());
        } else if (args.containsKey("key_request_option")) {
            hasGroupData = new ObservableBoolean(false);
            title = args.getString("key_title_name", "");
            isHK = args.getBoolean("keyIsHK", false);
            // requestOption is read from the parcelable under key_request_option; loadList depends
            // on it.
            requestOption = args.getParcelable("key_request_option");
            int bkId = args.getInt("key_add_bkid", 0);
            // A positive key_add_bkid loads that goods from the database helper into boardGoods; 0
            // or a missing key leaves the field null.
            if (bkId > 0)
                boardGoods = DbHelperHolder.getInstance().getHelper().getGoodsById(bkId);
        }
    }
}
