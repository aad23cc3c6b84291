/*
 * Binds each StrongBKInfo to the item_fengkou_strong_bk layout through data binding, and registers
 * the four clickable child views that the activity's child-click handler switches on. getItemView
 * inflates rows with DataBindingUtil, so convert can get the binding back from helper.itemView.
 */
package cn.galvizo.acg.act.godeye_look;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFengkouStrongBkBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FengkouStrongBKAdapter extends BaseQuickAdapter<StrongBKInfo, BaseViewHolder> {
    public FengkouStrongBKAdapter(@Nullable List<StrongBKInfo> data) {
        super(R.layout.item_fengkou_strong_bk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrongBKInfo item) {
        // This lookup works because getItemView inflated the row through DataBindingUtil.
        ItemFengkouStrongBkBinding b = DataBindingUtil.getBinding(helper.itemView);

        helper.addOnClickListener(R.id.tv_op_theme);
        helper.addOnClickListener(R.id.tv_bk_title);
        helper.addOnClickListener(R.id.tv_bk_sub_1);
        helper.addOnClickListener(R.id.tv_bk_sub_2);

        b.setItem(item);
        // Applies the new values now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        b.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding means the layout is not a data-binding layout, so the library's plain
        // inflation is used.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
