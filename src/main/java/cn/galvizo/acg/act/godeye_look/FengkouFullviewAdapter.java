/*
 * Multi-type adapter for FengkouStrongItem rows. Type 0 uses the bkrect layout with three
 * clickable blocks, and type 1 uses the start-node layout. Item views are inflated through data
 * binding, so convert can fetch each view's binding from its itemView.
 */
package cn.galvizo.acg.act.godeye_look;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewBkrectBinding;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewStartnodeBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FengkouFullviewAdapter extends BaseMultiItemQuickAdapter<FengkouStrongItem, BaseViewHolder> {

    public FengkouFullviewAdapter(@Nullable List<FengkouStrongItem> data) {
        super(data);
        addItemType(0, R.layout.item_fengkou_fullview_bkrect);
        addItemType(1, R.layout.item_fengkou_fullview_startnode);
    }

    @Override
    protected void convert(BaseViewHolder holder, FengkouStrongItem item) {
        // The three block ids are registered as child-click targets, and taps on them reach the
        // activity's OnItemChildClickListener. executePendingBindings applies the new item at
        // once, so a recycled row does not briefly show the previous item.
        if (item.getItemType() == 0) {
            ItemFengkouFullviewBkrectBinding binding = DataBindingUtil.getBinding(holder.itemView);
            holder.addOnClickListener(R.id.item_fengkou_first_block);
            holder.addOnClickListener(R.id.item_fengkou_second_block);
            holder.addOnClickListener(R.id.item_fengkou_third_block);
            binding.setItem(item);
            binding.executePendingBindings();
        } else if (item.getItemType() == 1) {
            ItemFengkouFullviewStartnodeBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setNode(item);
            binding.executePendingBindings();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating through DataBindingUtil attaches a binding to the root view, which
        // DataBindingUtil.getBinding in convert relies on. Layouts without data binding fall back
        // to the adapter's default inflation.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
