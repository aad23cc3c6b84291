/*
 * Binds each selected PeriodItem to its data-binding layout in a grid whose items can be dragged.
 * Its label size depends on whether the label spans two lines. Each item also has a clickable
 * child that MultiPeriodPopup uses to deselect the period.
 */
package cn.galvizo.acg.act.quote.multiperiod.pop;

import cn.galvizo.emstock.R;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.databinding.ItemMultiPeriodSelectedPopBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectPeriodPopAdapter extends BaseDatabindingDraggableQuickAdapter<PeriodItem, BaseViewHolder> {
    public SelectPeriodPopAdapter(@Nullable List<PeriodItem> data) {
        super(R.layout.item_multi_period_selected_pop, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PeriodItem item) {
        ItemMultiPeriodSelectedPopBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        // Two-line labels use the smaller text size
        if (item.label.contains("\n")) {
            binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167631));
        } else {
            binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167633));
        }
        // Registers the child view so BaseQuickAdapter forwards its taps to the item-child click
        // listener set in MultiPeriodPopup.
        helper.addOnClickListener(2131299396);
        // Applies the bound item right away, so a recycled view never shows the previous item's
        // label for a frame.
        binding.executePendingBindings();
    }
}
