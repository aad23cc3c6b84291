/*
 * Shows DescriptionItem rows with a data-binding layout through BaseQuickAdapter. getItemView
 * inflates each row with DataBindingUtil, so convert can later fetch the binding from the row
 * view, set the item on it, and register the time view for click callbacks.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemDabanshenqiListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DabanshenqiAdapter extends BaseQuickAdapter<DescriptionItem, BaseViewHolder> {
    public DabanshenqiAdapter(List<DescriptionItem> elements) {
        super(R.layout.item_dabanshenqi_list, elements);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DescriptionItem item) {
        // This relies on getItemView having inflated the row through DataBindingUtil.
        ItemDabanshenqiListBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        helper.addOnClickListener(R.id.dabanshenqi_item_time);
        binding.setVariable(155, item);
        // Applies the binding at once, so a reused row shows the new item before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout is not a data-binding layout, so plain inflation is used
        // instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
