/*
 * List adapter for indicators not yet chosen. Rows bind their IndicatorItem and use the same two
 * text-size dimensions as SelectIndPopAdapter, chosen by whether the display text contains the
 * newline added for long names. Unlike that adapter, it registers no child clicks.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemKanalysisIndPopBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnselectIndPopAdapter extends BaseDatabindingQuickAdapter<IndicatorItem, BaseViewHolder> {

    public UnselectIndPopAdapter(@Nullable List<IndicatorItem> items) {
        super(R.layout.item_kanalysis_ind_pop, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndicatorItem item) {
        ItemKanalysisIndPopBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setIndicator(item);
        if (item.displayText.contains("\n")){
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167631));
        }else {
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167633));
        }

        binding.executePendingBindings();
    }
}
