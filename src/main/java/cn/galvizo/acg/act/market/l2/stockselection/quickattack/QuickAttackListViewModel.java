/*
 * Loads the Level-2 quick-attack list and keeps its stock quotes fresh for a list adapter.
 * loadQuickAttackList posts a request and parses the response on an IO thread. Each entry becomes
 * a QuickAttackItem carrying tags, cached quotes and chosen prices, and the adapter's items are
 * then swapped on the main thread. applyItems collects each listed Goods into goodsList, which
 * refreshGoodsInfo later sends to GoodsUtil. The refreshed Goods land in goodsById, so the next
 * build reuses those fresher quote objects. initData must run before any other method, since they
 * dereference the fields it creates.
 */
package cn.galvizo.acg.act.market.l2.stockselection.quickattack;

import android.util.SparseArray;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.l2.stockselection.L2StockSelAdapter;
import cn.galvizo.acg.act.market.l2.stockselection.QuickAttackItem;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.QuickAttackViewModel;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelQuickAttackResponse;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.DescriptionTag;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuickAttackListViewModel extends BaseViewModel {

    private List<Goods> goodsList;
    private SparseArray<Goods> goodsById;
    public ObservableInt loadState;
    public ArrayList<MultiItemEntity> items;
    public L2StockSelAdapter adapter;
    /**
     * refreshGoodsInfo only runs while mode is 0.
     */
    private int mode;

    /**
     * Field ids requested from GoodsUtil.updateGoodsInfo on every refresh.
     */
    private final int[] fieldIds = {6, 85, 2};

    /**
     * Sets the loading state, then chains request, parse and item building on an IO scheduler, and
     * the item swap on the main thread. The observer receives the empty ApiResult from applyItems,
     * or any error raised along the chain.
     */
    public void loadQuickAttackList(Observer<ApiResult> observer) {
        loadState.set(LoadState.LOADING);

        String tag = AppContextHolder.createTag();

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Level2/QuickAttackList");
        JSONObject jo = new JSONObject();
        // isAuth is 1 when the user holds the deeplevel2 permission, otherwise 0.
        jo.put("isAuth", AccessManager.getInstance().hasPermission("deeplevel2") ? 1 : 0);
        request.setJsonBody(jo.toJSONString());
        requestWithTagThird(request, tag)
                .observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, ObservableSource<? extends StockSelQuickAttackResponse>>() {
                    @Override
                    public ObservableSource<? extends StockSelQuickAttackResponse> apply(HttpRequest request) throws Exception {
                        return Util.parseWebResponse(request, StockSelQuickAttackResponse.class);
                    }
                })
                .flatMap((response) -> {
                    return buildQuickAttackItems(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((list) -> {
                    return applyItems(list);
                })
                .subscribe(observer);
    }

    /**
     * Returns an empty list when the response or its detail is empty, which makes applyItems keep
     * the current items.
     */
    private Observable<List> buildQuickAttackItems(StockSelQuickAttackResponse response) throws Exception {
        List<QuickAttackItem> data = new ArrayList<>();
        if (Util.isNotEmpty(response) && Util.isNotEmpty(response.detail)) {
            // Read once per response and stamped on every entry.
            boolean isL2 = AccessManager.getInstance().hasPermission("deeplevel2");

            for (QuickAttackViewModel item : response.detail) {
                item.isL2 = isL2;
                if (Util.isNotEmpty(item.tags)) {
                    List<DescriptionTag> tags = new ArrayList<>();
                    for (StockTagEntity entity : item.tags) {
                        tags.add(new DescriptionTag(entity.name, entity.getTagsColor(), false,
                                entity.getTagsColor()));
                    }
                    item.tagSpannableString = QuickAttackViewModel.createSpannableString(tags);
                }
                // Swaps in the Goods cached by the last refresh under the same id, so quote fields
                // fetched earlier survive a reload; ids with no cached entry keep the parsed
                // object.
                if (Util.isNotEmpty(item.stockList) && Util.isNotEmpty(goodsById)) {
                    for (int i = 0; i < item.stockList.size(); i++) {
                        Goods goods = goodsById.get(item.stockList.get(i).localGoods.getGoodsId());
                        if (goods != null) {
                            item.stockList.get(i).localGoods = goods;
                        }
                    }
                }
                // Prices are paired with stocks by index, so stocks past the end of
                // chosenPriceList get none; e.g. three stocks and two prices leave the third
                // without one.
                if (Util.isNotEmpty(item.stockList) && Util.isNotEmpty(item.chosenPriceList)) {
                    for (int i = 0; i < item.stockList.size(); i++) {
                        // -40004并不是真实意义上的字段，借用它将入选价转存至goods字段中
                        if (i < item.chosenPriceList.size()) {
                            item.stockList.get(i).localGoods.setValue(-40004, String.valueOf(item.chosenPriceList.get(i)));
                        }
                    }
                }

                // hasMore is true when the entry lists at least one stock.
                item.hasMore = item.stockList.size() > 0;
                data.add(new QuickAttackItem(item));
            }
        }
        return Observable.just(data);
    }

    /**
     * On a non-empty list, replaces the adapter's items and redraws, then empties goodsById and
     * appends each item's stock Goods to goodsList so the next refreshGoodsInfo covers them. An
     * empty list changes nothing.
     */
    private Observable applyItems(List list) throws Exception {
        if (Util.isNotEmpty(list)) {
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();

            // goodsById is filled again only by storeGoods after the next refresh.
            goodsById.clear();
            for (MultiItemEntity item : (List<MultiItemEntity>) list) {
                QuickAttackItem quickAttackItem = (QuickAttackItem) item;
                for (StockInfo info : quickAttackItem.quickAttack.stockList) {
                    goodsList.add(info.localGoods);
                }
            }
        }
        return Observable.just(new ApiResult());
    }

    /**
     * Indexes refreshed Goods by id, and a repeated id keeps the last one. It redraws so the list
     * shows the new values.
     */
    private void storeGoods(List goodslist) throws Exception {
        for (Goods goods : (List<Goods>) goodslist) {
            goodsById.put(goods.getGoodsId(), goods);
        }
        adapter.notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns without subscribing the observer when there are no goods or mode is not 0.
     */
    public void refreshGoodsInfo(Observer<List<Goods>> observer) {
        if (Util.isEmpty(goodsList)) {
            return;
        }
        if (mode != 0) {
            return;
        }

        String tag = AppContextHolder.createTag();
        GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((goods) -> {
                    // Runs on the main thread before the observer sees the batch, so the cache and
                    // adapter are updated first.
                    storeGoods(goods);
                })
                .subscribe(observer);
    }

    @Override
    public void initData() {
        loadState = new ObservableInt(LoadState.IDLE);

        items = new ArrayList<>();
        adapter = new L2StockSelAdapter(items);
        goodsList = new ArrayList<>();
        goodsById = new SparseArray<>();
    }
}
