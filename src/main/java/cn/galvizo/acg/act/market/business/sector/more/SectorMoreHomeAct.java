/*
 * Opens and backs a screen that pages through sector goods. The static start methods debounce taps
 * and fill missing goods details from the local database. They then pack each goods as a
 * five-element JSON array of id, code, name, exchange and category, and send the list and a
 * current index in the intent. receiveData unpacks that list, or builds one from a comma-separated
 * "codes" id string, and clamps the index. getGoods and getGoodsList rebuild Goods objects from
 * the packed arrays for views such as the header layout, and onInitData shows the portrait page or
 * closes the screen when no goods arrived.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.GoodsFieldStore;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.PageRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class SectorMoreHomeAct extends BindingActivityImpl {
    /**
     * The timestamp is static, so the 1500 ms debounce spans every launch in the process, not one
     * instance. onDestroy clears it.
     */
    private static long lastClickTime;
    /**
     * Each element is itself a JSONArray in the order written by startWithExtras, and getGoods
     * reads back the same positions.
     */
    private JSONArray goodsArray;
    private int index = 0;
    private Bundle extraBundle;

    private SectorMorePortraitPage portraitPage;

    public static void startWithGoods(Context context, Goods goods) {
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(goods);
        startWithList(context, goodsList, 0);
    }

    public static void startWithList(Context context, List<Goods> goodsList, int index) {
        startWithExtras(context, goodsList, index, null);
    }

    public static void startWithExtras(Context context, List<Goods> goodsList, int index, Bundle extras) {
        long currentTime = System.currentTimeMillis();
        // Math.abs also blocks a launch when the clock has stepped back by less than 1500 ms. For
        // example, taps at 10000 and 11200 ms are 1200 ms apart, so the second is dropped.
        if (Math.abs(currentTime - lastClickTime) < 1500) {
            return;
        }

        lastClickTime = currentTime;

        // lastClickTime is already updated at this point, so a call with a null or empty list
        // still starts a new 1500 ms window.
        if (goodsList == null || goodsList.size() <= 0) {
            return;
        }

        // 补齐缺少交易所、类别、代码或名称的商品信息
        fillGoodsInfo(goodsList);

        JSONArray goodsArray = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            JSONArray goods = new JSONArray();
            goods.add(goodsList.get(i).getGoodsId());
            goods.add(goodsList.get(i).getCode());
            goods.add(goodsList.get(i).getName());
            goods.add(goodsList.get(i).getExchange());
            goods.add(goodsList.get(i).getCategory());

            goodsArray.add(goods);
        }

        Bundle bundle = new Bundle();
        bundle.putString("key_goodslist_json", goodsArray.toJSONString());
        bundle.putInt("key_list_index", index);
        if (extras != null) {
            bundle.putBundle("key_extra_data", extras);
        }

        Intent intent = new Intent(context, SectorMoreHomeAct.class);
        // CLEAR_TOP removes activities above an existing instance of this screen in the task
        // rather than stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startAt(Context context, List<Goods> goodsList, Goods goods) {
        if (Util.isEmpty(goodsList)) {
            startWithGoods(context, goods);
        } else {
            // The start index is found by matching goods id. If the goods is absent from a
            // non-empty list, nothing is launched.
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getGoodsId() == goods.getGoodsId()) {
                    startWithList(context, goodsList, i);
                    break;
                }
            }
        }
    }

    // 获取完整的 商品对象
    private static void fillGoodsInfo(List<Goods> goodsList) {
        // Goods with category 0, exchange -1, or an empty code or name are collected so that all
        // of them are looked up in a single batch query.
        List<Integer> idList = new ArrayList<>();
        List<Goods> noCodes = new ArrayList<>();
        for (Goods goods : goodsList) {
            if (goods.getCategory() == 0 || goods.getExchange() == -1 || TextUtils.isEmpty(goods.goodsCode.get()) || TextUtils.isEmpty(goods.goodsName.get())) {
                idList.add(goods.getGoodsId());
                noCodes.add(goods);
            }
        }

        if (idList.size() == 0) {
            return;
        }

        List<Goods> goodsList2 = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(idList);


        // Results are matched back by id, and exchange, category and value field 1 are written
        // into the caller's own Goods objects. The list being packed therefore carries the filled
        // values. Null rows are skipped, and ids with no row stay unchanged.
        for (int i = 0; i < goodsList2.size(); i++) {
            for (int j = 0; j < noCodes.size(); j++) {
                Goods goods = goodsList2.get(i);
                Goods temp = noCodes.get(j);
                if (goods == null) {
                    continue;
                }

                if (goods.getGoodsId() == temp.getGoodsId()) {
                    temp.setExchange(goods.getExchange());
                    temp.setCategory(goods.getCategory());
                    temp.setValue(1, goods.getValue(1));
                }
            }
        }

        DbHelperHolder.getInstance().reset();
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.act_sector_more);
    }

    public int getIndex() {
        return index;
    }

    /**
     * A new Goods is built on each call, and the constructor takes the name from position 2 before
     * the code from position 1. The index must be within goodsArray, otherwise the list access
     * throws.
     */
    public Goods getGoods(int index) {

        JSONArray array = (JSONArray) goodsArray.get(index);
        Goods goods = new Goods(array.getIntValue(0), array.getString(2), array.getString(1));
        goods.setExchange(array.getIntValue(3));
        goods.setCategory(array.getLongValue(4));

        // 从缓存补齐字段值
        goods.setValue(6, GoodsFieldStore.getInstance().getGoodsField(goods.getGoodsId(), 6));
        goods.setValue(84, GoodsFieldStore.getInstance().getGoodsField(goods.getGoodsId(), 84));
        goods.setValue(85, GoodsFieldStore.getInstance().getGoodsField(goods.getGoodsId(), 85));
        return goods;
    }

    public JSONArray getGoodsArray() {
        return goodsArray;
    }

    /**
     * Returns a fresh list of new objects on every call, empty when goodsArray is null or empty.
     * Editing it does not touch the activity's data.
     */
    public List<Goods> getGoodsList() {
        List<Goods> goodsList = new ArrayList<>();
        if (Util.isNotEmpty(goodsArray)) {
            for (int i = 0; i < goodsArray.size(); i++) {
                Goods goods = getGoods(i);
                goodsList.add(goods);
            }
        }
        return goodsList;
    }

    @Override
    public void receiveData(Intent data) {
        super.receiveData(data);
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("key_goodslist_json")) {
            goodsArray = JSON.parseArray(bundle.getString("key_goodslist_json"));
        }

        if (bundle.containsKey("key_list_index")) {
            index = bundle.getInt("key_list_index");
        }

        if (bundle.containsKey("key_extra_data")) {
            extraBundle = bundle.getBundle("key_extra_data");
        } else {
            extraBundle = new Bundle();
        }

        // This path reads a comma-separated id string plus an optional string "index". It builds
        // goodsArray from the database only when no packed list arrived.
        if (bundle.containsKey("codes")) {
            try {
                String goodsIDs = data.getStringExtra("codes");
                boolean containsKey = bundle.containsKey("index");
                if (containsKey) {
                    index = Integer.parseInt(data.getStringExtra("index"));
                }

                if (!TextUtils.isEmpty(goodsIDs)) {
                    if (goodsArray == null || goodsArray.size() == 0) {
                        String[] goodsIDArray = goodsIDs.split(",");
                        // The index is clamped to 0..length-1. For example, codes "101,102,103"
                        // with index "5" gives 2.
                        if (index > goodsIDArray.length - 1) {
                            index = goodsIDArray.length - 1;
                        }

                        if (index < 0) {
                            index = 0;
                        }

                        // Without an "index" extra, the first id is the one recorded, whatever
                        // key_list_index held.
                        int goodsID = Integer.parseInt(containsKey ? goodsIDArray[index] : goodsIDArray[0]);

                        AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_OpenSectorMore, null, AnalysisUtil.getJsonString("bkid", goodsID));

                        if (goodsArray == null) {
                            goodsArray = new JSONArray();
                        }

                        List<Integer> invalidIndex = new ArrayList<>();
                        // 填充基础数据
                        for (int i = 0; i < goodsIDArray.length; i++) {
                            Goods goods = DbHelperHolder.getInstance().getHelper().queryGoods(Integer.parseInt(goodsIDArray[i]));
                            if (goods != null) {
                                JSONArray temp = new JSONArray();
                                temp.add(goods.getGoodsId());
                                temp.add(goods.getCode());
                                temp.add(goods.getName());
                                temp.add(goods.getExchange());
                                temp.add(goods.getCategory());
                                goodsArray.add(temp);
                            } else {
                                // A missing id at the requested index closes the screen. A missing
                                // id before it decrements index so it still points at the same
                                // goods. For example, with 101 missing from 101,102,103 and index
                                // 2, goodsArray holds 102 and 103 and index becomes 1. Missing ids
                                // after the target are only logged.
                                if (index == i && containsKey) {
                                    Logger.log("未找到指定股票, 页面关闭：" + goodsIDArray[i]);
                                    finish();
                                    return;
                                } else if (index > i) {
                                    index--;
                                    invalidIndex.add(i);
                                }

                                Logger.log("错误，码表中未找到该股票：" + goodsIDArray[i]);
                            }
                        }

                        if (goodsArray.size() == 0) {
                            Logger.log("出现错误，所有id都没有在码表中找到：" + goodsIDs);
                            finish();
                        }

                    }
                }
            } catch (Exception e) {
                // A malformed id or index string throws NumberFormatException, which lands here
                // and closes the screen.
                e.printStackTrace();
                finish();
            }
        }

        // This final clamp runs on every path. A negative index becomes 0, and a too-large one
        // becomes the last position. With an empty array the second branch sets -1.
        if (index < 0) {
            index = 0;
        } else if (goodsArray != null && index >= goodsArray.size()) {
            index = goodsArray.size() - 1;
        }
    }

    /**
     * No range check is done here, so a caller must keep the value within goodsArray before
     * getGoods is used with it.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static timestamp lets a new launch through right after this screen closes
        // instead of waiting out the 1500 ms.
        lastClickTime = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
        // This check covers both a missing intent list and a "codes" path that found none of its
        // ids.
        if (goodsArray == null || goodsArray.size() == 0) {
            Logger.log("错误，没有股票信息");
            finish();
            return;
        }


        // Only a portrait page is created, and it is placed into flContainer.
        portraitPage = new SectorMorePortraitPage();
        PageRecord portraitRecord = new PageRecord(null, portraitPage);
        portraitRecord.applyVisibility(false);
        showPage(R.id.flContainer, portraitRecord, true);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
