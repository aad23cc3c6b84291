/*
 * Drives a Haogu stock list page whose behaviour depends on pageType from the bundle: 1 history
 * picks, 2 latest picks, 3 card without sort header, 4 selection reasons, 5 second card style.
 * initData picks the column set and title for that type, refresh sets the date and clears state,
 * and requestList posts a JSON request to the protocol chosen by pageType. The parsed response is
 * applied on the main thread, filling observable text fields, the header goods grid and the sorted
 * items list, then notifying the adapter.
 */
package cn.galvizo.acg.act.haogu;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.haogu.HaoguListRes;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.RequestConfig;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HaoguListPage extends BaseViewModel {
    /**
     * One column set per pageType, indexed by pageType minus 1; each row's last key is the fourth
     * column that applyDetail fills, while pageType 4 shows no columns at all.
     */
    private static String[][] presetFields = {
            new String[]{"0", "61", "85", "-100004"}, // 默认fields - 模型
            new String[]{"0", "61", "85", "-100002"}, // 默认fields - 正做收费
            new String[]{"0", "61", "85", "90"}, // 默认fields - 卡片
            new String[]{}, // 默认fields - 入选理由
            new String[]{"0", "61", "85", "-100005"}, // 默认fields - 卡片2
    };

    // 0 --保留 61--代码，85--涨跌幅，-100004--时间
    public List<FieldModel> fields;

    /**
     * Rows backing adapter; rebuilt on each successful response and cleared on every reset.
     */
    public List<HaoguListItem> items;
    public String pageName;
    public String moduleId;
    /**
     * Set to 1 when the bundle carries no page type.
     */
    public ObservableInt pageType;
    /**
     * Query date in epoch millis; replaced by the server's timestamp after each successful
     * response.
     */
    public ObservableLong timestamp;
    /**
     * When null, sortItems falls back to the third entry of fields.
     */
    public FieldModel sortField;
    /**
     * Passed to HeaderStyler.getSortOrder to get the order the comparator uses.
     */
    public int sortDirection = 2;

    public ObservableBoolean showSortHeader;

    public HaoguListAdapter adapter;
    public ObservableBoolean hasGoodsList;
    public GoodsGridAdapter selector;
    public ObservableBoolean emptyVisible;
    public ObservableArrayList<Goods> goodsList;
    public ObservableField<String> contentText;
    public ObservableField<String> titleText;
    public ObservableField<String> summaryText;
    public String contentUrl;

    public HaoguListPage() {
    }

    public HaoguListPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns a calendar set to DateUtils.BEIJI_TIMEZONE at the given instant, so its date fields
     * read in that zone whatever the device zone is.
     */
    public static Calendar getBeijingCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DateUtils.BEIJI_TIMEZONE);
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Type 1 has no start date and gets null; type 2 gets a fixed date four months later than the
     * one every other type gets. Only year, month and day are set, so the hour and minute stay
     * those of the current time.
     */
    public static Calendar getStartCalendar(int type) {
        if (type == 1) {
            return null;
        } else if (type == 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(DateUtils.BEIJI_TIMEZONE);
            calendar.set(2017, Calendar.MAY, 1);
            return calendar;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(DateUtils.BEIJI_TIMEZONE);
            calendar.set(2017, Calendar.JANUARY, 1);
            return calendar;
        }
    }

    @Override
    public void initData() {
        contentText = new ObservableField<>("--");
        titleText = new ObservableField<>("");
        pageType = new ObservableInt(0);
        timestamp = new ObservableLong(0);
        items = new ArrayList<>();
        goodsList = new ObservableArrayList<>();
        hasGoodsList = new ObservableBoolean(true);
        showSortHeader = new ObservableBoolean(true);
        emptyVisible = new ObservableBoolean(false);
        summaryText = new ObservableField<>("");

        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("key_haogu_page_name")) {
            pageName = bundle.getString("key_haogu_page_name");
        }

        if (bundle != null && bundle.containsKey("key_haogu_module_id")) {
            moduleId = bundle.getString("key_haogu_module_id");
        }

        if (bundle != null && bundle.containsKey("key_haogu_page_type")) {
            pageType.set(bundle.getInt("key_haogu_page_type"));
        } else {
            pageType.set(1);
        }

        // Only history pages start with the goods grid shown; applyDetail can still switch it on
        // when a response carries goods.
        if (pageType.get() != 1) {
            hasGoodsList.set(false);
        }

        //无头部模式
        if (pageType.get() == 3) {
            showSortHeader.set(false);
        }

        // 实例化需要显示的栏目
        fields = FieldKeyHelper.toFieldModels(Arrays.asList(presetFields[pageType.get() >= 1 ? pageType.get() - 1 : 0]));

        // On history pages the third column shows the maximum rise instead of change, keyed -10000
        // to match the value applyDetail stores from entry.max, so default sorting uses it too.
        if (pageType.get() == 1) {
            fields.get(2).setName("最大涨幅");
            fields.get(2).setParam(-10000);
        }

        adapter = new HaoguListAdapter(items);
        // Starts with the empty view shown until a response brings rows.
        clearItems();

        updateTitle();
    }

    private void clearItems() {
        items.clear();
        emptyVisible.set(true);
    }

    /**
     * The goods selector adapter is created only on history pages, which is why onCardSelected
     * checks it for null; pages 4 and 5 keep the empty title set in initData.
     */
    private void updateTitle() {
        if (pageType.get() == 1) {
            titleText.set("历史选股");
            selector = new GoodsGridAdapter(goodsList);
        } else if (pageType.get() == 3) {
            titleText.set("");
        } else if (pageType.get() == 2) {
            titleText.set("最新入选");
        }
    }

    public boolean isTypeReason() {
        return pageType.get() == 4;
    }

    /**
     * A value of zero or less keeps the previous date, so refresh(0) only clears the page before
     * the next request.
     */
    public void refresh(long data) {
        if (data > 0) {
            timestamp.set(data);
        }

        resetState();
    }

    private void resetState() {
        this.contentText.set("");
        this.summaryText.set("");
        this.contentUrl = "";
        clearItems();
    }

    /**
     * Builds a JSON body with the user's uid and token, the model id and the date from timestamp
     * as a day-formatted integer, and posts it to the protocol for pageType. A response with
     * priority 0 is parsed into HaoguListRes on the io scheduler; any other priority or a parse
     * failure becomes ApiException -1. handleListResponse then runs on the main thread because it
     * updates observable fields and the adapter.
     */
    public void requestList(Observer o) {
        RequestConfig protocol = null;
        if (pageType.get() == 1) {
            //历史选股
            protocol= ProtocolIDs.Haogu.HAOGU_TYPE_NORMAL;
        } else if (pageType.get() == 2) {
            //最新入选
            protocol= ProtocolIDs.Haogu.HAOGU_TYPE_CHARGE;
        } else if (pageType.get() == 3) {
            //卡片
            protocol= ProtocolIDs.Haogu.HAOGU_TYPE_SIMPLE;
        } else if (pageType.get() == 4) {
            //入选理由
            protocol= ProtocolIDs.Haogu.HAOGU_TYPE_REASON;
        } else if (pageType.get() == 5) {
            //卡片2
            protocol= ProtocolIDs.Haogu.HAOGU_TYPE_SIMPLE_2;
        }

        HttpRequest<JSONObject> haoguRequest = new HttpRequest<>();
        UserManager userManager = UserManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", userManager.getUid());
        jsonObject.put("token", userManager.getToken());
        jsonObject.put("model", moduleId);
        jsonObject.put("date", DataUtils.convertToInt(DateUtils.formatInfoDate(timestamp.get(), DateUtils.mFormatDay)));

        haoguRequest.setJsonBody(jsonObject.toJSONString());
        haoguRequest.setContentType("application/json");
        haoguRequest.applyConfig(protocol);

        requestWithTag(haoguRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(data -> {
                    if (data.getPriority() == 0) {
                        try {
                            HaoguListRes res = JSON.parseObject(data.getBody(), HaoguListRes.class);
                            return Observable.just(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.error(new ApiException(-1));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(res -> handleListResponse(res))
                .subscribe(o);
    }

    /**
     * Does nothing on pages without a selector, which is any page other than pageType 1.
     */
    public void onCardSelected(GoodsGridAdapter.OnItemClickListener2 listener) {
        if (selector != null) {
            selector.setItemClickListener(listener);
        }
    }

    /**
     * Code 0 with a detail applies it and reports code 0; code -2 means the chosen day has no
     * picks, so the page is cleared, the goods grid hidden and a no-picks message shown. Every
     * other case leaves the page as it was and reports code -1, and the adapter is notified in all
     * cases.
     */
    private Observable handleListResponse(HaoguListRes res) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (res.result.code == 0 && res.detail != null) {
            applyDetail(res.detail);
            result.code = 0;
        } else if (res.result.code == -2) {
            resetState();
            hasGoodsList.set(false);
            Logger.log("sky haogu normal, day is invalid, ret=-2");
            contentText.set("今日无股票入选");
        }

        adapter.notifyDataSetChanged();
        return Observable.just(result);
    }

    private void applyDetail(HaoguListRes.Detail data) {
        // Server values replace the page's name, model id and date, so a later requestList asks
        // for what the server last returned.
        pageName = data.name;
        moduleId = data.model;
        timestamp.set(data.timestamp);
        // describe and list are read without null checks, so every detail must carry both.
        contentText.set(data.describe.content);
        summaryText.set(data.describe.summary);
        contentUrl = data.describe.url;

        // When describe.goods is null the grid is emptied but hasGoodsList keeps its previous
        // value.
        goodsList.clear();
        if (data.describe.goods != null) {
            int size = data.describe.goods.size();
            if (size > 0) {
                hasGoodsList.set(true);
                List<Goods> goods = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    HaoguListRes.Detail.Describe.Goods gg = data.describe.goods.get(i);
                    Goods good = new Goods(
                            gg.id,
                            gg.name,
                            gg.code,
                            gg.exchange,
                            gg.category
                    );
                    goods.add(good);
                }
                // Adding the whole batch at once sends bound views one list change instead of one
                // per goods.
                goodsList.addAll(goods);
            } else {
                hasGoodsList.set(false);
            }
        }

        int size = data.list.size();
        // clearItems switches the empty view on; it is switched off below only when rows arrive.
        clearItems();
        if (size > 0) {
            emptyVisible.set(false);
            for (int i = 0; i < size; i++) {
                HaoguListItem item = new HaoguListItem();
                HaoguListRes.Detail.List entry = data.list.get(i);
                Goods itemGoods = new Goods(
                        entry.id,
                        entry.name,
                        entry.code,
                        entry.exchange,
                        entry.category
                );
                // These keys match the preset columns: -100004, -100002, 90 and -100005 feed the
                // fourth column of types 1, 2, 3 and 5, and 85 the change column.
                itemGoods.setValue(-100004, entry.time + "");
                itemGoods.setValue(107, entry.suspended + "");
                itemGoods.setValue(6, entry.price);
                itemGoods.setValue(85, entry.change);
                item.setSortParam(85);
                item.setShowMaxChange(false);
                // History rows also carry the maximum rise under -10000 and are displayed and
                // sorted by it.
                if (pageType.get() == 1) {
                    itemGoods.setValue(-10000, entry.max);
                    item.setSortParam(-10000);
                    item.setShowMaxChange(true);
                }
                itemGoods.setValue(-100002, entry.colume);
                itemGoods.setValue(90, entry.turnover);
                itemGoods.setValue(-100005, entry.type);
                item.setGoods(itemGoods);
                item.setType(entry.type);
                item.setStars(entry.stars);
                item.setReason(entry.reason);
                // Reason pages use row layout 1; every other page uses 0.
                if (pageType.get() == 4) {
                    item.setItemType(1);
                } else {
                    item.setItemType(0);
                }

                // Only column sets with four entries have a fourth column, so reason-page rows get
                // no sortField and must not call getFormattedValue.
                if (fields.size() == 4) {
                    item.setSortField(fields.get(3));
                }

                items.add(item);
            }
        } else {
            emptyVisible.set(true);
        }

        sortItems();
    }

    private void sortItems() {
        FieldModel field = sortField;
        if (field == null) {
            if (Util.isEmpty(fields)) {
                return;
            }
            // 默认按涨跌幅排序
            field = fields.get(2);
        }

        // Sorts items in place by sortField, or by the third column when none was chosen; when
        // fields is empty, as presetFields gives for reason pages, the server order is kept.
        Collections.sort(items, new GoodsSortComparator(field, HeaderStyler.getSortOrder(sortDirection)));
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
