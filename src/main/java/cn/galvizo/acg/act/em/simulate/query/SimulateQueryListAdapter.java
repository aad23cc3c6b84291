/*
 * Multi-type RecyclerView adapter for the query rows, built on data binding. Each
 * SimulateQryInfo's item type selects one of the layouts registered in the constructor, and
 * getItemView inflates that layout through DataBindingUtil. convert binds the row's data object to
 * the dataBean variable. Deal rows show their operation bar only when they sit at
 * selectedPosition, which the list page toggles. Deep-deal rows show their time text and query
 * button only at the last adapter position.
 */
package cn.galvizo.acg.act.em.simulate.query;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSimulateDealBinding;
import cn.galvizo.emstock.databinding.ItemSimulateDealShenduBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 模拟交易查询列表
 */
public class SimulateQueryListAdapter extends BaseMultiItemQuickAdapter<SimulateQryInfo, BaseViewHolder> {
    /**
     * Holds the data index of the expanded deal row, with headers excluded; -1 means no row is
     * expanded.
     */
    public int selectedPosition = -1;

    public SimulateQueryListAdapter(List<SimulateQryInfo> data) {
        super(data);

        // Type -100 maps to a top tip layout, type 3 to a bottom tip layout and type 8 to the
        // deep-deal layout, next to the deal and entrust types.
        this.addItemType(-100, R.layout.item_simulate_query_tip);
        // 成交查询
        this.addItemType(1, R.layout.item_simulate_deal);
        // 历史委托
        this.addItemType(2, R.layout.item_simulate_entrust);
        this.addItemType(3, R.layout.item_simulate_query_tip_bottom);
        this.addItemType(8, R.layout.item_simulate_deal_shendu);


    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulateQryInfo simulateQry) {
        // The view was inflated by getItemView through DataBindingUtil, so its binding can be
        // fetched back from the view here.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setVariable(BR.dataBean, simulateQry.getData());

        if (simulateQry.getItemType() == 1 && binding instanceof ItemSimulateDealBinding) {
            ItemSimulateDealBinding dealBinding = (ItemSimulateDealBinding) binding;
            helper.addOnClickListener(R.id.lay_root);
            helper.addOnClickListener(R.id.tv_to_quote);
            helper.addOnClickListener(R.id.tv_to_detail);
            // Subtracting the header count turns the adapter position into a data index. For
            // example, with one header, adapter position 4 matches selectedPosition 3.
            if (helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition) {
                dealBinding.layOperation.setVisibility(View.VISIBLE);
            } else {
                dealBinding.layOperation.setVisibility(View.GONE);
            }
        }

        if (simulateQry.getItemType() == 8 && binding instanceof ItemSimulateDealShenduBinding) {
            ItemSimulateDealShenduBinding dealBinding = (ItemSimulateDealShenduBinding) binding;
            // This compares the raw adapter position with the last item, so only the row in the
            // final adapter slot gets the time text and the tv_query click listener.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                dealBinding.timeText.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_query);
            } else {
                dealBinding.timeText.setVisibility(View.GONE);
            }
        }

        // This applies the new variable at once, so a recycled row shows the new record's data
        // instead of waiting for the next frame.
        binding.executePendingBindings();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // DataBindingUtil.inflate returns null for a layout without data binding, and in that case
        // plain inflation from the base class is used.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }

}
