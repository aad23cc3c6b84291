/*
 * Renders each PzChance row through its data binding, giving it a position-based entry from
 * rankIconIds and marking the last row, and forwards row and per-stock clicks to an ActionListener
 * that the owning page sets. Each of the four embedded stock views reports the goods bound to it
 * together with the row's goods list built from stockList. Two static helpers derive a rank label
 * from topStockList and a time text whose format depends on whether the time is today.
 */
package cn.galvizo.acg.act.market.l2.chance;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.PzChance;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemL2ChancePzBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class L2ChancePzAdapter extends BaseDatabindingQuickAdapter<PzChance, BaseViewHolder> {
    /**
     * Indexed by adapter position: positions 0 to 9 take the matching entry, and any other
     * position gets the fallback value set in convert.
     */
    private final int[] rankIconIds = {
            2131231933,
            2131231935,
            2131231936,
            2131231937,
            2131231938,
            2131231939,
            2131231940,
            2131231941,
            2131231942,
            2131231934,
    };

    /**
     * Null until setActionListener is called; every click handler checks it first, so clicks
     * before that do nothing.
     */
    private ActionListener listener;

    public L2ChancePzAdapter(@Nullable List<PzChance> data) {
        super(R.layout.item_l2_chance_pz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PzChance item) {
        // Fetches the binding already attached to the row view instead of inflating a new one.
        ItemL2ChancePzBinding binding = DataBindingUtil.getBinding(helper.itemView);

        // True only for the last item; with 5 items, only position 4 gets it.
        binding.setShowSelected(helper.getAdapterPosition() == getData().size() - 1);

        binding.setChance(item);

        // getAdapterPosition can return RecyclerView.NO_POSITION (-1), which the range check sends
        // to the fallback value.
        int i = helper.getAdapterPosition();
        if (i >= 0 && i < rankIconIds.length) {
            binding.setIndex(rankIconIds[i]);
        } else {
            binding.setIndex(2131232929);
        }

        // Listeners are attached again on every bind because a recycled row view gets a different
        // item.
        Util.singleClick(binding.getRoot(), v -> onChanceClick(item, v));

        // Rebuilt on each bind from stockList in its current order; a null or empty stockList
        // gives an empty list.
        List<Goods> goodsList = new ArrayList<>();
        if (Util.isNotEmpty(item.stockList)) {
            for (StockInfo stockInfo : item.stockList) {
                goodsList.add(stockInfo.localGoods);
            }
        }
        Util.singleClick(binding.stockFirst.getRoot(), v -> onFirstStockClick(item, goodsList, binding, v));
        Util.singleClick(binding.stockSecond.getRoot(), v -> onSecondStockClick(item, goodsList, binding, v));
        Util.singleClick(binding.stockThird.getRoot(), v -> onThirdStockClick(item, goodsList, binding, v));
        Util.singleClick(binding.stockFourth.getRoot(), v -> onFourthStockClick(item, goodsList, binding, v));

        // Applies the pending bound values now, so the row shows this item before convert returns.
        binding.executePendingBindings();
    }

    private void onChanceClick(PzChance item, View v) {
        if (listener != null) listener.onDetailClick(item);
    }

    /**
     * The goods is read from the first stock view's binding when the click happens, not captured
     * at bind time; the other three handlers do the same for their own views.
     */
    private void onFirstStockClick(PzChance item, List<Goods> goodsList, ItemL2ChancePzBinding binding, View v) {
        if (listener != null) listener.onGoodsClick(item, goodsList, binding.stockFirst.getGoods());
    }

    private void onSecondStockClick(PzChance item, List<Goods> goodsList, ItemL2ChancePzBinding binding, View v) {
        if (listener != null) listener.onGoodsClick(item, goodsList, binding.stockSecond.getGoods());
    }

    private void onThirdStockClick(PzChance item, List<Goods> goodsList, ItemL2ChancePzBinding binding, View v) {
        if (listener != null) listener.onGoodsClick(item, goodsList, binding.stockThird.getGoods());
    }

    private void onFourthStockClick(PzChance item, List<Goods> goodsList, ItemL2ChancePzBinding binding, View v) {
        if (listener != null) listener.onGoodsClick(item, goodsList, binding.stockFourth.getGoods());
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the goods by comparing each topStockList id with getGoodsId and returns "龙" followed
     * by the 1-based position, e.g. a match at index 1 gives "龙2"; an empty list, a null goods or
     * no match returns null.
     */
    @Nullable
    public static String getRankLabel(PzChance chance, Goods topStock) {
        if (Util.isEmpty(chance.topStockList) || topStock == null) {
            return null;
        }

        int rank = -1;
        for (int i = 0; i < chance.topStockList.size(); i++) {
            if (chance.topStockList.get(i).id == topStock.getGoodsId()) {
                rank = i;
                break;
            }
        }

        if (rank == -1) {
            return null;
        } else {
            return "龙" + (rank + 1);
        }
    }

    /**
     * A time that DateUtils reports as today shows only hours and minutes; any other time is
     * prefixed with month and day.
     */
    public static String formatTime(long time) {
        String ret;
        if (DateUtils.isToday(time)) {
            ret = DateUtils.formatInfoDate(time, "HH:mm");
        } else {
            ret = DateUtils.formatInfoDate(time, "MM-dd HH:mm");
        }
        return ret;
    }

    /**
     * Implemented by the page: onGoodsClick gets the row, the row's goods list and the tapped
     * goods, and onDetailClick gets only the row.
     */
    public interface ActionListener {
        void onGoodsClick(PzChance item, List<Goods> goodsList, Goods goods);

        void onDetailClick(PzChance item);
    }
}
