/*
 * Binds FilterItem rows into a horizontal chip list using data binding: getItemView inflates each
 * row with DataBindingUtil, and convert fetches that binding back from the row, sets the item on
 * it and registers the tv_item child for click callbacks.
 */
package cn.galvizo.acg.act.strategyradar.filt;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StrategyBandAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {


    public StrategyBandAdapter(List<FilterItem> data) {
        super(R.layout.item_strategy_band, data);
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        helper.addOnClickListener(R.id.tv_item);
        // 133: data binding variable id of the item
        binding.setVariable(133, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The row is inflated without being attached, so the RecyclerView can attach it. The
        // binding stays tied to the root view, which is what lets convert's getBinding find it
        // again.
        ViewDataBinding binding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        return binding.getRoot();
    }

}
