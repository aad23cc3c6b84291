/*
 * Data-binding list adapter whose rows are MonsterItem objects, each pairing a server MonsterStock
 * with a Goods and its parsed block names. convert binds the item to the row layout and attaches
 * two single-click handlers. The row container reports the tapped position together with a freshly
 * built list of every row's Goods. The detail frame reports the item's detail URL only when that
 * URL is non-empty. Both listeners are set from outside and may be null, in which case clicks do
 * nothing.
 */
package cn.galvizo.acg.act.market.l2.chance.monster;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.GoodsItemCallback;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemL2MonsterStockBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class L2MonsterAdapter extends BaseDatabindingQuickAdapter<L2MonsterAdapter.MonsterItem, BaseViewHolder> {

    private GoodsItemCallback goodsClickListener;
    private OnDetailClickListener detailClickListener;

    public L2MonsterAdapter(@Nullable List<MonsterItem> data) {
        super(R.layout.item_l2_monster_stock, data);
    }

    /**
     * Builds the list from the current data order on every click. After a sort, the adapter
     * position therefore indexes the same goods the user tapped. Empty data gives an empty list.
     */
    private List<Goods> getAllGoods() {
        if (Util.isEmpty(getData())) {
            return new ArrayList<>();
        }

        List<Goods> list = new ArrayList<>();
        for (MonsterItem monsterItem : getData()) {
            list.add(monsterItem.goods);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder holder, MonsterItem item) {
        ViewDataBinding b = DataBindingUtil.getBinding(holder.itemView);
        ItemL2MonsterStockBinding binding = (ItemL2MonsterStockBinding) b;

        binding.setItem(item);

        // 处理商品行的点击事件
        Util.singleClick(binding.itemContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsClickListener == null) {
                    return;
                }

                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after later re-sorts without a rebind.
                goodsClickListener.onGoodsItemSelected(item, getAllGoods(), holder.getAdapterPosition());
            }
        });

        Util.singleClick(binding.frameContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailClickListener == null) {
                    return;
                }

                if (Util.isNotEmpty(item.stock.detailUrl)) {
                    detailClickListener.onDetailClick(item, item.stock.detailUrl);
                }
            }
        });

        // Applies the new item to the views right away, so a recycled row does not briefly show
        // the previous item's values.
        binding.executePendingBindings();
    }

    public void setOnGoodsClickListener(GoodsItemCallback callback) {
        this.goodsClickListener = callback;
    }

    public void setOnDetailClickListener(OnDetailClickListener callback) {
        this.detailClickListener = callback;
    }

    public interface OnDetailClickListener {
        void onDetailClick(MonsterItem item, String url);
    }

    /**
     * The view model fills all three fields when the list loads: blocks comes from parseBlocks,
     * and goods is built from the stock's id, name and code.
     */
    public static class MonsterItem {
        public MonsterStock stock;
        public Goods goods;
        public List<String> blocks;

        /**
         * Splits the comma-separated blocks string and drops empty pieces. For example, "a,,b"
         * gives ["a", "b"]. A null stock or empty blocks gives an empty list.
         */
        public List<String> parseBlocks(MonsterStock stock) {
            if (stock == null || Util.isEmpty(stock.blocks)) {
                return new ArrayList<>();
            }

            String[] ss = stock.blocks.split(",");
            List<String> list = new ArrayList<>();
            for (String s : ss) {
                if (Util.isNotEmpty(s)) {
                    list.add(s);
                }
            }
            return list;
        }

        public CharSequence getCommentText() {
            return "点评: " + stock.comment;
        }

        /**
         * Returns 0 px when there is no detail URL, otherwise the pixel size of R.dimen.dp104. It
         * uses the same emptiness test as the detail click handler.
         */
        public int getDetailHeight() {
            if (stock == null || Util.isEmpty(stock.detailUrl)) {
                return 0;
            } else {
                return ResUtil.getRDimensionPixelSize(R.dimen.dp104);
            }
        }
    }
}
