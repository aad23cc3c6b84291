/*
 * Backs a quote screen's footer for one goods: it tracks whether the goods is in the user's
 * watchlist, toggles that, and loads a one-row sorted-list snapshot to fill the name, price text
 * and price color. initData must run before any other method, since it creates every observable
 * field the others write. toggleOptional and refreshOptionalState read membership from
 * OptionGoodsManager under group 0L, while the add and remove paths go through
 * OptionWatchlistManager and change isOptional only on success. loadGoods requests data for
 * currentGoods, and parseSortResponse binds the reply only if it still matches the goods on
 * screen.
 */
package cn.galvizo.acg.act.quote.component;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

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

public class OptionalStockViewModel extends BaseViewModel {

    /**
     * Observable fields for data binding; each stays null until initData creates it.
     */
    public ObservableBoolean isOptional;
    public ObservableField<Goods> currentGoods;
    public ObservableField<String> goodsName;
    public ObservableField<String> priceText;
    public ObservableInt priceColor;
    public ObservableBoolean isLoading;
    public ObservableBoolean showMoreMenuHint;
    public ObservableField<BanKuaiGoods> bkGoods;
    /**
     * Field ids asked for in the sort request. parseSortResponse stores each returned value under
     * the id at the same index, and bindGoods reads 6, 84 and 85, so those ids must stay in this
     * list.
     */
    private final int[] fieldIds = new int[]{
            0,
            84,
            6,
            85
    };

    /**
     * Adds one goods to watchlist group 0L. A logged-out user only gets a toast and nothing is
     * sent. On success isOptional turns true; on failure the flag keeps its old value. The last
     * argument is the success message handed to the manager.
     */
    private void addOptional(Goods useGoods) {
        ArrayList<Goods> goods = new ArrayList<>();
        goods.add(useGoods);
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.option_batch_login_desc));
            return;
        }

        String reqTag = AppContextHolder.getRequestTag();
        List<Integer> goodsIds = new ArrayList<>(goods.size());
        for (Goods g : goods) {
            goodsIds.add(g.getGoodsId());
        }
        OptionWatchlistManager.addGoods(reqTag, 0L, useGoods, new OptionWatchlistManager.WatchlistCallback() {
            @Override
            public void onSuccess() {
                setOptional(true);
            }

            @Override
            public void onFail() {

            }
        }, "添加自选股成功");
    }

    /**
     * Unwraps the base response, then the sorted-list payload, and builds a Goods from the first
     * row only. A non-zero result code, an empty or missing row list, or a malformed buffer each
     * come back as an ApiException error in the stream instead of a throw.
     */
    private Observable parseSortResponse(HttpRequest request) throws Exception {
        try {
            BaseResponse.Base_Response baseResponseData = BaseResponse.Base_Response.parseFrom(request.getBody());
            int result = baseResponseData.result.getCode();
            if (result == 0) {
                SortedListResponse.SortedList_Response protoData = SortedListResponse.SortedList_Response.parseFrom(baseResponseData.detail.getValue());
                SortedListResponse.SortedList_Response.ValueData[] valueList = protoData.valueList;

                Goods goods = null;
                if (valueList != null && valueList.length > 0) {
                    SortedListResponse.SortedList_Response.ValueData valueData = valueList[0];
                    goods = new Goods(valueData.getGoodsId());
                    goods.setExchange(valueData.getExchange());
                    goods.setCategory(valueData.getCategory());

                    if (valueData.fieldValue != null) {
                        for (int i = 0; i < valueData.fieldValue.length; i++) {
                            // Values pair with ids by position, using the ids echoed in the
                            // response's request params: with fieldIds {0, 84, 6, 85},
                            // fieldValue[2] is stored under id 6.
                            goods.setValue(protoData.requestParams.fieldsId[i], valueData.fieldValue[i]);
                        }
                    }

                    // The reply can arrive after the screen has moved to another goods. Binding
                    // only when ids match stops a late answer from overwriting the current goods,
                    // and the goods is still emitted to the observer either way.
                    if (goods.getGoodsId() == currentGoods.get().getGoodsId()) {
                        bindGoods(goods);
                    }

                    return Observable.just(goods);
                }

                return Observable.error(new ApiException(-1, "Unknown Error: 无返回数据"));
            }

            return Observable.error(new ApiException(-1, "ResponseError:" + result));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            // -200001 marks a decode failure, apart from the -1 used for a bad result code or an
            // empty reply.
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
    }

    /**
     * Asks for one row (begin 0, limit 1) for the current goods only, with the fieldIds columns.
     * currentGoods must be set, which loadGoods checks before calling this.
     */
    private HttpRequest buildSortRequest() {
        // 构建请求
        SortedListRequest.SortedList_Request request = new SortRequestBuilder()
                .setFieldIds(fieldIds)
                .setGoodsIds(new int[]{currentGoods.get().getGoodsId()})
                .setBeginPosition(0).setLimitSize(1)
                .create();

        HttpRequest httpRequest = new HttpRequest();

        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    private void setOptional(boolean isOptional) {
        this.isOptional.set(isOptional);
    }

    /**
     * Mirrors addOptional: same login check and group 0L, and isOptional turns false only when the
     * removal succeeds.
     */
    private void removeOptional(Goods useGoods) {
        ArrayList<Goods> goods = new ArrayList<>();
        goods.add(useGoods);
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.option_batch_login_desc));
            return;
        }

        String reqTag = AppContextHolder.getRequestTag();
        List<Integer> goodsIds = new ArrayList<>(goods.size());
        for (Goods g : goods) {
            goodsIds.add(g.getGoodsId());
        }
        OptionWatchlistManager.removeGoods(reqTag, 0L, useGoods, new OptionWatchlistManager.WatchlistCallback() {
            @Override
            public void onSuccess() {
                setOptional(false);
            }

            @Override
            public void onFail() {

            }
        }, "删除自选股成功");
    }

    @Override
    public void initData() {
        isOptional = new ObservableBoolean(false);
        currentGoods = new ObservableField<>();
        goodsName = new ObservableField<>("-");
        priceText = new ObservableField<>("-");
        // Plain theme text color until bindGoods sets a color from field 84.
        priceColor = new ObservableInt(ThemeUtil.getTheme().textColor);
        isLoading = new ObservableBoolean(false);
        // The hint shows until the stored flag is true, so with no stored value (default false) it
        // starts visible.
        showMoreMenuHint = new ObservableBoolean(!Util.getDBHelper().getBoolean("key_clicked_quote_footer_more_menu", false));
        bkGoods = new ObservableField<>();
    }

    /**
     * Chooses by the local OptionGoodsManager list, not by the isOptional flag: found in group 0L
     * means remove, otherwise add. The analytics event is logged first, so it is recorded even
     * when the login check then stops the request.
     */
    public void toggleOptional(Goods g) {
        boolean exists = OptionGoodsManager.getInstance().indexOfGoods(0L, g.getGoodsId()) >= 0;
        if (exists) {
            AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", g.getGoodsId()));
            removeOptional(g);
        } else {
            AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, PageId.getInstance().Goods_Portrait, AnalysisUtil.getJsonString("goodsId", g.getGoodsId()));
            addOptional(g);
        }
    }

    /**
     * Re-reads membership from the local list. A negative id such as -1 returns at once and leaves
     * the flag unchanged.
     */
    public void refreshOptionalState(int goodsId) {
        if (goodsId < 0) {
            return;
        }

        boolean exists = OptionGoodsManager.getInstance().indexOfGoods(0L, goodsId) >= 0;
        setOptional(exists);
    }

    /**
     * With no goods set it returns without ever calling the observer. Otherwise the response is
     * parsed, bound if still current, and delivered on the main thread, with failures arriving
     * through onError.
     */
    public void loadGoods(Observer<Goods> observer) {
        Goods goods = currentGoods.get();
        if (goods == null) {
            return;
        }

        String reqTag = AppContextHolder.getRequestTag();
        requestWithTag(buildSortRequest(), reqTag)
                .flatMap(request -> parseSortResponse(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Replaces currentGoods as well as the display fields. Goods accepted by DataUtils.isBK show
     * field 85 through formatZDF; all others show field 6 as a price. The color always comes from
     * field 84.
     */
    public void bindGoods(Goods goods) {
        currentGoods.set(goods);
        goodsName.set(goods.goodsName.get());
        if (DataUtils.isBK(goods.exchange, goods.category)) {
            priceText.set(DataUtils.formatZDF(goods, 85));
        } else {
            priceText.set(DataUtils.formatPrice(goods, 6));
        }
        priceColor.set(ColorUtils.getColorByPoM(ThemeUtil.getTheme(), goods, 84));
    }
}
