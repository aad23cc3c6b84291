/*
 * Shows FinancialListGoods items as rows inflated through data binding from item_financial_huoqi,
 * with a PinnedLoadMoreView footer. getItemView inflates through DataBindingUtil so that convert
 * can recover the binding from the row view.
 */
package cn.galvizo.acg.act.market.financial.huoqi;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFinancialHuoqiBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancialHuoQiAdapter extends BaseQuickAdapter<FinancialListGoods, BaseViewHolder> {
    public FinancialHuoQiAdapter(List<FinancialListGoods> data) {
        super(R.layout.item_financial_huoqi, data);
        this.setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating through data binding attaches the binding to the root view, which
        // DataBindingUtil.getBinding reads back in convert.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (viewDataBinding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return viewDataBinding.getRoot();
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialListGoods item) {
        ItemFinancialHuoqiBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setGoods(item);
        // Applies the new item right away instead of on the next frame, so a recycled row never
        // shows the previous item's values.
        binding.executePendingBindings();
    }
}
