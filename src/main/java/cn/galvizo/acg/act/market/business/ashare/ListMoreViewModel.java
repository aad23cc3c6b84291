/*
 * Loads a sorted, paged goods list through one protobuf request and keeps it in listItems, which
 * the adapter displays. The Bundle supplies a RequestOption, and loadFieldNames derives
 * fieldModels from it. buildFieldIds turns those models into the request's field ids, and
 * parseListResponse turns each reply row back into a GoodsListItem. refresh, loadMore,
 * sortAndRefresh, clearAndRefresh and requestLatest each set requestFlag first.
 * buildAndSendRequest and applyListResult both branch on that shared flag, so it decides the page
 * window sent and whether rows replace, append to or overwrite listItems.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListAdapter;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class ListMoreViewModel extends BaseViewModel {

    /**
     * Read by shouldRequest and requestLatest; 0 lets requestLatest run and makes shouldRequest
     * pass every reply.
     */
    public int autoLoadFlag;
    // 外部参数
    public String type;
    public String name;
    public RequestOption requestOption;
    public List<String> fieldNames;
    public List<FieldModel> fieldModels;
    public ObservableArrayList<GoodsListItem> listItems;
    public SortDisplayOption sortDisplayOption;
    public GoodsListAdapter adapter;
    public ObservableInt selectedTab;

    /**
     * Stays -1 until a public request method sets it: 0 replaces the list, 1 appends a page, 2 or
     * 3 overwrite rows in place. Nothing here sets it back to -1, so requestLatest can only run
     * before the other request methods.
     */
    private int requestFlag = -1;
    /**
     * Start index of the last window requested; applyListResult reuses it to place rows that it
     * overwrites in place.
     */
    private int beginPosition = 0;
    /**
     * Row count of the last window requested; a reply with fewer rows makes applyListResult report
     * code 101.
     */
    private int limitSize = 30;
    private int pageSize = 30;
    private int totalCount;
    private int filterFlag = 0;
    private int delayFlag = -1; //0 - 需要延迟请求   -1 - 不需要延迟请求

    public ListMoreViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        // These collections are created before setRequestOption runs, because loadFieldNames
        // clears and refills fieldNames and fieldModels.
        fieldNames = new ArrayList<>();
        fieldModels = new ArrayList<>();
        listItems = new ObservableArrayList<>();
        adapter = new GoodsListAdapter(listItems, DataModule.SCREEN_WIDTH / 4, 2);
        // Starts on tab 2; setTab ignores every change once tab 3 is selected.
        selectedTab = new ObservableInt(2);

        if (getBundle() != null) {
            type = getBundle().getString("type");
            name = getBundle().getString("name");
            RequestOption option = getBundle().getParcelable("key_request_option");
            SortDisplayOption sortDisplayOption = getBundle().getParcelable("key_sortdisplay_option");
            // setRequestOption reads the option's market, keyword and version at once through
            // loadFieldNames, so the bundle is expected to hold key_request_option.
            setRequestOption(option, sortDisplayOption);
        }
    }

    /**
     * 组装req参数字段
     */
    private int[] buildFieldIds() {
        // Holds the params of fieldModels in order, then six fixed ids, plus two more for market
        // 122. For example, 5 field models give 11 ids, or 13 for market 122.
        int[] fieldIds = new int[requestOption.market == 122 ? fieldModels.size() + 8 : fieldModels.size() + 6];
        for (int i = 0; i < fieldModels.size(); i++) {
            fieldIds[i] = fieldModels.get(i).getParam();
        }

        fieldIds[fieldModels.size()] = 1;
        fieldIds[fieldModels.size() + 1] = 84;
        fieldIds[fieldModels.size() + 2] = 106;
        fieldIds[fieldModels.size() + 3] = 107;
        fieldIds[fieldModels.size() + 4] = 1065;
        fieldIds[fieldModels.size() + 5] = -56;
        if (requestOption.market == 122) {
            fieldIds[fieldModels.size() + 6] = -11;
            fieldIds[fieldModels.size() + 7] = -5;
        }
        return fieldIds;
    }

    /**
     * 获取请求时间间隔
     */
    private long getRequestDelay() {
        // Evaluated once, when sendRequest builds its chain, not when the reply arrives. The reply
        // is held back by DataModule.G_DELAY_REQ_TIME milliseconds when delayFlag is 0 or
        // listItems is still empty; otherwise it passes at once.
        return (delayFlag == 0 || listItems.size() == 0) ? DataModule.G_DELAY_REQ_TIME : 0;
    }


    /**
     * Called from the synchronous subscribe in loadFieldNames, so fieldModels is filled before
     * that method goes on.
     */
    private void appendFieldModels(List<FieldModel> list) throws Exception {
        fieldModels.addAll(list);
    }

    private void sendRequest(HttpRequest<?> httpRequest, Observer observer) {
        // Steps run in this order: parse the protobuf body, drop the reply if shouldRequest says
        // so, wait getRequestDelay, then switch to the main thread before applyListResult touches
        // listItems and the adapter. A parse error skips the rest and reaches observer.onError. A
        // dropped reply never reaches applyListResult or onNext.
        requestWithTag(httpRequest, AppContextHolder.generateRequestTag()).flatMap(response ->
                parseListResponse(response)
        ).filter(goodsListItems ->
                shouldRequest(goodsListItems)
        ).delay(getRequestDelay(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).flatMap(
                goodsListItems -> applyListResult(goodsListItems)
        ).subscribe(observer);
    }

    /**
     * 解析pb
     */
    private Observable<List<GoodsListItem>> parseListResponse(HttpRequest<?> httpRequest) throws Exception {
        byte[] responseBytes = httpRequest.getBody();// 先拿到响应数据的byte[]
        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(responseBytes);// 然后便可以解析出base
            // response的响应
            int code = baseResponse.result.getCode();// code为后台定义的code，code == 0表示正常。
            if (code == 0) {// 正常code == 0
                SortedListResponse.SortedList_Response response =
                        SortedListResponse.SortedList_Response.parseFrom(baseResponse.detail.getValue());// 取出响应数据

                // Each row becomes a Goods keyed by id, exchange and category. Its values are
                // paired by position, fieldValue[j] with requestParams.fieldsId[j], so a row needs
                // at least as many values as there are echoed field ids.
                int length = response.valueList.length;
                List<GoodsListItem> goodsListItems = new ArrayList<>(length);

                for (int i = 0; i < length; i++) {
                    int goodsId = response.valueList[i].getGoodsId();
                    int exchangeType = response.valueList[i].getExchange();
                    long digit = response.valueList[i].getCategory();
                    Goods goods = new Goods(goodsId, exchangeType, digit);

                    for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                        goods.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
                    }
                    // Every item gets the same fieldModels list, which loadFieldNames clears and
                    // refills in place.
                    goodsListItems.add(new GoodsListItem(goods, fieldModels));
                }
                return Observable.just(goodsListItems);
            } else {
                // A non-zero server code becomes ApiException -1 and a malformed body becomes
                // -200001; both are delivered through onError.
                return Observable.error(new ApiException(-1, "listmore req err:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
    }

    /**
     * 判断是否合法请求
     */
    private boolean shouldRequest(List<GoodsListItem> realTypes) throws Exception {
        // Every reply passes when autoLoadFlag or filterFlag is 0. Otherwise, replies for
        // requestFlag 2 or 3 are dropped and only replace or append replies go through. For
        // example, autoLoadFlag 1, filterFlag 1 and requestFlag 2 return false.
        if (autoLoadFlag == 0 || filterFlag == 0) {
            return true;
        }
        if (requestFlag == 2 || requestFlag == 3) {
            Logger.log("filter return false ->mRequestFlag:" + requestFlag);
            return false;
        }
        return true;
    }

    /**
     * 请求正常返回 展示数据和修改各种参数
     */
    private Observable applyListResult(List<GoodsListItem> realTypes) throws Exception {
        // Rows change only for a non-empty reply. The code is -1 for a null list, 0 for a flag 2
        // or 3 reply or a full page, and 101 for a page shorter than limitSize, e.g. 12 rows
        // against 30.
        ApiResult result = new ApiResult();
        if (realTypes != null) {
            //realTypes 不为空
            if (realTypes.size() > 0) {
                //realTypes 的items不为空
                if (requestFlag == 0) {
                    listItems.clear();
                    listItems.addAll(realTypes);
                } else if (requestFlag == 1) {
                    listItems.addAll(realTypes);
                } else if (requestFlag == 2 || requestFlag == 3) {
                    // Overwrites rows starting at beginPosition and skips indexes past the current
                    // end, so this branch never grows the list. With beginPosition 0 and 5 rows
                    // shown, a 31-row reply replaces rows 0 to 4 only.
                    for (int i = 0; i < realTypes.size(); i++) {
                        int index = beginPosition + i;
                        if (listItems.size() > index) {
                            listItems.set(index, realTypes.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            if ((requestFlag == 2 || requestFlag == 3) || realTypes.size() >= limitSize) {
                result.code = 0;
            } else {
                result.code = 101;
            }
        } else {
            result.code = -1;
        }
        return Observable.just(result);

    }

    /**
     * 请求list
     */
    private int requestSortedList(Observer observer) {
        // Returns -1 without sending when no RequestOption is set; callers then clear delayFlag,
        // since no reply will come.
        if (requestOption == null) {
            return -1;
        }
        // A default RequestSort is made here so buildAndSendRequest can read sort.sortField
        // without a null check.
        if (requestOption.sort == null) {//设置默认排序字段
            requestOption.sort = new RequestOption.RequestSort();
        }
        buildAndSendRequest(observer);
        return 0;
    }

    private void buildAndSendRequest(Observer observer) {
        SortedListRequest.SortedList_Request sortedListRequest = new SortedListRequest.SortedList_Request();
        sortedListRequest.fieldsId = buildFieldIds();

        // With the no-sort value, no sortOption is attached to the request at all.
        if (requestOption.sort.sortField != -99999) { // -99999为无排序字段
            SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            sortedListRequest.sortOption = sortOptions;
        }

        // The window depends on requestFlag. Flag 0 starts at 0 and flag 1 starts after the rows
        // already shown; both ask for requestOption.pageSize rows. Flags 2 and 3 start at
        // totalCount and ask for pageSize - totalCount + 1 rows, e.g. totalCount 0 and pageSize 30
        // give begin 0 and limit 31.
        if (requestFlag == 0) {
            beginPosition = 0;
            limitSize = requestOption.pageSize;
        } else if (requestFlag == 1) {
            beginPosition = listItems.size();
            limitSize = requestOption.pageSize;
        } else if (requestFlag == 2 || requestFlag == 3) {
            beginPosition = totalCount;
            limitSize = pageSize - totalCount + 1;
        }

        sortedListRequest.setBeginPosition(beginPosition);
        sortedListRequest.setLimitSize(limitSize);

        // extraData must parse as a ClassTypeList. If it does not, the stack trace is printed, no
        // request is sent and the observer gets no callback.
        SortedListRequest.SortedList_Request.ClassTypeList classTypeList = null;
        try {
            classTypeList = SortedListRequest.SortedList_Request.ClassTypeList.parseFrom(requestOption.extraData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        if (classTypeList != null) {
            sortedListRequest.setSystem(classTypeList);

            HttpRequest<SortedListRequest.SortedList_Request> httpRequest = new HttpRequest<>();
            httpRequest.setProtobufBody(sortedListRequest);
            httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
            httpRequest.setContentType("application/x-protobuf-v3");
            sendRequest(httpRequest, observer);
        }
    }

    /**
     * @function 加载字段名称
     */
    public void loadFieldNames() {
        // Keys come from market, keyword and version; key "70" is kept only when the CPX
        // permission is held.
        String[] keys = FieldKeyHelper.getSortedFieldKeys(requestOption.market, requestOption.keyword, requestOption.version);
        boolean isStar = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));
        fieldNames.clear();
        fieldModels.clear();
        // This chain has no scheduler, so it runs synchronously. fieldModels is filled before the
        // loop below copies each model's name into fieldNames, which keeps both lists
        // index-aligned.
        Observable
                .fromArray(keys)
                .filter(id -> !id.equals(String.valueOf(70)) || isStar)
                .toList()
                .map(list -> FieldKeyHelper.toFieldModels(list))
                .subscribe(list -> appendFieldModels(list));
        for (int i = 0; i < fieldModels.size(); i++) {
            fieldNames.add(fieldModels.get(i).getName());
        }
    }

    /**
     * @function 请求最新数据
     */
    public void requestLatest() {
        // Runs only while no other request method has set requestFlag and autoLoadFlag is 0. Its
        // observer just clears delayFlag once the request ends, by error or completion.
        if (requestFlag == -1 && autoLoadFlag == 0) {
            requestFlag = 2;
            if (requestSortedList(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                }

                @Override
                public void onError(Throwable e) {
                    clearDelayFlag();
                }

                @Override
                public void onComplete() {
                    clearDelayFlag();
                }
            }) < 0) {
                //清除延迟请求
                clearDelayFlag();
            }
        }
    }

    /**
     * @function 重新刷新返回数据
     */
    public void refresh(Observer observer) {
        // cancelAll comes before requestFlag changes, because buildAndSendRequest and
        // applyListResult read the flag when they run.
        cancelAll();
        requestFlag = 0;
        if (requestSortedList(observer) < 0) {
            //清除延迟请求
            clearDelayFlag();
        }
    }

    /**
     * @desc 加载数据
     */
    public void loadMore(Observer observer) {
        cancelAll();
        // The window starts at listItems.size(), so with 30 rows shown the next page begins at 30.
        requestFlag = 1;
        if (requestSortedList(observer) < 0) {
            //清除延迟请求
            clearDelayFlag();
        }
    }

    /**
     * @desc 重置并刷新数据
     */
    public void clearAndRefresh(Observer observer, boolean needHttpRequest) {
        cancelAll();
        //需要刷新所有数据
        requestFlag = 0;
        // The list is emptied before any request. With needHttpRequest false it stays empty, and
        // the next request waits G_DELAY_REQ_TIME because getRequestDelay sees an empty list.
        listItems.clear();
        adapter.notifyDataSetChanged();
        //不需要http 请求了，这里直接return 了
        if (!needHttpRequest) {
            return;
        }
        if (requestSortedList(observer) < 0) {
            //清除延迟请求
            clearDelayFlag();
        }
    }

    /**
     * @desc 排序并刷新数据
     */
    public void sortAndRefresh(int field, int way, Observer observer) {
        cancelAll();
        requestFlag = 0;
        // The sort is changed on the shared requestOption, so later loadMore calls keep this
        // order.
        setSortOption(field, way);
        if (requestSortedList(observer) < 0) {
            //清除延迟请求
            clearDelayFlag();
        }
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    public void setRequestOption(RequestOption option, SortDisplayOption sortDisplayOption) {
        // option must not be null: loadFieldNames reads its market, keyword and version straight
        // away.
        requestOption = option;
        this.sortDisplayOption = sortDisplayOption;
        loadFieldNames();
    }

    /**
     * @desc 清除延迟请求标记
     */
    public void clearDelayFlag() {
        delayFlag = -1;
    }

    public void setTab(int index) {
        // Once tab 3 is selected, every later call is ignored.
        if (selectedTab.get() == 3) {
            return;
        }
        if (selectedTab.get() == index) {
            return;
        }
        selectedTab.set(index);
    }

    public void setFilterFlag(int flag) {
        filterFlag = flag;
    }

    public void setSortOption(int field, int way) {
        if (requestOption.sort == null) {//设置默认排序字段
            requestOption.sort = new RequestOption.RequestSort();
        }
        // Way 4 switches to the -99999 no-sort value and leaves ascending as it was. Otherwise,
        // way 2 sorts descending and any other value sorts ascending.
        if (way == 4) {
            //正常，使用服务器返回的默认排序字段
            requestOption.sort.sortField = -99999;
        } else {
            //升序或降序
            requestOption.sort.sortField = field;
            if (way == 2) {
                //降序
                requestOption.sort.ascending = false;
            } else {
                //升序
                requestOption.sort.ascending = true;
            }
        }
    }
}
