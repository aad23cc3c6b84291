/*
 * List adapter for the chosen indicators, built on a draggable base adapter. Each row binds its
 * IndicatorItem and picks one of two text-size dimensions, depending on whether IndicatorItem
 * split the name over two lines. It also registers the remove button as a child click.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemKanalysisSelectedIndPopBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectIndPopAdapter extends BaseDatabindingDraggableQuickAdapter<IndicatorItem, BaseViewHolder> {

    public SelectIndPopAdapter(@Nullable List<IndicatorItem> items) {
        super(R.layout.item_kanalysis_selected_ind_pop, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndicatorItem item) {
        ItemKanalysisSelectedIndPopBinding binding = DataBindingUtil.getBinding(helper.itemView);
        
        binding.setIndicator(item);
        if (item.displayText.contains("\n")){
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167631));
        }else {
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167633));
        }

        helper.addOnClickListener(R.id.remove_button);
        // Applies the new item immediately, so a recycled row does not briefly show its previous
        // item.
        binding.executePendingBindings();
    }
}
