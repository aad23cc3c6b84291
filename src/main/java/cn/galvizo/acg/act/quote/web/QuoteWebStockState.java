/*
 * Shared state for the switchable stock web pages: the stock shown now and the ordered list that
 * the title arrows cycle through, both created empty in initData.
 */
package cn.galvizo.acg.act.quote.web;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class QuoteWebStockState extends BaseViewModel {
    public ObservableField<Goods> currentGoods;
    public List<Goods> goodsList;

    @Override
    public void initData() {
        currentGoods = new ObservableField<>();
        goodsList = new ArrayList<>();
    }
}
