/*
 * Binds each FinancialListGoods row through data binding. getItemView inflates the row layout with
 * DataBindingUtil so the binding stays attached to the root view, and convert later fetches that
 * binding from the holder's view, sets the goods on it and applies it at once. A pinned-style
 * footer is used as the load-more view.
 */
package cn.galvizo.acg.act.market.financial.dingqi;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFinancialDingqiBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancialDingQiAdapter extends BaseQuickAdapter<FinancialListGoods, BaseViewHolder> {
    public FinancialDingQiAdapter(List<FinancialListGoods> data) {
        super(R.layout.item_financial_dingqi, data);

        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialListGoods item) {
        // Relies on getItemView having inflated this row through DataBindingUtil, which attaches
        // the binding to the root view.
        ItemFinancialDingqiBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setGoods(item);
        // Applies the new goods immediately instead of on the next frame, so a recycled row does
        // not briefly keep the previous item's values.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Null when the layout is not a data-binding layout, so the default inflation is used
        // instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
