/*
 * Binds each FinancialListGoods into a data-binding row of item_financial_fund for the fund list,
 * with PinnedLoadMoreView as the load-more footer. getItemView inflates each row through
 * DataBindingUtil, so convert can later fetch that binding from the row's root view and push the
 * item into it.
 */
package cn.galvizo.acg.act.market.financial.fund;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFinancialFundBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancialFundAdapter extends BaseQuickAdapter<FinancialListGoods, BaseViewHolder> {
    public FinancialFundAdapter(List<FinancialListGoods> datas) {
        super(R.layout.item_financial_fund, datas);

        PinnedLoadMoreView loadMoreView = new PinnedLoadMoreView();
        setLoadMoreView(loadMoreView);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialListGoods item) {
        // getBinding finds the binding attached when getItemView inflated this row, so it depends
        // on the row having come from the DataBindingUtil path.
        ItemFinancialFundBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setGoods(item);
        // Applies the new item at once, so a recycled row does not show the previous item's values
        // for a frame.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to plain inflation when the layout has no data binding.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
