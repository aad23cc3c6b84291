/*
 * Fetches three ranked groups of goods in one rank-list request and keeps them in groups, the
 * expandable list shown by the XSBSubPageAdapter held in adapter. initData reads the group titles
 * and builds three empty expanded headers and the adapter. setCategoryType must be called before
 * the first loadData, because the request is built once from the category. loadData decodes the
 * reply into one header item per titled response, with its goods as child items, and delays only
 * the first load. On the main thread it then swaps the new groups in, keeps the expanded state by
 * title, and gives the caller's observer one ApiResult with code 0, or an error on failure.
 */
package cn.galvizo.acg.act.market.business.more;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.RankListRequest;
import nano.RankListResponse;
import nano.RankRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class RankDataSource extends BaseViewModel {
    /**
     * Built once on the first load and cached; titles, fieldIds and categoryType are read only at
     * that point.
     */
    private HttpRequest request;
    private int[] fieldIds;

    /**
     * Mixed list in which type 0 items are group headers and type 1 items are goods rows; passed
     * to the adapter and read by XSBSubPage's click handling.
     */
    public ObservableArrayList<ExpandableGoodsItem> groups;
    public ObservableField<XSBSubPageAdapter> adapter;
    private boolean firstLoad = true;   // 首次加载标识。首次加载需要延时

    private long categoryType;

    private String[] titles;

    @Override
    public void initData() {
        // The resource array must hold at least three titles, since indexes 0 to 2 are used here,
        // in the request and in the sort lookups.
        titles = ResUtil.getRArrString(R.array.XSBTitles);
        fieldIds = new int[]{
                1,
                0,
                84,
                6,
                85,
                106,
                8,
                107
        };
        firstLoad = true;

        groups = new ObservableArrayList<>();
        ExpandableGoodsItem item;
        // Three placeholder headers with no children show the group titles, expanded, before any
        // data arrives.
        for (int i = 0; i < 3; i++) {
            item = new ExpandableGoodsItem();
            item.setItemType(0);
            item.setTitle(titles[i]);
            item.setExpanded(true);
            item.setSubItems(new ArrayList<>());
            groups.add(item);
        }
        adapter = new ObservableField<>(new XSBSubPageAdapter(groups));
    }

    private HttpRequest buildRequest() {
        if (request == null) {
            RankListRequest.RankList_Request objRequest = new RankListRequest.RankList_Request();

            RankListRequest.RankList_Request.Request[] rankListRequest = new RankListRequest.RankList_Request.Request[9];
            // One class-type array is shared by all three requests, so every group ranks the same
            // exchange and category.
            SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classType = buildClassTypes();
            // Template names are set to the titles, so each response carries its group name back
            // to parseResponse; each group asks for positions starting at 0 with size 8.
            RankRequestBuilder builder1 = new RankRequestBuilder()
                    .setTemplateName(titles[0])
                    .setClassType(classType)
                    .setFieldsId(fieldIds)
                    .setSortOptions(85, false)
                    .setBeginPositionAndSize(0, 8);
            rankListRequest[0] = builder1.create();

            // Same field 85 as the first group with the flag set to true; openListMore likewise
            // uses ascending = true for this group.
            RankRequestBuilder builder2 = new RankRequestBuilder()
                    .setTemplateName(titles[1])
                    .setClassType(classType)
                    .setFieldsId(fieldIds)
                    .setSortOptions(85, true)
                    .setBeginPositionAndSize(0, 8);
            rankListRequest[1] = builder2.create();

            // The third group ranks by field 8 instead of 85.
            RankRequestBuilder builder3 = new RankRequestBuilder()
                    .setTemplateName(titles[2])
                    .setClassType(classType)
                    .setFieldsId(fieldIds)
                    .setSortOptions(8, false)
                    .setBeginPositionAndSize(0, 8);
            rankListRequest[2] = builder3.create();

            objRequest.rankListRequest = rankListRequest;

            request = new HttpRequest();
            request.applyConfig(ProtocolIDs.Normal.RANK_LIST);
            request.setProtobufBody(objRequest);
            request.setContentType("application/x-protobuf-v3");
        }
        return request;
    }

    /**
     * Maps a group title to the value stored as each goods row's span size: titles[0] and
     * titles[1] give 84, titles[2] gives 8, and any unknown title falls back to 84. title must be
     * non-null.
     */
    private int getSortType(String title) {
        if (title.equals(titles[0])) { //第一分组
            return 84;
        } else if (title.equals(titles[1])) {//第二分组
            return 84;
        } else if (title.equals(titles[2])) {//第三分组
            return 8;
        } else {
            return 84;
        }

    }


    /**
     * Builds one class type for exchange 1 and the current categoryType. It is built fresh on each
     * call, so openListMore sees the latest category even though the cached request does not.
     */
    public SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] buildClassTypes() {
        SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classTypes = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[1];
        SortedListRequest.SortedList_Request.ClassTypeList.ClassType classType = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
        classType.setExchange(1);
        classType.setCategory(categoryType);
        classTypes[0] = classType;
        return classTypes;
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * As in GoodsRankRepo, the delay is fixed when loadData is called, from firstLoad at that
     * time.
     */
    public void loadData(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(buildRequest(), tag)
                .flatMap(httpRequest -> parseResponse(httpRequest))
                .delay(firstLoad ? DataModule.G_DELAY_REQ_TIME : 0L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(list->onDataLoaded(list))
                .subscribe(observer);
    }

    public void setCategoryType(long categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Emits an error for a missing or nonzero result code and for any decode exception; otherwise
     * it emits the rebuilt groups, which may be empty.
     */
    private Observable<ObservableArrayList<ExpandableGoodsItem>> parseResponse(HttpRequest httpRequest) throws Exception {
        ObservableArrayList<ExpandableGoodsItem> groupList = new ObservableArrayList<>();
        byte[] body = httpRequest.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);
            if (response.result != null && response.result.getCode() == 0) {
                RankListResponse.RankList_Response rankListResponse = RankListResponse.RankList_Response.parseFrom(response.detail.getValue());
                RankListResponse.RankList_Response.Response[] rankRrsp = rankListResponse.rankListResponse;
                if (rankRrsp != null) {
                    // Each rank response becomes one group, kept in reply order rather than placed
                    // by title index.
                    for (RankListResponse.RankList_Response.Response rsp : rankRrsp) {
                        SortedListResponse.SortedList_Response res = rsp.templateRankResponse;
                        SortedListResponse.SortedList_Response.ValueData[] data = res.valueList;
                        ArrayList<Goods> goodsList = new ArrayList<>();
                        if (data != null) {
                            for (SortedListResponse.SortedList_Response.ValueData value : data) {
                                Goods gg = new Goods(value.getGoodsId());
                                if (value.fieldValue != null) {
                                    for (int i = 0; i < value.fieldValue.length; i++) {
                                        // Value i of a goods is stored under echoed field id i.
                                        gg.setValue(res.requestParams.fieldsId[i], value.fieldValue[i]);
                                    }
                                }
                                goodsList.add(gg);
                            }
                        }

                        String title = rsp.getTemplateName();

                        // Responses without a template name are dropped, so they produce no header
                        // and their goods are lost.
                        if (!TextUtils.isEmpty(title)) {
                            ExpandableGoodsItem item;
                            ArrayList<ExpandableGoodsItem> expandableGoodsItemList = new ArrayList<>();
                            for (Goods goods : goodsList) {
                                item = new ExpandableGoodsItem();
                                item.setItemType(1);
                                // e.g. a goods row under titles[2] gets span size 8, and one under
                                // titles[0] gets 84.
                                item.setSpanSize(getSortType(title));
                                item.setGoods(goods);

                                expandableGoodsItemList.add(item);
                            }

                            // New headers don't set expanded here; applyGroups then expands or
                            // collapses each one from the titles that were expanded before.
                            item = new ExpandableGoodsItem();
                            item.setItemType(0);
                            item.setTitle(title);
                            item.setSubItems(expandableGoodsItemList);

                            groupList.add(item);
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
        return Observable.just(groupList);
    }

    /**
     * Runs on the main thread; firstLoad is cleared only here, so failed loads keep the first-load
     * delay.
     */
    private Observable<ApiResult> onDataLoaded(ObservableArrayList list) throws Exception {

        firstLoad = false;
        applyGroups(list);

        // 返回一个状态，作为后续流程触发下一个事件的依据
        ApiResult stateCode = new ApiResult();
        stateCode.code = 0;
        return Observable.just(stateCode);
    }

    /**
     * A null list keeps the current groups.
     */
    private void applyGroups(ArrayList<ExpandableGoodsItem> newList) {
        if (newList == null) {
            return;
        }

        // 保存当前展开状态
        HashMap
                <String, Boolean> expandedStatuses = new HashMap<>();
        // Keyed by title, so the state survives even if a group moves; two headers with the same
        // title share one entry.
        for (ExpandableGoodsItem item : groups) {
            if (item.getItemType() == 0 && item.isExpanded())
                expandedStatuses.put(item.getTitle(), true);
        }

        // Replaced in place, so groups stays the same instance that was passed to the adapter in
        // initData.
        groups.clear();
        groups.addAll(newList);

        // 恢复展开状态
        for (int i = 0; i < groups.size(); i++) {
            // i is a data index; adding getHeaderLayoutCount turns it into the adapter position
            // that expand and collapse take.
            ExpandableGoodsItem item = groups.get(i);
            if (item.getItemType() == 0) {
                Boolean bool = expandedStatuses.get(item.getTitle());
                // Titles missing from the map start collapsed, e.g. if only titles[0] was
                // expanded, groups 1 and 2 collapse. After initData all three placeholders are
                // expanded, so the first load keeps every group open.
                if (bool == null || !bool) {
                    adapter.get().collapse(getAdapter().getHeaderLayoutCount() + i, false);
                } else {
                    adapter.get().expand(getAdapter().getHeaderLayoutCount() + i, false);
                }
            }
        }
    }


    /**
     * Valid only after initData has created the adapter field.
     */
    public XSBSubPageAdapter getAdapter() {
        return adapter.get();
    }


}
