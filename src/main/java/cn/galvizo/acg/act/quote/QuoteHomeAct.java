/*
 * Hosts a quote screen for a list of goods, moving between a portrait page and a landscape page
 * wrapper. All static launch helpers end in launchGoodsList, which drops repeated starts, fills
 * incomplete goods from the database, and puts each goods into the Intent as a five-element JSON
 * row along with the start index, the current orientation and an optional extra Bundle.
 * receiveData unpacks these values, or builds the rows from a comma-separated id string when the
 * screen is opened from a web page, and then clamps the index. initView sets the window mode and
 * the chart to enter, onInitData shows the entry page, and applyOrientation later pushes or closes
 * the other page.
 */
package cn.galvizo.acg.act.quote;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePageWrapper;
import cn.galvizo.acg.act.quote.kline.KPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.helper.GoodsFieldStore;
import cn.galvizo.acg.helper.TrackingHelper;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.PageRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QuoteHomeAct extends BindingActivityImpl {

    /**
     * Chart tab to open, held statically so pages can read it. initView sets it from the extra
     * Bundle, falling back to the saved tab position, and it is -1 when neither supplies one. The
     * strategy launches store 10000 here.
     */
    public static int enterChart = -1;
    public ChartOprationPop chartOperationPop;
    /**
     * True when the launching screen was not in portrait. It decides which page onInitData creates
     * first, and so which page applyOrientation treats as the base.
     */
    public boolean enterLandscape;
    /**
     * Replaced by setCodesAndRefresh just before the pages are swapped. It stays empty until then.
     */
    public String codes = "";
    // 从其他页面带过来的股票以及页面打开位置
    private JSONArray goodsJson;
    /**
     * Row of goodsJson currently on show. At the end of receiveData it is clamped to 0..size-1
     * whenever a list exists.
     */
    private int currentIndex = 0;
    // 基本显示页面
    private QuotePortraitPage portraitPage;
    /**
     * Null until a landscape page exists. When the screen opens in portrait, this page is created
     * on the switch to landscape and set back to null on the return.
     */
    private QuoteLandscapePageWrapper landscapePage;
    // 附加参数
    private Bundle extraData;

    /**
     * Time of the last accepted launch, used to drop launches that come less than 1500 ms apart.
     * onDestroy resets it to 0.
     */
    private static long lastStartTime;

    /**
     * 启动容器
     *
     * @param context
     * @param goods
     */
    public static void launchWithGoods(Context context, Goods goods) {
        // Wraps a single goods in a one-element list and opens it at index 0.
        List<Goods> goodses = new ArrayList<>();
        goodses.add(goods);

        launchAtIndex(context, goodses, 0);
    }

    /**
     * 启动容器，可以指定打开位置
     *
     * @param context
     * @param goodsList
     * @param index     打开的股票位置
     */
    public static void launchAtIndex(Context context, List<Goods> goodsList, int index) {
        // -9999 is the value launchGoodsList reads as leaving the Intent flags untouched.
        launchGoodsList(context, goodsList, index, -9999, null);
    }

    /**
     * 启动容器，可以指定打开位置和Intent flags
     *
     * @param context
     * @param goodsList
     * @param index       打开的股票位置
     * @param intentFlags 为-9999时不设置
     * @param extraData   参数
     */
    public static void launchGoodsList(Context context, List<Goods> goodsList, int index, int intentFlags, Bundle extraData) {
        // Throttle: a call made 1200 ms after the last accepted one returns at once, while one
        // made 1600 ms after goes through. Math.abs also rejects a call when the clock has moved
        // back by less than 1500 ms. The time is stored before the empty-list check, so an empty
        // call also blocks launches for the next 1.5 seconds.
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastStartTime) < 1500) {
            return;
        }
        lastStartTime = now;

        if (goodsList == null || goodsList.size() <= 0) {
            return;
        }

        // index is used here without a bounds check, so it must lie inside goodsList.
        TrackingHelper.trackGoodsOrder(goodsList.get(index).getCode(), goodsList.get(index).getName());

        // Runs before the rows are built, so the rows carry exchange and category values from the
        // database for goods that arrived incomplete.
        fillGoodsInfo(goodsList);

        // Each row is positional: 0 id, 1 code, 2 name, 3 exchange, 4 category. getGoodsAt and the
        // web-id path in receiveData read and write the same order, so all three must change
        // together.
        JSONArray goodsJson = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            JSONArray goodsObj = new JSONArray();
            goodsObj.add(goodsList.get(i).getGoodsId());
            goodsObj.add(goodsList.get(i).getCode());
            goodsObj.add(goodsList.get(i).getName());
            goodsObj.add(goodsList.get(i).getExchange());
            goodsObj.add(goodsList.get(i).getCategory());
            goodsJson.add(goodsObj);
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_goodslist_json", goodsJson.toJSONString());
        bundle.putInt("key_list_index", index);
        // Records whether the caller is in landscape, so the new screen starts in the same
        // orientation.
        bundle.putBoolean("key_enter_landscape", !Util.isScreenPortrait());
        if (extraData != null) {
            bundle.putBundle("key_extra_data", extraData);
        }

        Intent intent = new Intent(context, QuoteHomeAct.class);
        intent.putExtras(bundle);
        if (intentFlags != -9999) {
            intent.setFlags(intentFlags);
        }
        context.startActivity(intent);
    }

    /**
     * 启动容器，可以指定打开位置
     *
     * @param context
     * @param goodsList
     * @param index     打开的股票位置
     * @param extraData 参数
     */
    public static void launchWithExtras(Context context, List<Goods> goodsList, int index, Bundle extraData) {
        launchGoodsList(context, goodsList, index, -9999, extraData);
    }

    /**
     * 启动容器
     *
     * @param context
     * @param goodsList
     * @param goods     打开的股票
     */
    public static void launchAtGoods(Context context, List<Goods> goodsList, Goods goods) {
        // An empty list falls back to a one-item launch. Otherwise the goods is matched by id, and
        // if no entry matches, nothing is launched.
        if (Util.isEmpty(goodsList)) {

            launchWithGoods(context, goods);

        } else {
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getGoodsId() == goods.getGoodsId()) {

                    launchAtIndex(context, goodsList, i);

                    break;
                }
            }
        }
    }

    /**
     * 启动容器
     *
     * @param context
     * @param goodsList
     * @param goods     打开的股票
     */
    public static void launchWithFlags(Context context, List<Goods> goodsList, Goods goods, int intentFlags) {
        // A goods that is not in the list launches nothing. goodsList must be non-null because
        // size() is called on it directly.
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoodsId() == goods.getGoodsId()) {

                launchGoodsList(context, goodsList, i, intentFlags, null);

                break;
            }
        }

    }

    /**
     * 启动容器，并进入指定图表
     *
     * @param context
     * @param goods
     * @param tab
     */
    public static void launchChart(Context context, Goods goods, int tab) {
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goods);

        // The tab reaches initView through the extra Bundle's enter-chart key.
        Bundle extraData = new Bundle();
        extraData.putInt("extra_data_key_enter_chart", tab);

        launchWithExtras(context, goodsList, 0, extraData);
    }

    /**
     * 启动容器，并进入指定图表
     *
     * @param context
     * @param goodsList
     * @param enterGoods
     * @param tab
     */
    public static void launchChartAtGoods(Context context, List<Goods> goodsList, Goods enterGoods, int tab) {

        // Starts at 0, so a goods that is not found opens the first entry instead of skipping the
        // launch.
        int enterIndex = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoodsId() == enterGoods.getGoodsId()) {
                enterIndex = i;
                break;
            }
        }

        Bundle extraData = new Bundle();
        extraData.putInt("extra_data_key_enter_chart", tab);

        launchWithExtras(context, goodsList, enterIndex, extraData);
    }

    /**
     * 启动容器，并进入统一策略
     *
     * @param context
     * @param goodsList
     * @param currentIndex
     * @param tagTimes
     * @param tagName
     * @param poolIds
     */
    public static void launchWithStrategy(Context context, List<Goods> goodsList, int currentIndex, List<Integer> tagTimes, String tagName, List<Integer> poolIds) {

        // Repeats the one tag name once for each tag time, so both lists line up by index. A null
        // or empty tagTimes leaves the names list empty.
        List<String> tagNames = new ArrayList<>();
        if (Util.isNotEmpty(tagTimes)) {
            for (int i = 0; i < tagTimes.size(); i++) {
                tagNames.add(tagName);
            }
        }

        launchWithStrategyLists(context, goodsList, currentIndex, tagTimes, tagNames, poolIds);
    }

    /**
     * 启动容器，并进入统一策略
     *
     * @param context
     * @param goodsList
     * @param currentIndex
     * @param tagTimes
     * @param tagNames
     * @param poolIds
     */
    public static void launchWithStrategyLists(Context context, List<Goods> goodsList, int currentIndex, List<Integer> tagTimes, List<String> tagNames, List<Integer> poolIds) {
        Bundle extraData = new Bundle();
        // Strategy launches store 10000 as the chart to enter, and initView picks it up as
        // enterChart.
        extraData.putInt("extra_data_key_enter_chart", 10000);
        JSONObject tagTimesObject = new JSONObject();
        JSONObject tagNameObject = new JSONObject();
        JSONObject poolsObject = new JSONObject();
        // Stops at the shortest of the three lists. For example, 5 goods, 3 tag times and 4 names
        // produce the keys "0" to "2". Keys are goods positions written as strings. A pool id is
        // added only where poolIds has an entry at that position.
        for (int i = 0; i < goodsList.size() && i < tagTimes.size() && i < tagNames.size(); i++) {
            tagTimesObject.put(i + "", tagTimes.get(i) + "");
            tagNameObject.put(i + "", tagNames.get(i));
            if (Util.isNotEmpty(poolIds) && i < poolIds.size()) {
                poolsObject.put(i + "", poolIds.get(i) + "");
            }
        }
        extraData.putString("KLINEPAGE_KEY_STRATEGY_TAG_TIME", tagTimesObject.toJSONString());
        extraData.putString("KLINEPAGE_KEY_STRATEGY_TAG_NAME", tagNameObject.toJSONString());
        extraData.putString("KLINEPAGE_KEY_STRATEGY_POOL_IDS", poolsObject.toJSONString());

        launchWithExtras(context, goodsList, currentIndex, extraData);
    }

    /**
     * 启动容器，并进入统一策略
     *
     * @param context
     * @param goodsList
     * @param enterGoods
     * @param tagTimes
     * @param tagNames
     * @param poolIds
     */
    public static void launchWithStrategyAtGoods(Context context, List<Goods> goodsList, Goods enterGoods, List<Integer> tagTimes, List<String> tagNames, List<Integer> poolIds) {
        // -1 marks "not found", and in that case no launch happens, unlike launchChartAtGoods.
        int enterIndex = -1;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoodsId() == enterGoods.getGoodsId()) {
                enterIndex = i;
                break;
            }
        }
        if (enterIndex != -1) {
            launchWithStrategyLists(context, goodsList, enterIndex, tagTimes, tagNames, poolIds);
        }
    }

    /**
     * 将不全的Goods填充完整
     */
    private static void fillGoodsInfo(List<Goods> goodsList) {
        // A goods is incomplete when its category is 0, its exchange is -1, or its code or name is
        // empty. Only the ids of those goods are queried.
        List<Goods> noInfoGoods = new ArrayList<>();
        List<Integer> gids = new ArrayList<>();
        for (Goods goods : goodsList) {
            if (goods.getCategory() == 0 || goods.getExchange() == -1 || TextUtils.isEmpty(goods.goodsCode.get())
                    || TextUtils.isEmpty(goods.goodsName.get())) {
                gids.add(goods.getGoodsId());
                noInfoGoods.add(goods);
            }
        }
        if (gids.size() == 0) {
            return;
        }
        // Fetches all missing ids in one batch query.
        List<Goods> gs = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(gids);
        // Compares every result with every incomplete goods by id, so repeated entries with the
        // same id are all filled. Null results are skipped. Exchange, category and value slot 1
        // are copied, while code and name are left as they were.
        for (int i = 0; i < gs.size(); i++) {
            for (int n = 0; n < noInfoGoods.size(); n++) {
                Goods infoGoods = gs.get(i);
                Goods noInfo = noInfoGoods.get(n);
                if (infoGoods != null && infoGoods.getGoodsId() == noInfo.getGoodsId()) {
                    noInfo.setExchange(infoGoods.getExchange());
                    noInfo.setCategory(infoGoods.getCategory());
                    noInfo.setValue(1, infoGoods.getValue(1));
                }
            }
        }
        // Resets the shared holder after the query results have been copied.
        DbHelperHolder.getInstance().reset();
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {

        // Reads enterLandscape, which receiveData takes from the Intent. The orientation and
        // fullscreen flag are applied ahead of super.initView and setContentView.
        if (enterLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.initView();

        setContentView(R.layout.act_quote_home);

        // 从状态持有者获取期望进入的图表位置
        int enterChartDefault = TabStateHolder.hasSavedPosition() ? TabStateHolder.getSavedPosition() : -1;
        enterChart = getExtraData() != null ? getExtraData().getInt("extra_data_key_enter_chart", enterChartDefault) : enterChartDefault;
        TabStateHolder.clearSavedPosition();
        // Resets the shared K-line scale for the new screen. onDestroy resets it as well.
        KPage.klineScale = 1;
    }

    /**
     * Passes true while the screen is in landscape, which requests the opposite of the current
     * orientation.
     */
    public void switchOrientation() {
        applyOrientation(!Util.isScreenPortrait());
    }

    /**
     * 切换竖屏/横屏页面，并设置对应的屏幕方向
     */
    public void applyOrientation(boolean toPortrait) {
        // The entry page stays as the base, and the other orientation is either pushed over it or
        // closed to uncover it. For example, after entering in portrait, going to landscape pushes
        // a new wrapper over portraitPage, and going back closes that wrapper and sets
        // landscapePage to null.
        if (toPortrait) {
            if (enterLandscape) {
                // Entered in landscape: a new portrait page is pushed over the landscape base.
                portraitPage = new QuotePortraitPage();
                PageRecord record = new PageRecord(landscapePage, portraitPage);
                record.applyVisibility(false);
                landscapePage.startPage(record);
            } else {
                // Entered in portrait: closing the pushed landscape page uncovers the base.
                // landscapePage must be non-null at this point.
                landscapePage.closePage();
                landscapePage = null;
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (enterLandscape) {
                // Entered in landscape: closing the pushed portrait page uncovers the landscape
                // base. portraitPage must be non-null at this point.
                portraitPage.closePage();
                portraitPage = null;
            } else {
                // Entered in portrait: a new landscape wrapper is pushed over the portrait base.
                landscapePage = new QuoteLandscapePageWrapper();
                PageRecord record = new PageRecord(portraitPage, landscapePage);
                record.applyVisibility(false);
                portraitPage.startPage(record);
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Stores the codes first, so that the page built or uncovered by the orientation flip can read
     * them.
     */
    public void setCodesAndRefresh(String codes) {
        this.codes = codes;
        applyOrientation(!Util.isScreenPortrait());
    }

    /** From landscape, the indicator's order page opens in portrait through the codes handed to KPage. */
    public void openIndOrder(String ind) {
        setCodesAndRefresh(ind);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void receiveData(Intent data) {
        super.receiveData(data);
        // Every read below is skipped when the Intent has no extras, including the final clamp.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("key_goodslist_json")) {
                // Parses the rows written by launchGoodsList.
                goodsJson = JSON.parseArray(bundle.getString("key_goodslist_json"));
            }
            if (bundle.containsKey("key_list_index")) {
                currentIndex = bundle.getInt("key_list_index");
            }
            if (bundle.containsKey("key_enter_landscape")) {
                enterLandscape = bundle.getBoolean("key_enter_landscape", false);
            }
            // A missing extra Bundle becomes an empty one, so getExtraData is non-null after an
            // Intent that carries extras.
            if (bundle.containsKey("key_extra_data")) {
                extraData = bundle.getBundle("key_extra_data");
            } else {
                extraData = new Bundle();
            }
            if (bundle.containsKey("codes")) { // Intent parameters when opened from a web page

                // A bad number or a failed lookup anywhere in this block lands in the catch, which
                // closes the screen.
                try {
                    String intentCodes = data.getStringExtra("codes");
                    boolean hasIndex = bundle.containsKey("index");
                    if (hasIndex) {
                        // index arrives as a string extra, so a non-numeric value throws into the
                        // catch.
                        currentIndex = Integer.parseInt(data.getStringExtra("index"));
                    }

                    // Web ids are used only when the Intent brought no goods rows.
                    if (!TextUtils.isEmpty(intentCodes) && (goodsJson == null || goodsJson.size() == 0)) {
                        String[] goodsIds = intentCodes.split(",");

                        // 超过范围，则设为超过上限
                        if (currentIndex > goodsIds.length - 1) {
                            currentIndex = goodsIds.length - 1;
                        }
                        // 低于范围，则为第一个股票
                        if (currentIndex < 0) {
                            currentIndex = 0;
                        }

                        // Without an index, the first id is the one reported. For example, codes
                        // "11,22,33" with index "5" clamp the index to 2 and report 33.
                        int goodsId = Integer.parseInt((hasIndex) ? goodsIds[currentIndex] : goodsIds[0]);

                        // 外部调用，统计
                        AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_OpenGoods, null,
                                AnalysisUtil.getJsonString("goodsId", goodsId));

                        // Creates the list only when none came with the Intent, since this branch
                        // runs only when the list is missing or empty.
                        if (goodsJson == null) {
                            goodsJson = new JSONArray();
                        }

                        // Records unknown ids that lie before the current index, and each one
                        // moves currentIndex down by one, so it still points at the same goods in
                        // the shorter list. For example, ids 11,22,33 with index 2 and 22 unknown
                        // give rows [11,33] with currentIndex 1.
                        List<Integer> excludeIndexs = new ArrayList<>();// 排除的索引
                        for (int i = 0; i < goodsIds.length; i++) {
                            Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(Integer.parseInt(goodsIds[i]));

                            if (goods != null) {

                                JSONArray goodsObj = new JSONArray();
                                goodsObj.add(goods.getGoodsId());
                                goodsObj.add(goods.getCode());
                                goodsObj.add(goods.getName());
                                goodsObj.add(goods.getExchange());
                                goodsObj.add(goods.getCategory());
                                goodsJson.add(goodsObj);

                            } else {
                                // 如果找到的指定股票都没有，则关闭页面
                                if (currentIndex == i && hasIndex) {
                                    Logger.log("\u672a\u627e\u5230\u6307\u5b9a\u80a1\u7968, \u9875\u9762\u5173\u95ed\uff1a" + goodsIds[i]);
                                    finish();
                                    return;
                                } else if (currentIndex > i) {
                                    excludeIndexs.add(i);
                                    currentIndex--;
                                }
                                Logger.log("\u9519\u8bef\uff0c\u7801\u8868\u4e2d\u672a\u627e\u5230\u8be5\u80a1\u7968\uff1a" + goodsIds[i]);
                            }
                        }

                        // If no id was found in the database, the screen is closed.
                        if (goodsJson.size() == 0) {
                            Logger.log("\u51fa\u73b0\u9519\u8bef\uff0c\u6240\u6709id\u90fd\u6ca1\u6709\u5728\u7801\u8868\u4e2d\u627e\u5230\uff1a" + intentCodes);
                            finish();
                        }

                        // Strategy tags from the web: comma-separated lists aligned by position
                        // with the ids, where clIds is optional. This replaces any extra Bundle
                        // that came with the Intent.
                        if (bundle.containsKey("clNames") && bundle.containsKey("clDates")) {
                            String names = bundle.getString("clNames");
                            String[] clNames = names.split(",");
                            String dates = bundle.getString("clDates");
                            String[] clDates = dates.split(",");
                            String[] ids = null;
                            if (bundle.containsKey("clIds")) {
                                String idsString = bundle.getString("clIds");
                                ids = idsString.split(",");
                            }

                            extraData = new Bundle();
                            extraData.putInt("extra_data_key_enter_chart", 10000);
                            JSONObject tagTimesObject = new JSONObject();
                            JSONObject tagNameObject = new JSONObject();
                            JSONObject poolsObject = new JSONObject();
                            // Stops at the first position that lacks a name or a date. Keys are
                            // positions in the id string.
                            for (int i = 0; i < goodsIds.length; i++) {
                                if (i < clNames.length && i < clDates.length) {
                                    boolean hasExcluded = false;
                                    for (int exclude : excludeIndexs) {
                                        if (i == exclude) {
                                            hasExcluded = true;
                                            break;
                                        }
                                    }

                                    tagTimesObject.put(i + "", clNames[i]);
                                    tagNameObject.put(i + "", clDates[i]);
                                    if (Util.isNotEmpty(ids) && i < ids.length) {
                                        poolsObject.put(i + "", ids[i]);
                                    }
                                } else {
                                    break;
                                }
                            }

                            // The two objects are stored under each other's keys. As a result,
                            // clDates ends up under the tag-time key and clNames under the
                            // tag-name key, which is the same layout launchWithStrategyLists
                            // writes.
                            extraData.putString("KLINEPAGE_KEY_STRATEGY_TAG_TIME", tagNameObject.toJSONString());
                            extraData.putString("KLINEPAGE_KEY_STRATEGY_TAG_NAME", tagTimesObject.toJSONString());
                            extraData.putString("KLINEPAGE_KEY_STRATEGY_POOL_IDS", poolsObject.toJSONString());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 错误情况，关闭界面
                    finish();
                }
            }

            // 容错
            if (currentIndex < 0) {
                currentIndex = 0;
            } else if (goodsJson != null && currentIndex >= goodsJson.size()) {
                currentIndex = goodsJson.size() - 1;
            }
        }
    }

    /**
     * initView reads the enter-chart value from this Bundle. It stays null when the Intent had no
     * extras.
     */
    public Bundle getExtraData() {
        return extraData;
    }

    /**
     * 获取某个位置的Goods
     *
     * @param index index
     * @return Goods
     */
    public Goods getGoodsAt(int index) {
        // Builds a new Goods from the row on each call. The constructor receives id, name and
        // code, read from positions 0, 2 and 1. goodsJson must be non-null and index must be in
        // range.
        JSONArray jsonArray = (JSONArray) goodsJson.get(index);
        Goods goods = new Goods(jsonArray.getIntValue(0), jsonArray.getString(2), jsonArray.getString(1));
        goods.setExchange(jsonArray.getIntValue(3));
        goods.setCategory(jsonArray.getLongValue(4));

        // Value slots 6, 84 and 85 are not stored in the row, so they are filled by goods id from
        // the shared GoodsFieldStore.
        goods.setValue(6, GoodsFieldStore.getInstance().getGoodsField(goods.getGoodsId(), 6));
        goods.setValue(84, GoodsFieldStore.getInstance().getGoodsField(goods.getGoodsId(), 84));
        goods.setValue(85, GoodsFieldStore.getInstance().getGoodsField(goods.getGoodsId(), 85));

        return goods;
    }

    /**
     * Returns the field itself, so changes made by a caller show up in this screen's list.
     */
    public JSONArray getGoodsJson() {
        return goodsJson;
    }

    /**
     * 通知Goods位置的变化
     *
     * @param index 期望的位置
     */
    public void notifyIndexChanged(int index) {
        // Routes the index to the page that matches the current screen orientation, and ignores
        // the call if that page does not exist. currentIndex is left unchanged here;
        // setCurrentIndex updates it separately.
        if (Util.isScreenPortrait() && portraitPage != null) {

            portraitPage.scrollGoods(index);

        } else if (!Util.isScreenPortrait() && landscapePage != null) {

            landscapePage.switchGoods(index);
        }

    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the throttle, so the first launch after this screen is destroyed is never
        // dropped.
        lastStartTime = 0;

        KPage.klineScale = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the saved tab position on every resume, so an old value cannot decide the chart a
        // later initView opens.
        TabStateHolder.clearSavedPosition();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {
        // Nothing to show, either because receiveData found no rows or because the web ids were
        // all unknown, so the screen closes.
        if (goodsJson == null || goodsJson.size() == 0) {
            Logger.log("\u9519\u8bef\uff0c\u6ca1\u6709\u80a1\u7968\u4fe1\u606f");
            finish();
            return;
        }

        // The entry page is shown with no previous page, which makes it the base that
        // applyOrientation pushes over or returns to.
        if (!enterLandscape) {
            // 进入时为竖屏的情况
            portraitPage = new QuotePortraitPage();
            PageRecord record = new PageRecord(null, portraitPage);
            record.applyVisibility(false);
            showPage(R.id.ui_container, record, true);

        } else {
            // 进入时为横屏的情况
            landscapePage = new QuoteLandscapePageWrapper();
            PageRecord record = new PageRecord(null, landscapePage);
            record.applyVisibility(false);
            showPage(R.id.ui_container, record, true);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
