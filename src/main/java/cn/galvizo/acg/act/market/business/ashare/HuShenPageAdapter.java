/*
 * Renders the 沪深 stock list rows through data binding. Each ExpandableGoodsItem of type 1 is
 * inflated, bound and given a divider unless it is in the last position, and a PinnedLoadMoreView
 * serves as the paging footer.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 沪深列表适配器
 */
public class HuShenPageAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

    public HuShenPageAdapter(List<ExpandableGoodsItem> data) {
        super(data);
        addItemType(1, R.layout.item_ashare_recyclerview);
        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // Registers more_layout for child clicks, which HuShenPage handles like row clicks.
        helper.addOnClickListener(R.id.more_layout);
        // The item is set on the row binding, and executePendingBindings below applies it at once
        // rather than on the next frame.
        binding.setVariable(185, item);
        // Divider visibility is set in both branches because view holders are recycled.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            ((ItemAshareRecyclerviewBinding) binding).dividerView.setVisibility(View.GONE);
        } else
            ((ItemAshareRecyclerviewBinding) binding).dividerView.setVisibility(View.VISIBLE);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        // Inflated through DataBindingUtil so that convert can fetch the binding back from
        // itemView.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        return binding.getRoot();
    }

}
