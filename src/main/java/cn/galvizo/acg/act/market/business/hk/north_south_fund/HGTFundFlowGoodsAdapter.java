/*
 * Adapter that picks a data-bound layout for each fund flow row by its item type and binds the row
 * item into it. getItemView inflates every row through DataBindingUtil, which is why convert can
 * fetch the binding from the item view. Header types 21 and 24 also receive the fund type given at
 * construction. Content types 11 to 15 register clicks on the row root and the points icon, and
 * these reach the host's OnItemChildClickListener.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HGTFundFlowGoodsAdapter extends BaseMultiItemQuickAdapter<FundFlowItem, BaseViewHolder> {

    private int fundType;

    public HGTFundFlowGoodsAdapter(List<FundFlowItem> data, int fundType) {
        super(data);
        this.fundType = fundType;

        // Each item type used in the data must be registered here. Type 30 maps to an empty-state
        // layout, and convert binds nothing to it beyond running pending bindings.
        addItemType(21, R.layout.include_hgt_fund_header_top10);
        addItemType(11, R.layout.item_hgt_fund_content_top10);
        addItemType(15, R.layout.item_hgt_fund_content_top_industry);
        addItemType(12, R.layout.item_hgt_fund_content_top_buy);
        addItemType(13, R.layout.item_hgt_fund_content_top_sell);
        addItemType(24, R.layout.include_hgt_fund_header_top_share);
        addItemType(14, R.layout.item_hgt_fund_content_top_share);
        addItemType(30, R.layout.item_hgt_fund_empty);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundFlowItem item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        int itemType = item.getItemType();
        switch (itemType) {
            case 24:
            case 21: {
                binding.setVariable(185, item);
                binding.setVariable(68, fundType);
                View lineView = binding.getRoot().findViewById(R.id.view_line);
                if (lineView != null) {
                    // The divider is hidden only on the row at the last adapter position, so the
                    // final row has no trailing line; layouts without view_line are skipped.
                    lineView.setVisibility(helper.getAdapterPosition() != getItemCount() - 1 ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 11:
            case 14:
            case 15:
            case 13:
            case 12: {
                binding.setVariable(185, item);
                helper.addOnClickListener(R.id.ll_root);          // 点击列表项
                helper.addOnClickListener(R.id.iv_points);
                View lineView = binding.getRoot().findViewById(R.id.view_line);
                if (lineView != null) {
                    lineView.setVisibility(helper.getAdapterPosition() != getItemCount() - 1 ? View.VISIBLE : View.GONE);
                }
                break;
            }
        }
        binding.executePendingBindings();
    }
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        return binding.getRoot();
    }
}
