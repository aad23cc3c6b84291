/*
 * Renders strategy list rows in two layouts chosen by item type: 0 for the summary row and 1 for
 * the special row. Each row's item is bound to the layout's model variable. Rows are inflated
 * through data binding, so convert can fetch the binding back from the row's root view.
 */
package cn.galvizo.acg.act.haogu;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HaoguListAdapter extends BaseMultiItemQuickAdapter<HaoguListItem, BaseViewHolder> {
    private List<HaoguListItem> items;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    public HaoguListAdapter(List<HaoguListItem> items) {
        super(items);
        addItemType(0, R.layout.item_haogu_summary);
        addItemType(1, R.layout.item_haogu_special);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoguListItem item) {
        // Rows of both types bind the same model variable, while any other view type only has its
        // pending bindings executed.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                binding.setVariable(BR.model, item);
                binding.executePendingBindings();

                break;
            case 1:
                binding.setVariable(BR.model, item);
                binding.executePendingBindings();

                break;
            default:
                break;
        }
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating through DataBindingUtil attaches a binding to the root view; without it,
        // getBinding in convert would return null.
        return DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false).getRoot();
    }
}
