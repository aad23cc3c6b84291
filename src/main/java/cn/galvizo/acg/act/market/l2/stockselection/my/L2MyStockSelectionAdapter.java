/*
 * Binds each selection to the item layout through data binding and registers the five child views
 * whose clicks the activity handles by view id.
 */
package cn.galvizo.acg.act.market.l2.stockselection.my;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMyL2stockselectionBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class L2MyStockSelectionAdapter extends BaseQuickAdapter<PickStockModel, BaseViewHolder> {

    public L2MyStockSelectionAdapter(List<PickStockModel> groupList) {
        super(R.layout.item_my_l2stockselection, groupList);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }


    @Override
    protected void convert(BaseViewHolder helper, PickStockModel item) {
        // getItemView inflates through DataBindingUtil, so the item root carries its binding.
        ItemMyL2stockselectionBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        helper.addOnClickListener(R.id.tv_goods_more);
        helper.addOnClickListener(R.id.btn_detail);
        helper.addOnClickListener(R.id.tv1);
        helper.addOnClickListener(R.id.tv2);
        helper.addOnClickListener(R.id.tv3);
        binding.setModel(item);
        // Applies the new item at once, so a recycled row does not briefly show the previous
        // item's values.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        return view;
    }


}
