/*
 * Drives a sector-market screen: it holds the tab state, the selected sector type, cached per-tab
 * lists and the observable collections bound to the UI. Refreshes use RxJava and always run in the
 * same order: build a protobuf request, send it with requestWithTag, parse the reply into Goods
 * lists, switch to the main thread, drop the result if the tab or type changed in flight, then
 * write into the shared lists and adapter. loadRankList serves every tab; loadTopIndustry only
 * does work on tab 2. initData must run before any loader or getter, because it creates every
 * observable field these read.
 */
package cn.galvizo.acg.act.market.business.sector;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.market.ResponseData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse.Base_Response;
import nano.RankListRequest;
import nano.RankListRequest.RankList_Request.Request;
import nano.RankListResponse.RankList_Response;
import nano.RankRequestBuilder;
import nano.SortedListRequest.SortedList_Request.ClassTypeList.ClassType;
import nano.SortedListResponse.SortedList_Response;
import nano.TopIndustryRequest;
import nano.TopIndustryResponse;

public class SectorViewModel extends BaseViewModel {
    /**
     * Used both as the three group titles and as rank request template names; handleRankResponses
     * routes replies by matching these strings, so they must stay equal to what is sent. Index
     * order matches sectorTypeIds.
     */
    public static final String[] sectorTypeNames = new String[]{
            "行业板块", "概念板块", "地区板块"
    };
    /**
     * Template names for the two leader requests; replies with either name are merged into one
     * header list.
     */
    private static final String[] leaderBoardNames = new String[]{
            "领涨板块", "领跌板块"
    };
    /**
     * Element 0 names the inflow request, element 1 the outflow request; the same pairing holds
     * for the concept and region arrays below.
     */
    private static final String[] industryFlowNames = new String[]{
            "行业主力净流入", "行业主力净流出"
    };
    private static final String[] conceptFlowNames = new String[]{
            "概念主力净流入", "概念主力净流出"
    };
    private static final String[] regionFlowNames = new String[]{
            "地区主力净流入", "地区主力净流出"
    };
    // 行业、概念、地区板块的分类类型
    private static final long[] sectorTypeIds = new long[]{
            2L, 1L, 4L
    };

    /**
     * Flow lists per sector type; updateRankLists refreshes only the one matching selectedType, so
     * the other two keep their last loaded data.
     */
    public ArrayList<Goods> industryList = new ArrayList<>();
    public ArrayList<Goods> conceptList = new ArrayList<>();
    public ArrayList<Goods> regionList = new ArrayList<>();

    /**
     * 当前Tab
     */
    public ObservableInt tabIndex;
    /**
     * 当前板块类型：行业、概念、地区
     */
    public long selectedType;
    /**
     * 各Tab的列表数据
     */
    public SparseArray<List<Goods>> goodsByTab;
    /**
     * Date of the last top-industry reply as a yyyyMMdd integer; 0 means unknown and formats to an
     * empty string.
     */
    public int updateDate;
    /**
     * 当前的列表
     */
    public ObservableArrayList<Goods> displayGoods;

    /**
     * Flat list backing SectorAdapter; group rows have item type 0, goods rows 1 and footers 3.
     */
    public ObservableArrayList<ExpandableGoodsItem> items;
    public ObservableField<SectorAdapter> adapter;
    public SectorChartPageAdapter chartAdapter;

    public ObservableField<String> updateTime;

    @Override
    public void initData() {
        // Keys 0 to 2 are tab indices; each starts with an empty list so getters never see a
        // missing tab before the first load.
        goodsByTab = new SparseArray<>();
        goodsByTab.put(0, new ArrayList<>());
        goodsByTab.put(1, new ArrayList<>());
        goodsByTab.put(2, new ArrayList<>());
        displayGoods = new ObservableArrayList<>();

        items = new ObservableArrayList<>();
        // 行业、概念、地区板块
        for (String name : sectorTypeNames) {
            // One collapsible group per sector type, marked expanded, so the page shows all three
            // headers before any data arrives.
            ExpandableGoodsItem item = new ExpandableGoodsItem();
            item.setItemType(0);
            item.setTitle(name);
            item.setExpanded(true);
            item.setSubItems(new ArrayList<ExpandableGoodsItem>());
            items.add(item);
        }

        adapter = new ObservableField<>(new SectorAdapter(items));
        chartAdapter = new SectorChartPageAdapter();

        tabIndex = new ObservableInt(0);
        // Starts on the industry id, the first entry of sectorTypeIds.
        selectedType = 2L;

        updateTime = new ObservableField<>();
    }


    public SectorAdapter getAdapter() {
        return adapter.get();
    }

    /**
     * 加载沪港通行业排行，仅在第三个Tab时请求
     */
    public void loadTopIndustry(Observer<ApiResult> o) {
        // The tab is captured now so the result can later be checked against the tab current at
        // delivery time.
        int tab = tabIndex.get();
        if (tab != 2) {
            return;
        }

        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.HGT_TOP_INDUSTRY);

        // 填充请求对象
        TopIndustryRequest.TopIndustry_Request httpReq = new TopIndustryRequest.TopIndustry_Request();
        httpReq.setDays(1);

        request.setProtobufBody(httpReq);
        // The result is stored into goodsByTab before the current-tab filter, so the cache for tab
        // 2 is filled even if the user has left it; only the display update is skipped.
        requestWithTag(request, AppContextHolder.getUrl())
                .flatMap(r -> Util.parsePbResponse(r, TopIndustryResponse.TopIndustry_Response.class))
                .flatMap(this::toTopIndustryGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> storeTopIndustryResult(tab, pair))
                .filter(pair -> isCurrentTab(tab, pair))
                .flatMap(pair -> showTopIndustry(tab, pair))
                .subscribe(o);
    }

    /**
     * 沪港通行业排行：按金额排序后取前6与后3
     */
    private ObservableSource<Pair<Integer, List<Goods>>> toTopIndustryGoods(TopIndustryResponse.TopIndustry_Response r) throws Exception {
        List<Goods> goods = new ArrayList<>();

        // With no latest entries the goods list stays empty and still passes through to the update
        // call with the reply date.
        if (Util.isNotEmpty(r.output.latest)) {
            // 排序
            List<TopIndustryResponse.TopIndustry_Response.TopBuyIndustryData.TopDetail> details = new ArrayList<>();
            for (TopIndustryResponse.TopIndustry_Response.TopBuyIndustryData.TopDetail d : r.output.latest) {
                details.add(d);
            }
            // Multiplying the comparison by -1 sorts by sum from largest to smallest.
            Collections.sort(details, (topDetail, topDetail2) -> new Long(topDetail.getSum()).compareTo(new Long(topDetail2.getSum())) * -1);

            // add top 6
            for (int i = 0; i < details.size() && i < 6; i++) {
                TopIndustryResponse.TopIndustry_Response.TopBuyIndustryData.TopDetail d = details.get(i);
                // Each sum is stored as a decimal string under field 95, the same field
                // getGoodsValueText and getGoodsColor read on tab 2.
                Goods cg = new Goods(d.getId(), d.getName(), d.getCode(), d.getExchange(), d.getCategory());
                cg.setValue(95, "" + d.getSum());
                goods.add(cg);
            }
            // add last 3
            for (int i = details.size() - 1; i >= 0 && i >= details.size() - 3; i--) {
                // Walks back from the end, so the smallest sum comes first; with 10 sorted entries
                // the result holds indices 0 to 5 and then 9, 8, 7.
                TopIndustryResponse.TopIndustry_Response.TopBuyIndustryData.TopDetail d = details.get(i);
                Goods cg = new Goods(d.getId(), d.getName(), d.getCode(), d.getExchange(), d.getCategory());
                cg.setValue(95, "" + d.getSum());
                goods.add(cg);
            }
        }

        // Field ids handed to GoodsUtil.updateGoodsInfo along with the goods list.
        int[] misc = {1, 0, 84, 85, 107};

        // The pair carries the reply date and the goods list and becomes the emitted item that
        // storeTopIndustryResult unpacks.
        Pair p = new Pair<>(r.output.getDate(), goods);
        return GoodsUtil.updateGoodsInfo(SectorViewModel.this, goods, misc, AppContextHolder.getUrl(), p);
    }

    /**
     * 存储数据
     */
    private void storeTopIndustryResult(int tab, Pair<Integer, List<Goods>> p) throws Exception {
        // Also overwrites the shared updateDate, which showTopIndustry reads instead of the pair.
        goodsByTab.put(tab, p.second);
        updateDate = p.first;
    }

    /**
     * 是不是当前tab
     */
    private boolean isCurrentTab(int tab, Pair<Integer, List<Goods>> p) throws Exception {
        // Compares the tab captured when the request started with the live tab index.
        if (tab != tabIndex.get()) {
            return false;
        }
        return true;
    }

    /**
     * 显示排行
     */
    private ObservableSource<ApiResult> showTopIndustry(int tab, Pair<Integer, List<Goods>> data) throws Exception {
        // Reads the cached list for the tab rather than the data argument; both hold the same list
        // just stored.
        displayGoods.clear();
        displayGoods.addAll(goodsByTab.get(tab));
        updateTime.set(formatUpdateTime(updateDate));

        // Code 0 signals success to the caller's observer; no payload is attached.
        ApiResult r = new ApiResult();
        r.code = 0;
        return Observable.just(r);
    }

    public String formatUpdateTime(int date) {
        // Converts the yyyyMMdd integer into a month-and-day label followed by the after-close
        // update suffix.
        return date == 0 ? "" : DateUtils.convert("" + date, "yyyyMMdd", "M月d日盘后更新");
    }

    public String getGoodsName(List<Goods> array, int pos) {
        // pos at or above the size, or a null list, gives the placeholder "--".
        return (array != null && pos <= array.size() - 1) ?
                array.get(pos).getName() : "--";
    }

    public String getGoodsValueText(List<Goods> array, int pos) {
        // The value field depends on the tab: 85 on tab 0, 89 on tab 1, and the field-95 amount on
        // any other tab.
        if (array != null && pos <= array.size() - 1) {
            if (tabIndex.get() == 0) {
                return DataUtils.formatZDF(array.get(pos), 85);
            } else if (tabIndex.get() == 1) {
                return DataUtils.formatZDF(array.get(pos), 89);
            }

            return DataUtils.formatJL(array.get(pos), 95);
        }

        return "--";
    }

    public int getGoodsColor(List<Goods> array, int pos) {
        // Colour source follows the tab: field 84 on tab 0, 89 on tab 1, otherwise the sign of
        // field 95; out-of-range input falls back to the theme text colour.
        if (array != null && pos <= array.size() - 1) {
            if (tabIndex.get() == 0) {
                return ColorUtils.getColorByZD(ThemeUtil.getTheme(), array.get(pos), 84);
            } else if (tabIndex.get() == 1) {
                return ColorUtils.getColorByZD(ThemeUtil.getTheme(), array.get(pos), 89);
            }
            return ColorUtils.getColorByPoM(ThemeUtil.getTheme(), array.get(pos), 95);
        }

        return ThemeUtil.getTheme().textColor;
    }

    /**
     * 加载排行榜
     */
    public void loadRankList(Observer<ApiResult> o) {
        String url = AppContextHolder.getUrl();

        // Tab and type are snapshotted so isSameRequest can reject a reply that arrives after
        // either changed.
        int tab = tabIndex.get();
        long selectType = selectedType;

        // The fixed delay of DataModule.G_DELAY_REQ_TIME ms runs before the staleness filter, so
        // changes made during the delay also discard the reply.
        requestWithTag(buildRankRequest(tab, selectType), url)
                .flatMap(this::parseRankResponse)
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> isSameRequest(tab, selectType, resp))
                .flatMap(this::applyRankData)
                .subscribe(o);
    }


    private HttpRequest buildRankRequest(final int tab, long selectedType) {
        // The first three slots hold one top-8 request per sector type, sorted on field 85.
        Request[] requests = new Request[sectorTypeIds.length];
        for (int i = 0; i < sectorTypeIds.length; i++) {
            // Class type is built from the sector id at the same index, so names and ids must stay
            // aligned.
            ClassType[] cts = ListMoreHelper.buildSingleClassType(2, sectorTypeIds[i]);
            requests[i] = new RankRequestBuilder()
                    .setTemplateName(sectorTypeNames[i])
                    .setClassType(cts)
                    .setFieldsId(new int[]{1, 0, 84, 85, -1, -3, 107})
                    .setSortOptions(85, false)
                    .setBeginPositionAndSize(0, 8).create();
        }

        // append 主力净流入/流出
        int[] fieldsIds = new int[]{1, 0, 84, 85, 107, 95};

        // 主力净流入（按当前选中的行业/概念/地区）
        requests = Arrays.copyOf(requests, requests.length + 2);
        // Inflow and outflow requests are built only for the selected type; a type other than 2 or
        // 1 uses the region names.
        ClassType[] cts = ListMoreHelper.buildSingleClassType(2,
                selectedType);
        // Three entries sorted on field 95 with the flag false; the outflow request below differs
        // only in the flag true and its name.
        requests[requests.length - 2] = new RankRequestBuilder()
                .setTemplateName(selectedType == 2L ? industryFlowNames[0]
                        : selectedType == 1L ? conceptFlowNames[0] : regionFlowNames[0])
                .setClassType(cts)
                .setFieldsId(fieldsIds)
                .setSortOptions(95, false)
                .setBeginPositionAndSize(0, 3).create();

        // 主力净流出（按当前选中的行业/概念/地区）
        ClassType[] cts1 = ListMoreHelper.buildSingleClassType(2,
                selectedType);
        requests[requests.length - 1] = new RankRequestBuilder()
                .setTemplateName(selectedType == 2L ? industryFlowNames[1]
                        : selectedType == 1L ? conceptFlowNames[1] : regionFlowNames[1])
                .setClassType(cts1)
                .setFieldsId(fieldsIds)
                .setSortOptions(95, true)
                .setBeginPositionAndSize(0, 3).create();

        // Tabs 0 and 1 also get the leader requests, giving seven requests; tab 2 sends five and
        // takes its header data from loadTopIndustry instead.
        if (tab != 2) {
            int[] misc;
            if (tab == 0) {
                misc = new int[]{1, 0, 84, 85, 107};
            } else {
                misc = new int[]{1, 0, 107, 84, 85, 89};
            }

            // 领涨板块
            requests = Arrays.copyOf(requests, requests.length + 2);
            // Both leader requests use class 7; they sort on field 85 on tab 0 and 89 on tab 1,
            // returning 6 rows with the flag false and 3 with the flag true.
            ClassType[] cts2 = ListMoreHelper.buildSingleClassType(2,
                    7L);
            requests[requests.length - 2] = new RankRequestBuilder()
                    .setTemplateName(leaderBoardNames[0])
                    .setClassType(cts2)
                    .setFieldsId(misc)
                    .setSortOptions(tab == 0 ? 85 : 89, false)
                    .setBeginPositionAndSize(0, 6).create();

            // 领跌板块
            ClassType[] cts3 = ListMoreHelper.buildSingleClassType(2,
                    7L);
            requests[requests.length - 1] = new RankRequestBuilder()
                    .setTemplateName(leaderBoardNames[1])
                    .setClassType(cts3)
                    .setFieldsId(misc)
                    .setSortOptions(tab == 0 ? 85 : 89, true)
                    .setBeginPositionAndSize(0, 3).create();
        }

        RankListRequest.RankList_Request httpReq = new RankListRequest.RankList_Request();
        httpReq.rankListRequest = requests;

        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.RANK_LIST);
        request.setProtobufBody(httpReq);
        // The reply is parsed as a protobuf Base_Response, so the request is sent with the
        // matching protobuf content type.
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    private Observable<ResponseData> parseRankResponse(HttpRequest r) throws Exception {
        ResponseData data = new ResponseData();
        byte[] body = r.getBody();
        try {
            // Any exception while parsing or while building Goods lists is reported as a -200001
            // format error with the exception message.
            Base_Response baseResp = Base_Response.parseFrom(body);
            int result = baseResp.result.getCode();
            // A nonzero result code in the envelope becomes an ApiException with code -1.
            if (result != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + result));
            } else {
                // The detail payload carries the serialized RankList_Response.
                RankList_Response resp = RankList_Response.parseFrom(baseResp.detail.getValue());
                handleRankResponses(resp.rankListResponse, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }

        return Observable.just(data);
    }

    private void handleRankResponses(RankList_Response.Response[] rankRespArr, ResponseData data) {
        for (RankList_Response.Response rankResponse : rankRespArr) {
            // Each reply yields its own Goods list, built before its title decides where it goes.
            List<Goods> goodsList = new ArrayList<>();
            SortedList_Response singleRankResponse = rankResponse.templateRankResponse;
            for (SortedList_Response.ValueData v : singleRankResponse.valueList) {
                Goods goods = new Goods(v.getGoodsId());
                goods.setExchange(v.getExchange());
                goods.setCategory(v.getCategory());
                // Values are matched to field ids by position, so fieldValue must be at least as
                // long as the echoed fieldsId array.
                for (int m = 0; m < singleRankResponse.requestParams.fieldsId.length; m++) {
                    goods.setValue(singleRankResponse.requestParams.fieldsId[m], v.fieldValue[m]);
                }
                goodsList.add(goods);
            }

            String title = rankResponse.getTemplateName();
            // return rather than continue, so an untitled reply also ends handling of every reply
            // after it.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // Both leader replies are appended in reply order into headerList.
            if (title.equals(leaderBoardNames[0]) || title.equals(leaderBoardNames[1])) {
                data.headerList.addAll(goodsList);
            } else if (title.equals(industryFlowNames[0])) {
                // Inflow goes in at the front and reversed outflow at the end, so the order is the
                // same whichever reply comes first: inflow A,B,C and outflow X,Y,Z give
                // A,B,C,Z,Y,X.
                data.zljlHyList.addAll(0, goodsList);
                // 主力净流出
            } else if (title.equals(industryFlowNames[1])) {
                Collections.reverse(goodsList);
                data.zljlHyList.addAll(goodsList);
            } else if (title.equals(conceptFlowNames[0])) {
                data.zljlGnList.addAll(0, goodsList);
                // 主力净流出
            } else if (title.equals(conceptFlowNames[1])) {
                Collections.reverse(goodsList);
                data.zljlGnList.addAll(goodsList);
            } else if (title.equals(regionFlowNames[0])) {
                data.zljlDqList.addAll(0, goodsList);
                // 主力净流出
            } else if (title.equals(regionFlowNames[1])) {
                Collections.reverse(goodsList);
                data.zljlDqList.addAll(goodsList);
            } else {
                // Any other title is treated as a sector group: one type-1 row per goods plus a
                // type-3 footer carrying the title, wrapped in a type-0 header.
                List<ExpandableGoodsItem> subItmes = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    ExpandableGoodsItem item = new ExpandableGoodsItem();
                    item.setItemType(1);
                    item.setGoods(goodsList.get(i));
                    subItmes.add(item);
                }
                ExpandableGoodsItem footerItem = new ExpandableGoodsItem();
                footerItem.setItemType(3);
                footerItem.setTitle(title);
                subItmes.add(footerItem);

                ExpandableGoodsItem item = new ExpandableGoodsItem();
                item.setItemType(0);
                item.setTitle(title);
                item.setSubItems(subItmes);
                data.list.add(item);
            }
        }
    }

    /**
     * 请求是否还有效
     */
    private boolean isSameRequest(int tab, long selectType, ResponseData resp) throws Exception {
        // Both the tab and the selected type must match their values when the request was built.
        if (tab != tabIndex.get()) {
            return false;
        }

        if (selectType != selectedType) {
            return false;
        }

        return true;
    }

    private Observable<ApiResult> applyRankData(ResponseData data) throws Exception {
        updateRankLists(data);

        // Code 0 success result handed on to the caller's observer.
        ApiResult r = new ApiResult();
        r.code = 0;
        return Observable.just(r);
    }

    private void updateRankLists(ResponseData data) {
        // Only the flow list of the selected type is replaced; the others keep older data.
        if (selectedType == 2L) {
            industryList.clear();
            industryList.addAll(data.zljlHyList);
        }
        if (selectedType == 1L) {
            conceptList.clear();
            conceptList.addAll(data.zljlGnList);
        }
        if (selectedType == 4L) {
            regionList.clear();
            regionList.addAll(data.zljlDqList);
        }

        // 应用数据
        if (tabIndex.get() != 2) {
            // On tab 2 the header lists are left untouched, since that tab's data comes from
            // loadTopIndustry.
            goodsByTab.put(tabIndex.get(), data.headerList);
            displayGoods.clear();
            displayGoods.addAll(data.headerList);
        }

        // Expanded state is remembered by group title so it survives replacing every item.
        HashMap<String, Boolean> maps = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem item = items.get(i);
            if (item.getItemType() == 0
                    && item.isExpanded()) {
                maps.put(item.getTitle(), true);
            }
        }

        // Replaces all rows with the new group headers from data.list.
        items.clear();
        items.addAll(data.list);

        // Rows that are not type 0 are skipped, and every group not recorded as expanded is
        // collapsed.
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem item = items.get(i);
            if (item.getItemType() == 0) {
                Boolean b = maps.get(item.getTitle());
                if (b != null && b) {
                    // Adding the adapter's header layout count turns the list index into an
                    // adapter position.
                    adapter.get().expand(getAdapter().getHeaderLayoutCount() + i, false);
                } else {
                    adapter.get().collapse(getAdapter().getHeaderLayoutCount() + i, false);
                }
            }
        }
    }
}
