/*
 * Builds the option Q&A home tabs from the goods held by OptionGoodsManager: an all-questions tab
 * with goods id -1, selected first, then up to 12 goods. The full list also feeds the more panel,
 * and hasGoods tells whether any goods exist. addOrSelectGoods lets a caller select a goods that
 * lies beyond the first 12 tabs.
 */
package cn.galvizo.acg.act.message;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 期权问答首页
 */
public class OptionAnswerViewModel extends BaseViewModel {
    // TAB适配器
    public OptionAnswerTabAdapter tabAdapter;
    public OptionAnswerTabMoreAdapter moreAdapter;

    public ObservableBoolean hasGoods;

    // 期权品种列表
    public List<Goods> goodsList;

    /**
     * Selects the goods' tab if present and returns its index; otherwise appends a new tab,
     * selects it and returns the last index, so with 13 tabs a new goods returns 13.
     */
    public int addOrSelectGoods(Goods goods){
        int position = tabAdapter.findPosition(goods.getGoodsId());
        if (position != -1){
            tabAdapter.selectGoods(goods.getGoodsId());
            return position;
        }

        tabAdapter.getData().add(new OptionAnswerTabAdapter.OptionAnswerItem(goods));
        tabAdapter.selectGoods(goods.getGoodsId());
        tabAdapter.notifyDataSetChanged();
        return tabAdapter.getData().size() - 1;
    }

    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        goodsList.addAll(OptionGoodsManager.getInstance().getAllGoods());

        List<OptionAnswerTabAdapter.OptionAnswerItem> tabData = new ArrayList<>();
        OptionAnswerTabAdapter.OptionAnswerItem allItem = new OptionAnswerTabAdapter.OptionAnswerItem(new Goods(-1, "全部问答"));
        allItem.selected.set(true);
        tabData.add(allItem);

        if (Util.isNotEmpty(goodsList)) {
            // 最多取12条
            final int max = 12;
            // Goods beyond the first 12 get no tab here; the more panel still lists all of them.
            for (int i = 0; i < max && i < goodsList.size(); i++) {
                tabData.add(new OptionAnswerTabAdapter.OptionAnswerItem(goodsList.get(i)));
            }
        }

        tabAdapter = new OptionAnswerTabAdapter(tabData);
        moreAdapter = new OptionAnswerTabMoreAdapter(goodsList != null ? goodsList : new ArrayList<>());
        hasGoods = new ObservableBoolean(Util.isNotEmpty(goodsList));
    }
}
