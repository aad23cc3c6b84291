/*
 * Adapter that binds WindgapBlock items to data-binding cells of the sector grid, and registers
 * the five title views for child clicks that L2WindGapPage handles by view id.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSectorOdBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectorODAdapter extends BaseQuickAdapter<WindgapBlock, BaseViewHolder> {
    public SectorODAdapter(List<WindgapBlock> strongBlocks) {
        super(R.layout.item_sector_od, strongBlocks);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, WindgapBlock item) {
        // Works only because getItemView inflated the item through DataBindingUtil.
        ItemSectorOdBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setItem(item);
        helper.addOnClickListener(R.id.item_board_title);
        helper.addOnClickListener(R.id.item_goods_title1);
        helper.addOnClickListener(R.id.item_goods_title2);
        helper.addOnClickListener(R.id.item_goods_title3);
        helper.addOnClickListener(R.id.item_goods_title4);
        // Applies the new item immediately, so a recycled cell does not show the previous block's
        // values for a frame.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout is not a data-binding layout, so the base inflation is
        // used instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
