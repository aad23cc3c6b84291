/*
 * View model for choosing which items count as holdings. loadItems lists existing holdings first
 * as removable rows, then adds candidates not yet held as non-removable rows. holdType, from the
 * HOLD_TYPE bundle value, picks which pair of sources is used. initData builds the adapter before
 * calling loadItems, which notifies it.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import app.account.api.FundListStore;

import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OptionHoldEditModel extends BaseViewModel {
    public ObservableArrayList<OptionEditItem> goodsList;
    /**
     * 0 pairs getFundHolds with watchlist goods and 1 pairs getStockHolds with FundListStore
     * funds; it stays 0 without a bundle, and any other value gives an empty list.
     */
    public int holdType;
    public OptionHoldEditAdapter adapter;

    public OptionHoldEditModel(@Nullable Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        if (getBundle() != null) {
            holdType = getBundle().getInt("HOLD_TYPE", 0);
        }
        goodsList = new ObservableArrayList<>();
        adapter = new OptionHoldEditAdapter(goodsList);
        loadItems();
    }

    @Override
    public void onInitialized() {
    }

    public void loadItems() {
        List<OptionEditItem> goodsTemps = new ArrayList<>();
        if (holdType == 0) {
            for (HoldPosition item : HoldRepository.getInstance().getFundHolds()) {
                OptionEditItem tp = new OptionEditItem();
                tp.goods = item.getGoods();
                tp.selected.set(false);
                tp.removable.set(true);
                tp.itemType = 0;
                goodsTemps.add(tp);
            }
            List<Goods> allGoods = OptionGoodsManager.getInstance().getAllGoods();
            for (Goods item : allGoods) {
                // Goods id 0 is skipped before any lookup.
                if (item.getGoodsId() == 0) {
                    continue;
                }
                // A missing exchange (-1) or an empty name is filled from the local database on
                // the Goods returned by getAllGoods, so the tradability check below sees the
                // database exchange and category.
                if (item.exchange == -1 || Util.isEmpty(item.getName())) {
                    Goods sub = DbHelperHolder.getInstance().getHelper().getGoodsById(item.getGoodsId());
                    if (sub != null) {
                        item.setBaseData(sub);
                    }
                }
                // Only tradable goods that are not already held are offered, so a held goods
                // appears once, as a removable row.
                if (HoldRepository.isTradableGoods(item.exchange, item.category)
                        && !HoldRepository.getInstance().containsHold(item.getGoodsId())) {
                    OptionEditItem tp = new OptionEditItem();
                    tp.goods = item;
                    tp.selected.set(false);
                    tp.removable.set(false);
                    tp.itemType = 0;
                    goodsTemps.add(tp);
                }
            }
        } else if (holdType == 1) {
            for (HoldPosition item : HoldRepository.getInstance().getStockHolds()) {
                OptionEditItem tp = new OptionEditItem();
                tp.goods = item.getGoods();
                tp.selected.set(false);
                tp.removable.set(true);
                tp.itemType = 1;
                goodsTemps.add(tp);
            }
            for (FundListItem item : FundListStore.getInstance().getItems()) {
                // Funds already held are skipped; fundId is cast to int for the lookup.
                if (HoldRepository.getInstance().containsHold((int) item.fundId)) {
                    continue;
                }
                OptionEditItem tp = new OptionEditItem();
                tp.goods = item.toGoods();
                tp.selected.set(false);
                tp.removable.set(false);
                tp.itemType = 1;
                goodsTemps.add(tp);
            }
        }
        goodsList.clear();
        goodsList.addAll(goodsTemps);
        adapter.notifyDataSetChanged();
    }
}
