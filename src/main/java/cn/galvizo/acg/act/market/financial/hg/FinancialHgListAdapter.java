/*
 * Shows each repo listing as a data-bound row: getItemView inflates the row through
 * DataBindingUtil so that convert can later fetch that binding from the item view. convert hands
 * the row its Goods and the adapter-wide isSh flag as the selected state, then flushes the binding
 * at once so a recycled row shows new values before it is drawn.
 */
package cn.galvizo.acg.act.market.financial.hg;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFinancialHgListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 逆回购
 */
public class FinancialHgListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    private boolean isSh;

    public FinancialHgListAdapter(@Nullable List<Goods> data, boolean isSh) {
        super(R.layout.item_financial_hg_list, data);
        this.isSh = isSh;
    }


    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ItemFinancialHgListBinding binding = (ItemFinancialHgListBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setGoods(item);

        binding.setSelected(isSh);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // When the layout has no data binding, this falls back to plain inflation, and getBinding
        // in convert would then find no binding for that view.
        return binding == null ? super.getItemView(layoutResId, parent) : binding.getRoot();
    }

}
