/*
 * Shows guide entries in a RecyclerView, choosing one of four layouts by each entry's item type, 1
 * to 4. getItemView inflates each layout through data binding, so convert can later fetch that
 * binding from the row view and push the entry into it.
 */
package cn.galvizo.acg.act.guide4newuser;

import cn.galvizo.emstock.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.guide.GuideInfo;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuideFunctionAdapter extends BaseMultiItemQuickAdapter<GuideInfo, BaseViewHolder> {

    public GuideFunctionAdapter(List<GuideInfo> data) {
        super(data);
        addItemType(1, R.layout.item_guide_title);
        addItemType(2, R.layout.item_guide_tips);
        addItemType(3, R.layout.item_guide_data);
        addItemType(4, R.layout.item_guide_data2);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideInfo item) {
        // This lookup relies on getItemView having inflated the row through DataBindingUtil.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setVariable(155, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil returns null for a layout without a data-binding wrapper, and the base
        // class then inflates it plainly.
        if (binding == null) return super.getItemView(layoutResId, parent);
        View view = binding.getRoot();
        return view;
    }
}
