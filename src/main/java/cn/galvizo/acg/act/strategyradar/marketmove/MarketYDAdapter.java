/*
 * Multi-type adapter for the strategy radar list. It maps item types 0, 1 and 2 to the header,
 * stock and bottom layouts. Every row view is inflated through data binding; convert fetches that
 * binding, pushes the entity into it and registers constraint_item for child clicks, which
 * MarketYDPage handles.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMarketYdTopBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MarketYDAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MarketYDAdapter(List<MultiItemEntity> data) {
        super(data);
        // These types must match getItemType of MarketYDHeaderItem (0), MarketYDStockItem (1) and
        // MarketYDBottomItem (2).
        addItemType(0, R.layout.item_market_yd_top);
        addItemType(1, R.layout.item_market_yd_middle);
        addItemType(2, R.layout.item_market_yd_bottom);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // getBinding finds a binding only because getItemView inflated every row through
        // DataBindingUtil.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // A generated binding returns false and binds nothing if the layout lacks a variable with
        // this id.
        binding.setVariable(185, item);

        helper.addOnClickListener(R.id.constraint_item);

        if (item.getItemType() == 0) {
            // Only the header at adapter position 1 hides its dash view. The else branch is
            // required because rows are recycled and would otherwise keep a stale visibility.
            if (helper.getAdapterPosition() == 1) {
                ((ItemMarketYdTopBinding) binding).dashView.setVisibility(View.INVISIBLE);
            } else {
                ((ItemMarketYdTopBinding) binding).dashView.setVisibility(View.VISIBLE);
            }
        }

        // Applies the new values immediately, so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        return binding.getRoot();
    }
}
