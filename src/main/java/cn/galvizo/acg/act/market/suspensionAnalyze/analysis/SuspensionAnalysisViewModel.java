/*
 * Holds the state of a market analysis screen: a date, a mode (basic, block, or block plus stock),
 * a summary and a flat list of row items that the adapter shows. fetchData posts the date and mode
 * to the web API, parses the reply on an IO thread and builds rows and summary counts on a
 * computation thread, then notifies the summary on the main thread. loadGoodsInfo then refreshes
 * quote fields for every goods in those rows, and changeSort reorders either the whole list or one
 * block's stock rows. initData must run first, because it creates every observable, the list and
 * the adapter.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.analysis;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionSummary;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.BaseItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.FieldItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.GoodsRankItem;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.DescriptionTag;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.MaxRisedBlcok;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.MaxRisedIndexEntity;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.MaxRisedResponse;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.MaxRisedStock;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuspensionAnalysisViewModel extends BaseViewModel {

    // 日期
    public ObservableLong date;
    // 全部，题材， 题材 + 股票
    public ObservableInt mode;

    /**
     * Has no initializer, so it is 0, and fetchData sends the mode's int value as "type".
     */
    public static int MODE_BASIC;
    public static int MODE_BLOCK = 1;
    public static int MODE_BLOCK_STOCK = 2;


    /**
     * Column sets are fetched by numeric key; pendingValue in convertResponse indexes into them,
     * and index 2 of DEFAULT_FIELDS is the starting sort field.
     */
    public static final List<FieldModel> DEFAULT_FIELDS = FieldKeyHelper.getFieldModels(147);

    public static final List<FieldModel> BLOCK_FIELDS = FieldKeyHelper.getFieldModels(148);

    public static final List<FieldModel> BLOCK_STOCK_FIELDS = FieldKeyHelper.getFieldModels(149);

    /**
     * Field ids requested in loadGoodsInfo; 85 and 6 are also the keys convertResponse fills from
     * the response.
     */
    private final int[] fieldIds = {85, 84, 6, 53};

    public List<BaseItem> items;

    public SuspensionAnalysisAdapter adapter;

    public ObservableBoolean loading;

    public ObservableField<RTSuspensionSummary> summary;

    private FieldModel sortField = null;
    /**
     * Passed through HeaderStyler.toSortType, and in basic mode copied into FieldItem.spanCount so
     * the next fetch sorts the same way.
     */
    private int sortOrder = 2;

    /**
     * In basic mode the field and order are stored so convertResponse reuses them after a refetch,
     * and the whole list is sorted. In block modes adapterPos must point at a FieldItem header,
     * and only the run of DescriptionItem rows after it is sorted. For example, a header at 1,
     * stocks at 2 to 4 and the next block at 5 give start 2 and end 5, so subList(2, 5) is sorted.
     */
    public void changeSort(FieldModel field, int sortOrder, int adapterPos) {
        if (mode.get() == MODE_BASIC) {
            this.sortField = field;
            this.sortOrder = sortOrder;
            boolean isEmpty = items == null || items.size() <= 0;
            if (!isEmpty) {
                Collections.sort(items, new GoodsSortComparator(field, HeaderStyler.toSortType(sortOrder)));
                adapter.notifyDataSetChanged();
            }
        } else {
            // Position 0 and the last row are rejected: a header needs at least one following row,
            // and a block list always opens with a GoodsRankItem.
            if (items == null || adapterPos <= 0 || adapterPos >= items.size() - 1 || !(items.get(adapterPos) instanceof FieldItem)){
                return;
            }
            // stock rows following the header item form the range to sort
            int start = adapterPos + 1;
            int end = start;
            // The scan stops at the first non-description row, which is the next block's
            // GoodsRankItem or the end of the list.
            while (end < items.size() && items.get(end) instanceof DescriptionItem) {
                end++;
            }
            // False when the header has no stock rows under it, so nothing is sorted or redrawn.
            if (start < end) {
                Collections.sort(items.subList(start, end), new GoodsSortComparator(field, HeaderStyler.toSortType(sortOrder)));
                adapter.notifyItemRangeChanged(start, end);
            }
        }
    }

    @Override
    public void initData() {
        // Resets the sort to the third default column with order 2, the same fallback
        // convertResponse uses when no header exists.
        sortField = DEFAULT_FIELDS.get(2);
        sortOrder = 2;
        mode = new ObservableInt(MODE_BASIC);
        date = new ObservableLong();
        date.set(DateUtils.getTimestampFixed());
        loading = new ObservableBoolean(false);
        items = new ArrayList<>();
        adapter = new SuspensionAnalysisAdapter(items);
        summary = new ObservableField<>(new RTSuspensionSummary());
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects the goods behind each row: the top entries of each GoodsRankItem plus each
     * DescriptionItem's goods. It then asks GoodsUtil for the fieldIds values and maps each
     * emission to ApiResult(0) on the main thread.
     */
    public void loadGoodsInfo(Observer<ApiResult> call) {
        List<Goods> list = new ArrayList<>();
        for (BaseItem item : items) {
            if (item instanceof GoodsRankItem) {
                List<Goods> goodsList = ((GoodsRankItem) item).goodsList;
                // goodsList stays null when a block had no up list, so it is skipped.
                if (goodsList != null) {
                    list.addAll(goodsList);
                }
            } else if (item instanceof DescriptionItem) {
                list.add(((DescriptionItem) item).goods);
            }
        }
        String tag = AppContextHolder.getTag();
        GoodsUtil.updateGoodsInfo(this, list, fieldIds, tag).observeOn(AndroidSchedulers.mainThread())
                .map(goods -> new ApiResult(0))
                .subscribe(call);
    }

    public void fetchData(Observer<ApiResult> call) {
        JSONObject params = new JSONObject();
        // The date is sent formatted to day precision, and the type is the current mode.
        String dateString = DateUtils.formatInfoDate(date.get(), DateUtils.mFormatDay);
        params.put("date", dateString);
        params.put("type", mode.get());

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/MaxRisedAnalyze/NewIndex");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        String tag = AppContextHolder.getTag();
        // Parsing runs on IO, conversion on computation, and handleResult runs on the main thread
        // before the caller's observer receives the result.
        requestWithTagThird(request, tag)
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, MaxRisedResponse.class))
                .observeOn(Schedulers.computation())
                .map(response -> convertResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> handleResult(result))
                .subscribe(call);
    }

    /**
     * Returns code -1 when the reply has no detail, otherwise 0. The summary object is changed in
     * place and is only notified later, in handleResult.
     */
    private ApiResult convertResponse(MaxRisedResponse response) throws Exception {
        ApiResult apiResult = new ApiResult(-1);
        MaxRisedIndexEntity detail = response.detail;
        if (detail != null) {
            apiResult.code = 0;
            RTSuspensionSummary summary = this.summary.get();
            summary.limitUpCount = detail.ztb;
            summary.breakLimitCount = detail.yzb;
            summary.limitUpDaysCount = detail.ztdk;
            summary.setChangeText(detail.zbl);
            // This local list shadows the field, so rows are built aside and only copied in at the
            // end.
            List<BaseItem> items = new ArrayList<>();

            for (int index = 0; index < detail.blockList.size(); index++) {
                MaxRisedBlcok blcok = detail.blockList.get(index);
                List<FieldModel> local = DEFAULT_FIELDS;
                // Column index used for pendingField and for the fallback sort field: 2 normally,
                // 1 in block-plus-stock mode.
                int pendingValue = 2;
                if (mode.get() == MODE_BLOCK_STOCK) {
                    pendingValue = 1;
                }

                FieldItem fieldItem = null;
                // In basic mode this FieldItem is never added to the list; it only carries the
                // remembered sort field and order into the stock sort below.
                if (mode.get() == MODE_BASIC) {
                    if (sortField != null) {
                        fieldItem = new FieldItem();
                        fieldItem.currentField = sortField;
                        fieldItem.spanCount = sortOrder;
                    }
                } else if (mode.get() == MODE_BLOCK || mode.get() == MODE_BLOCK_STOCK) {
                    // 插入组件
                    GoodsRankItem goodsRankItem = new GoodsRankItem();
                    goodsRankItem.goods = new Goods(blcok.blockId, blcok.blockName, blcok.blockCode, blcok.exchange, blcok.category);
                    goodsRankItem.title = blcok.reason;
                    if (Util.isNotEmpty(blcok.upMrStockList)) {
                        // Keeps at most three leading stocks: five entries give three, two give
                        // two.
                        int minSize = Math.min(3, blcok.upMrStockList.size());
                        goodsRankItem.goodsList = new ArrayList<>(minSize);
                        for (int i = 0; i < minSize; i++) {
                            MaxRisedStock m = blcok.upMrStockList.get(i);
                            Goods goods = new Goods(m.stockId, m.stockName, m.stockCode, m.exchange, m.category);
                            goodsRankItem.goodsList.add(goods);
                        }
                    }
                    items.add(goodsRankItem);

                    fieldItem = new FieldItem();
                    fieldItem.fieldList.clear();

                    int[] widths = null;
                    if (mode.get() == MODE_BLOCK) {
                        local = BLOCK_FIELDS;
                        fieldItem.fieldList.addAll(local);
                        widths = new int[]{3, 3, 3};
                    } else if (mode.get() == MODE_BLOCK_STOCK) {
                        local = BLOCK_STOCK_FIELDS;
                        fieldItem.fieldList.addAll(local);
                        widths = new int[]{3, 3, 0};
                    }

                    // A block with zero or one stock gets all-zero widths and span 4; otherwise it
                    // gets the mode's widths and span 2.
                    if (Util.isEmpty(blcok.stockList) || blcok.stockList.size() <= 1) {
                        fieldItem.widths = new int[]{0, 0, 0};
                        fieldItem.defaultSpanCount = 4;
                    } else {
                        fieldItem.widths = widths;
                        fieldItem.defaultSpanCount = 2;
                    }
                    // Needs fieldList to hold at least pendingValue + 1 fields, or get throws and
                    // the whole conversion fails.
                    fieldItem.pendingField = fieldItem.fieldList.get(pendingValue);
                    fieldItem.name = goodsRankItem.goods.goodsName.get();
                    fieldItem.apply();
                    items.add(fieldItem);
                }
                if (Util.isNotEmpty(blcok.stockList)) {
                    List<DescriptionItem> stocks = new ArrayList<>(blcok.stockList.size());
                    for (MaxRisedStock stock : blcok.stockList) {
                        DescriptionItem item = new DescriptionItem();
                        item.label = blcok.blockName;
                        Goods goods = new Goods(stock.stockId, stock.stockName, stock.stockCode, stock.exchange, stock.category);
                        // Response values are stored under field keys so the comparator and the
                        // row layout can read them like quote fields.
                        goods.setValue(-30006, String.valueOf(stock.ztTime));
                        goods.setValue(-30007, String.valueOf(stock.bs));
                        goods.setValue(-30008, stock.bsView);
                        goods.setValue(-300005, stock.hotSpot);
                        goods.setValue(85, String.valueOf(stock.changeRatio));
                        goods.setValue(6, String.valueOf(stock.newPrice));
                        item.goods = goods;
                        // Each stock row gets the same column set as its mode's header.
                        item.fields = local;
                        List<DescriptionTag> tags = new ArrayList<>();
                        if (Util.isNotEmpty(stock.tags)) {
                            for (StockTagEntity tag : stock.tags) {
                                DescriptionTag t = new DescriptionTag(tag.name, tag.getTagsColor(), false, tag.getTagsColor());
                                tags.add(t);
                            }
                        }
                        item.tagText = DescriptionItem.buildTagText(tags, stock.reason);
                        stocks.add(item);
                    }
                    FieldModel sortFieldByText;
                    int sortOrder;
                    // A header's currentField and spanCount, as left after apply(), decide the
                    // order. Only basic mode with no sortField falls back to
                    // DEFAULT_FIELDS[pendingValue] with order 2.
                    if (fieldItem != null) {
                        sortFieldByText = fieldItem.currentField;
                    } else {
                        sortFieldByText = DEFAULT_FIELDS.get(pendingValue);
                    }
                    if (fieldItem != null) {
                        sortOrder = fieldItem.spanCount;
                    } else {
                        sortOrder = 2;
                    }
                    Collections.sort(stocks, new GoodsSortComparator(sortFieldByText, HeaderStyler.toSortType(sortOrder)));
                    items.addAll(stocks);
                }
            }

            // A reply with no rows keeps the previous list; otherwise the field list is cleared
            // and refilled in place rather than reassigned.
            if (items.size() > 0) {
                this.items.clear();
                this.items.addAll(items);
            }
        }
        return apiResult;
    }

    private void handleResult(ApiResult result) throws Exception {
        // The summary fields were changed inside the object, so notifyChange is needed for bound
        // views to redraw.
        if (result.code == 0) {
            summary.notifyChange();
        }
    }
}
