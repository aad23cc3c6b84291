/*
 * Binds each unselected PeriodItem to its data-binding layout, using the smaller text size for
 * labels that PeriodItem split onto two lines. Taps arrive through the ordinary item click
 * listener set by MultiPeriodPopup, so no child view is registered here.
 */
package cn.galvizo.acg.act.quote.multiperiod.pop;

import cn.galvizo.emstock.R;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.databinding.ItemMultiPeriodUnselectedPopBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnselectPeriodPopAdapter extends BaseDatabindingQuickAdapter<PeriodItem, BaseViewHolder> {
    public UnselectPeriodPopAdapter(@Nullable List<PeriodItem> data) {
        super(R.layout.item_multi_period_unselected_pop, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PeriodItem item) {
        ItemMultiPeriodUnselectedPopBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        // Two-line labels use the smaller text size
        if (item.label.contains("\n")) {
            // Sizes are set on every bind, not only for two-line labels, because a recycled view
            // may keep the other size.
            binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167631));
        } else {
            binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167633));
        }
        binding.executePendingBindings();
    }
}
