/*
 * Static helpers for goods records. It classifies exchange, category and id codes, converts goods
 * ids to six-digit codes, and moves Goods to and from JSON. It also pulls Goods out of several
 * list item types, looks goods up through DbHelperHolder, and fetches field data over HTTP.
 * Requests go from requestGoodsInfo or updateGoodsInfo through getDistinctGoodsIds to
 * requestSortedList_Response, which sends one protobuf sort-list request through the ViewModel and
 * unwraps the reply. The callers then copy each returned row's field values into Goods objects and
 * store them in GoodsCache.
 */
package cn.galvizo.acg.util;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cn.galvizo.acg.act.haogu.HaoguListItem;
import cn.galvizo.acg.act.motif.GroupDetailListSectionImpl;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.helper.GoodsCache;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标的的工具类
 */
public class GoodsUtil {
    /**
     * 是否为国内标的
     */
    public static boolean isCnGoods(int exchange) {
        // Only exchange codes 0, 1, 2 and 4 count as domestic; 3 and every other value return
        // false.
        return exchange == 0 || exchange == 1 || exchange == 2 || exchange == 4;
    }

    //沪市其他标的列表
    public static boolean isSHOthers(int exchange, long category) {
        return exchange == 0 && category == 1024L;
    }

    //深市其他标的列表
    public static boolean isSZOthers(int exchange, long category) {
        return exchange == 1 && category == 512L;
    }

    //深证50
    public static boolean isSZ50(int goodsId) {
        return goodsId == 16;
    }

    //中证500
    public static boolean isZZ500(int goodsId) {
        // Both the plain id and its 1-prefixed form match, because newGoodsIdToGoodsId turns
        // "399905" into 1399905.
        return goodsId == 905 || goodsId == 1399905;
    }

    //沪深300
    public static boolean isHS300(int goodsId) {
        return goodsId == 300 || goodsId == 1399300;
    }

    /**
     * 是否港股标的
     *
     * @param exchange
     * @return
     */
    public static boolean isHK(int exchange) {
        // Tests only the leading decimal digit, so 5, 50 and 512 all count, while a negative value
        // starts with "-" and never does.
        String ex = exchange + "";
        return !TextUtils.isEmpty(ex) && ex.startsWith("5");
    }

    /**
     * Same leading-digit test as isHK, using digit 9.
     */
    public static boolean isUS(int exchange) {
        String ex = exchange + "";
        return !TextUtils.isEmpty(ex) && ex.startsWith("9");
    }

    /**
     * goodsid must not be null. Ids shorter than 7 characters fall back to "0"; longer ones give
     * their first character, so "1399300" yields "1".
     */
    public static String getMarketByGoodsId(String goodsid) {
        String market = "0"; //缺省上海市场
        if (goodsid.length() < 7) {
            return market;
        } else {
            market = goodsid.substring(0, 1);
            return market;
        }
    }

    /**
     * 根据goodsId获取股票code
     *
     * @param goodstid
     * @return
     */
    public static String getStockCodeByGoodsId(String goodstid) {
        // Pads short ids with leading zeros and trims long ones to their last six characters: "16"
        // gives "000016" and "1399300" gives "399300".
        String stockCode;
        if (goodstid.length() == 6) {
            stockCode = goodstid;
        } else if (goodstid.length() < 6) { //小于6位
            stockCode = goodstid;
            int lenExtend = 6 - goodstid.length();
            for (int i = 0; i < lenExtend; i++) {
                stockCode = "0" + stockCode;
            }
        } else { //标的id超过6位的，注意指数的情况
            stockCode = goodstid.substring(goodstid.length() - 6);
        }

        return stockCode;
    }

    /**
     * Null or empty input gives 0. Ids starting with "6" are parsed as they are; all others get a
     * "1" prefix first, so "000001" becomes 1000001 and "600000" stays 600000.
     */
    public static int newGoodsIdToGoodsId(String newGoodsId) {
        int goodsId = 0;
        if (TextUtils.isEmpty(newGoodsId)) {
            return goodsId;
        }

        if (newGoodsId.startsWith("6")) {
            goodsId = DataUtils.convertToInt(newGoodsId);
        } else {
            newGoodsId = "1" + newGoodsId;
            goodsId = DataUtils.convertToInt(newGoodsId);
        }
        return goodsId;
    }

    /**
     * Reads the first decimal digit of the id as the market, and digits 5 to 9 count as delayed.
     * For example, 5000001 gives market 5 and returns true.
     */
    public static boolean isDelay(int goodsId) {
        String goodsIdStr = goodsId + "";
        if (!TextUtils.isEmpty(goodsIdStr) && goodsIdStr.length() > 0) {
            String marketStr = goodsIdStr.substring(0, 1);
            int market = DataUtils.convertToInt(marketStr);
            return market >= 5;
        }
        return false;
    }

    public static boolean isOthers(int exchange, long category) {
        return isSHOthers(exchange, category) || isSZOthers(exchange, category);
    }

    /**
     * A null list gives null and an empty list gives an empty list; entries whose getGoods() is
     * null are dropped.
     */
    public static ArrayList<Goods> getGroupGoodsList(List<GroupDetailListSectionImpl> groupList) {
        if (groupList == null) {
            return null;
        } else {
            ArrayList<Goods> datas = new ArrayList<Goods>();
            for (int i = 0; i < groupList.size(); i++) {
                Goods goods = groupList.get(i).getGoods();
                if (goods != null) {
                    datas.add(goods);
                }
            }
            return datas;
        }
    }

    /**
     * 浩股列表获取标的用
     */
    public static ArrayList<Goods> getHaoguGoodsList(List<HaoguListItem> groupList, int index) {
        // An index equal to or past the size returns null rather than an empty list. Items from
        // index to the end are copied in order without null filtering.
        if (groupList == null || groupList.size() <= index) {
            return null;
        }
        ArrayList<Goods> datas = new ArrayList<>();
        for (int i = index; i < groupList.size(); i++) {
            datas.add(groupList.get(i).getGoodsData());
        }
        return datas;
    }

    /**
     * id, exchange and category are always written; name and code are written only when non-empty.
     * A JSONException is printed and the partly filled object is still returned. The keys match
     * what parseGoodsJson reads.
     */
    public static JSONObject convertGoodsToJSON(Goods goods) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", goods.getGoodsId());
            if (!TextUtils.isEmpty(goods.goodsName.get())) {
                json.put("name", goods.goodsName.get());
            }
            if (!TextUtils.isEmpty(goods.goodsCode.get())) {
                json.put("code", goods.goodsCode.get());
            }
            json.put("exchange", goods.getExchange());
            json.put("category", goods.getCategory());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A missing "id" returns null. Name and code are optional and go into value slots 0 and 1.
     * exchange and category are required: if either is missing, getInt or getLong throws and the
     * result becomes null.
     */
    public static Goods parseGoodsJson(JSONObject json) {
        Goods goods = null;
        try {
            if (!json.has("id")) {
                return goods;
            }
            goods = new Goods(json.getInt("id"));
            if (json.has("name")) {
                goods.setValue(0, json.getString("name"));
            }
            if (json.has("code")) {
                goods.setValue(1, json.getString("code"));
            }
            goods.setExchange(json.getInt("exchange"));
            goods.setCategory(json.getLong("category"));
        } catch (JSONException e) {
            goods = null;
            e.printStackTrace();
        }
        return goods;
    }

    /**
     * Text that is not valid JSON prints the exception and returns null.
     */
    public static Goods parseGoodsJson(String json) {
        Goods goods = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            goods = parseGoodsJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goods;
    }

    /**
     * A null StockInfo is logged and turned into an empty Goods, so callers always receive a
     * non-null object.
     */
    public static Goods parseStockInfo(StockInfo stockInfo) {
        if (stockInfo == null) {
            Log.e("nobb", "----------StockInfo NullPointerException----------");
            return new Goods();
        }
        return new Goods(stockInfo.id, stockInfo.name, stockInfo.code, stockInfo.exchange, stockInfo.category);
    }

    /**
     * Null or empty lists return null. Otherwise it scans back from position - 1 to the nearest
     * type-0 header row and collects that header's type-1 sub-items. If position is 0 or no header
     * lies above it, the list stays empty.
     */
    public static ArrayList<Goods> getGoodsList(List<ExpandableGoodsItem> groupList, int position) {
        if (groupList == null || groupList.size() <= 0) {
            return null;
        }
        ArrayList<Goods> goodsList = new ArrayList<Goods>();
        // 查找当前分组的组头
        for (int i = position - 1; i >= 0; i--) {
            if (groupList.get(i).getItemType() == 0) { // GROUP
                List<ExpandableGoodsItem> subList = groupList.get(i).getSubItems();
                for (int j = 0; j < subList.size(); j++) {
                    if (subList.get(j).getItemType() == 1) {
                        goodsList.add(subList.get(j).getGoods());
                    }
                }
                // Stopping at the first header found keeps the result limited to the current
                // group.
                break;
            }
        }
        return goodsList;
    }

    /**
     * Returns the distance from the nearest header above to position - 1. With a header at index 2
     * and position 5, listPosition is 4 and the result is 2. It returns 0 when the list is null or
     * empty or no header is found.
     */
    public static int getGoodsPos(List<ExpandableGoodsItem> groupList, int position) {
        if (groupList == null || groupList.size() <= 0) {
            return 0;
        }
        int listPosition = position - 1;
        int goodsPos = 0;
        // 查找当前分组的组头
        for (int i = listPosition; i >= 0; i--) {
            if (groupList.get(i).getItemType() == 0) { // GROUP
                goodsPos = listPosition - i;
                break;
            }
        }
        return goodsPos;
    }

    /**
     * Null or empty input gives null; otherwise it returns each item's getGoods() in list order,
     * nulls included.
     */
    public static ArrayList<Goods> getGoodsList(List<GoodsListItem> groupList) {
        if (groupList == null || groupList.size() <= 0) {
            return null;
        }
        ArrayList<Goods> goodsList = new ArrayList<Goods>();
        for (int i = 0; i < groupList.size(); i++) {
            goodsList.add(groupList.get(i).getGoods());
        }

        return goodsList;
    }

    public static ArrayList<Goods> getGoodsIdList(ArrayList<Goods> groupList) {
        // Returns the same list instance that was passed in.
        return groupList;
    }


    /**
     * Linear search by goods id that stops at the first match. Null arguments, a goods that is not
     * found and a match at index 0 all return 0.
     */
    public static int getGoodsPos(List<Goods> groupList, Goods goods) {
        if (groupList == null || groupList.size() <= 0 || goods == null) {
            return 0;
        }
        int goodsPos = 0;
        // 查找标的在集合中的位置
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).getGoodsId() == goods.getGoodsId()) {
                goodsPos = i;
                break;
            }
        }
        return goodsPos;
    }

    /**
     * Every database lookup in this class calls reset() on the holder right after its single
     * query.
     */
    public static Goods getGoodsByGoodsId(int goodsId) {
        Goods goods = DbHelperHolder.getInstance().getHelper().queryGoods(goodsId);
        DbHelperHolder.getInstance().reset();
        return goods;
    }

    /**
     * 获取股票标识，标识使用二进制位表示
     *
     * @param goods
     * @return
     */
    public static long getStockFlag(Goods goods) {
        // Reads value field 1065 as text and parses it with DataUtils.convertToLong. A null goods
        // or an empty value gives 0. isShowRongFlag and isShowZhuFlag test the result against 2L
        // and 128L.
        if (goods == null) {
            return 0;
        }
        String flag = goods.getValue(1065);
        if (Util.isEmpty(flag)) {
            return 0;
        }
        return DataUtils.convertToLong(flag);
    }

    /**
     * 根据标的id获取股票code
     *
     * @param goodsId
     * @return
     */
    public static String getGoodsCodeByGoodsId(int goodsId) {
        // Returns "" when the query finds nothing.
        Goods goods = DbHelperHolder.getInstance().getHelper().queryGoods(goodsId);
        String goodCode = "";
        if (goods != null) {
            goodCode = goods.getCode();
        }
        DbHelperHolder.getInstance().reset();

        return goodCode;
    }

    /**
     * 根据标的id获取标的名称
     *
     * @param goodsId
     * @return
     */
    public static String getGoodsNameByGoodsId(int goodsId) {
        // Returns "" when the query finds nothing.
        Goods goods = DbHelperHolder.getInstance().getHelper().queryGoods(goodsId);
        String name = "";
        if (goods != null) {
            name = goods.getName();
        }
        DbHelperHolder.getInstance().reset();
        return name;
    }

    /**
     * 根据交易所和标的大类判断明细的指数指标
     *
     * @param exchange
     * @param category
     * @return 0:默认情况 1:股指期货等 2:外盘指数等
     */
    public static int getMinuteIndType(int exchange, long category) {
        //类型一
        if (DataUtils.isGlobalIndex(exchange) || DataUtils.isHK_INDEX(exchange, category) || DataUtils.isGJHL(exchange)
                || DataUtils.isGJSPQH(exchange) || DataUtils.isRMB_PJ(exchange)) {
            // This group is checked before the type-1 group, so an exchange and category that
            // match predicates in both groups get 2.
            return 2;
        }

        //类型二
        if (DataUtils.isGZQH(exchange, category) || DataUtils.isETFAll(exchange, category) || DataUtils.isXSB(exchange, category) || DataUtils.isSB(exchange, category)
                || DataUtils.isTSZL(exchange, category) || DataUtils.isHKZB(exchange, category) || DataUtils.isZGG(exchange) || DataUtils.isHGAll(exchange, category)
                || DataUtils.isZZAll(exchange, category) || DataUtils.isZQ(exchange, category)) {
            return 1;
        }

        //类型三
        return 0;
    }

    /**
     * 根据交易所和标的大类判断是否支持成交量指标数据
     */
    public static boolean isSupportVolInd(int exchange, long category) {
        // Excludes the same predicates as the type-2 group in getMinuteIndType except isRMB_PJ. An
        // exchange that matches only isRMB_PJ therefore still supports volume here.
        return !(DataUtils.isHK_INDEX(exchange, category) || DataUtils.isGlobalIndex(exchange)
                || DataUtils.isGJSPQH(exchange) || DataUtils.isGJHL(exchange));
    }

    /**
     * 根据交易所和标的大类判断基本指标
     *
     * @param exchange
     * @param category
     * @return 0:默认情况 1:股指期货
     */
    public static int getBasisIndType(int exchange, long category) {
        // Only the isGZQH case yields 1; every other exchange and category pair gets 0.
        if (DataUtils.isGZQH(exchange, category)) {
            return 1;
        }
        return 0;
    }

    /**
     * 根据标的大类类型判断显示右部标识
     *
     * @param exchange 交易所
     * @param category 标的大类
     */
    public static boolean isShowRightFlag(int exchange, long category) {
        return DataUtils.isA(exchange, category) || DataUtils.isB(exchange, category)
                || DataUtils.isJJ(exchange, category) || isHK(exchange);
    }

    /**
     * 根据标的大类类型判断显示科创板标识
     */
    public static boolean isShowKcbFlag(Goods goods) {
        if (goods == null) {
            return false;
        }
        // HK and US exchanges (leading digit 5 or 9) are ruled out before DataUtils.isKCB is
        // consulted.
        return !isHK(goods.exchange) && !isUS(goods.exchange) && DataUtils.isKCB(goods.exchange, goods.category);
    }

    /**
     * 根据股票标识判断显示融标识
     */
    public static boolean isShowRongFlag(Goods goods) {
        if (goods == null) {
            return false;
        }
        // Tests the getStockFlag value against mask 2L through DataUtils.isCategory, after ruling
        // out HK and US exchanges.
        return !isHK(goods.exchange) && !isUS(goods.exchange) && DataUtils.isCategory(getStockFlag(goods), 2L);
    }

    /**
     * 根据股票标识判断显示注标识
     */
    public static boolean isShowZhuFlag(Goods goods) {
        if (goods == null) {
            return false;
        }
        // Same as isShowRongFlag but with mask 128L.
        return !isHK(goods.exchange) && !isUS(goods.exchange) && DataUtils.isCategory(getStockFlag(goods), 128L);
    }

    /**
     * 根据标的大类类型判断显示通标识
     */
    public static boolean isShowTongFlag(Goods goods) {
        if (goods == null) {
            return false;
        }
        return !isHK(goods.exchange) && !isUS(goods.exchange) && DataUtils.isHSGT(goods.exchange, goods.category);
    }

    public static boolean isSupportFundInd(int exchange, long category) {
        // The excluded set is the union of both non-default groups in getMinuteIndType minus
        // isRMB_PJ. So this returns true when that method would return 0, or when isRMB_PJ is the
        // only match.
        return !(DataUtils.isGlobalIndex(exchange) || DataUtils.isHK_INDEX(exchange, category) ||
                DataUtils.isGZQH(exchange, category) || DataUtils.isETFAll(exchange, category) || DataUtils.isXSB(exchange, category)
                || DataUtils.isSB(exchange, category) || DataUtils.isTSZL(exchange, category) || DataUtils.isHKZB(exchange, category)
                || DataUtils.isZGG(exchange) || DataUtils.isHGAll(exchange, category) || DataUtils.isZZAll(exchange, category)
                || DataUtils.isZQ(exchange, category) || DataUtils.isGJHL(exchange) || DataUtils.isGJSPQH(exchange));
    }

    /**
     * 从指定的标的集合中，获取不重复的goodsIds.
     */
    public static int[] getDistinctGoodsIds(List<Goods> goodsList) {
        // An input that Util.isEmpty reports as empty gives a zero-length array.
        if (Util.isEmpty(goodsList)) {
            return new int[]{};
        }
        // LinkedHashSet drops repeated ids and keeps first-seen order, so ids 5, 3, 5 produce {5,
        // 3}. Null entries are skipped.
        LinkedHashSet<Integer> goodsIdSet = new LinkedHashSet<>();
        for (Goods goods : goodsList) {
            if (null != goods) {
                goodsIdSet.add(goods.getGoodsId());
            }
        }
        int[] result = new int[goodsIdSet.size()];
        int i = 0;
        Iterator<Integer> iterator = goodsIdSet.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            result[i] = next;
            i++;
        }
        return result;
    }

    /**
     * @param fieldsId 所需的字段,注意：除取交易所、标的大类之外，其他字段都必须包含进来
     * @param tag      用于绑定RxRequest请求对应的页面，方便界面变动时清理请求
     * @return 返回标的集合对象及其附带行情的数据封装对象
     */
    public static Observable<SparseArray<Goods>> requestGoodsInfo(BaseViewModel viewModel, List<Goods> targetGoodsList, int[] fieldsId, String tag) {
        // Duplicates are removed first, so each id is requested only once.
        return requestGoodsInfo(viewModel, getDistinctGoodsIds(targetGoodsList), fieldsId, tag);
    }

    /**
     * 通过ViewModel请求标的数据，结果会写入标的缓存
     *
     * @param tag     用于绑定RxRequest请求对应的页面，方便界面变动时清理请求
     * @return 返回标的集合对象及其附带行情的数据封装对象
     */
    public static Observable<SparseArray<Goods>> requestGoodsInfo(BaseViewModel viewModel, int[] targetGoodsIds, int[] fieldsId, String tag) {
        // Builds a fresh Goods for each returned row and keys it by goods id in a SparseArray.
        // Field values are paired by index with the fieldsId that the response echoes back, so
        // fieldValue[i] belongs to fieldsId[i]. Each Goods is also cached. No observeOn is applied
        // here, so this mapping runs on whichever thread the request emits on.
        return requestSortedList_Response(viewModel, targetGoodsIds, fieldsId, tag)
                //解析通信数据
                .flatMap(response -> {
                    SparseArray<Goods> dataList = new SparseArray<>();
                    //构造需要的字段信息
                    for (SortedListResponse.SortedList_Response.ValueData v : response.valueList) {
                        Goods goods = new Goods(v.getGoodsId(), v.getExchange(), v.getCategory());
                        for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
                            goods.setValue(response.requestParams.fieldsId[i], v.fieldValue[i]);
                        }
                        dataList.put(goods.getGoodsId(), goods);
                        GoodsCache.cacheGoods(goods);
                    }
                    return Observable.just(dataList);
                });

    }

    public static Observable<List<Goods>> updateGoodsInfo(BaseViewModel viewModel, List<Goods> goodsList, int[] fieldsId, String tag) {
        // Uses the list itself as the emitted result, so callers get back the same Goods objects
        // after they are updated in place.
        return updateGoodsInfo(viewModel, goodsList, fieldsId, tag, goodsList);
    }

    /**
     * 刷新集合对象中除基本的标的id信息之外且外部指定的字段数据;注意：交易所和标的大类不管指定没有都会取
     *
     * @param viewModel  使用此方法的viewModel
     * @param goodsList  需要刷新的标的集合
     * @param fieldsId   需要刷新的字段numbers
     * @param tag        请求对应的tag
     * @param returnData 返回的数据
     * @param <T>
     * @return
     */
    public static <T> Observable<T> updateGoodsInfo(BaseViewModel viewModel, List<Goods> goodsList, int[] fieldsId, String tag, T returnData) {
        // Empty input emits returnData immediately without sending a request.
        if (Util.isEmpty(goodsList)) {
            return Observable.just(returnData);
        }
        //获取目标标的对应的ids
        int[] goodsIds = getDistinctGoodsIds(goodsList);
        // After observeOn, the caller's Goods objects and the cache are changed on the Android
        // main thread.
        return requestSortedList_Response(viewModel, goodsIds, fieldsId, tag)
                //事件的线程切换为主线程
                .observeOn(AndroidSchedulers.mainThread())
                //解析通信数据
                .flatMap(response -> {

                    //需要解析的goods数组
                    for (Goods goods : goodsList) {
                        //在服务端返回的数据中查找对应的标的
                        for (SortedListResponse.SortedList_Response.ValueData v : response.valueList) {
                            // Null entries and rows for other ids are skipped. A goods with no
                            // matching row keeps its old values. A goods listed twice is updated
                            // at both positions, because de-duplication only shaped the request.
                            if (goods == null || goods.getGoodsId() != v.getGoodsId()) {
                                continue;
                            }
                            //构造需要的字段信息
                            goods.setExchange(v.getExchange());
                            goods.setCategory(v.getCategory());
                            for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
                                goods.setValue(response.requestParams.fieldsId[i], v.fieldValue[i]);
                            }
                            GoodsCache.cacheGoods(goods);
                            // Only the first row with a matching id is applied to each goods.
                            break;
                        }
                    }
                    // returnData is emitted once, after every goods has been checked.
                    return Observable.just(returnData);
                });
    }

    private static Observable<SortedListResponse.SortedList_Response> requestSortedList_Response(BaseViewModel viewModel, int[] goodsIds, int[] fieldsId, String tag) {
        // Begin position 0 with a limit equal to the id count asks for every requested goods on a
        // single page.
        HttpRequest httpRequest = new HttpRequest();
        //请求数据的body数据
        httpRequest.setProtobufBody(new SortRequestBuilder()
                .setFieldIds(fieldsId)
                .setGoodsIds(goodsIds)
                .setBeginPosition(0)
                .setLimitSize(goodsIds.length).create());
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        //header中的ContentType数据，
        httpRequest.setContentType("application/x-protobuf-v3");
        // Parsing failures are returned as Observable.error instead of being thrown, so they reach
        // subscribers as ApiException.
        return viewModel.requestWithTag(httpRequest, tag).flatMap(response -> {
            try {
                //解析外层的Base_Response
                BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(response.getBody());
                //检查状态，有错即断开
                int retCode = baseResponse.result.getCode();
                // Any non-zero result code in the outer envelope stops the chain with error code
                // -1.
                if (retCode != 0) {
                    return Observable.error(new ApiException(-1, "retCode:" + baseResponse.result.getCode()));
                }
                //解析成功获取到数据
                SortedListResponse.SortedList_Response responseData = SortedListResponse.SortedList_Response.parseFrom(baseResponse.detail.getValue());
                //返回的标的集合为null时按错误处理
                if (responseData.valueList == null) {
                    // A missing value list is also reported with code -1. Here the message carries
                    // the zero result code that passed the check above.
                    return Observable.error(new ApiException(-1, "retCode:" + baseResponse.result.getCode()));
                }
                return Observable.just(responseData);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception raised while parsing becomes ApiException -200001 with the
                // exception's message.
                return Observable.error(new ApiException(-200001, e.getMessage()));
            }
        });
    }


}
