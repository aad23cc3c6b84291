/*
 * Renders the flattened question list in a RecyclerView with three layouts chosen by item type 0,
 * 1 or 2. getItemView inflates through data binding, so convert can fetch the binding from the
 * row, set the item, and register the click target before running the binding.
 */
package cn.galvizo.acg.act.guide4newuser;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.guide.GuideQuestionItem;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuideQuestionAdapter extends BaseMultiItemQuickAdapter<GuideQuestionItem, BaseViewHolder> {


    public GuideQuestionAdapter(List<GuideQuestionItem> data) {
        super(data);
        addItemType(0, R.layout.item_guide_question_title);
        addItemType(1, R.layout.item_guide_question_content);
        addItemType(2, R.layout.item_guide_question_answer);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideQuestionItem item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setVariable(155, item);
        // Only answer rows report clicks on value_group, so the host's child click listener never
        // fires for the header or question rows.
        if (item.itemType == 2) {
            helper.addOnClickListener(R.id.value_group);
        }
        // executePendingBindings applies the new item right away rather than on the next frame, so
        // a recycled row never shows the previous item.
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
