/*
 * RecyclerView adapter for a list with three row types, rendering every row through data binding.
 * getItemView inflates each row's binding, and convert later retrieves that same binding from the
 * item view to push in the row item and a first-row flag.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import cn.galvizo.emstock.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RTSuspensionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These type codes match getItemType of RTSuspensionStockItem (1), RTSuspensionBlockItem (2)
     * and RTSuspensionExpandItem (3).
     */
    public RTSuspensionAdapter(List<MultiItemEntity> data) {
        super(data);

        // block row
        addItemType(2, R.layout.item_l2_rt_suspension_header);

        // stock row
        addItemType(1, R.layout.item_l2_rt_suspension_content);

        // expand/collapse row
        addItemType(3, R.layout.item_l2_rt_suspension_expand);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // Variable 118 gets true only for the row at layout position 0, and 185 gets the row item;
        // executePendingBindings applies them now rather than on the next frame.
        binding.setVariable(118, helper.getLayoutPosition() == 0);
        binding.setVariable(185, item);
        binding.executePendingBindings();
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout is not a data-binding layout, so the library's own
        // inflation is used.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
