package cn.galvizo.acg.act.fund.list.expand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

/**
 * 展开页Adapter — 处理 itemType 3(公司), 4(经理), 5(行业主题), 1(分组标题)
 */
public class ExpandFundListAdapter extends BaseDatabindingMultiItemQuickAdapter<FundSearchItem, BaseViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * FastScroller shows one letter for every position; the page's scroll listener keeps it
     * updated.
     */
    public String sectionLetter;

    public ExpandFundListAdapter(@Nullable List<FundSearchItem> data) {
        super(data);
        sectionLetter = "";
        // Each item type must be registered with a layout, or rows of that type cannot be
        // inflated.
        addItemType(3, 2131493479);
        addItemType(4, 2131493480);
        addItemType(5, 2131493481);
        addItemType(1, 2131493478);
    }

    @Override
    public @NonNull
    String getSectionName(int position) {
        //FastScroller显示的分组字母
        return sectionLetter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FundSearchItem fundSearchItem) {
        ViewDataBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        // 185 is the binding variable id the item layouts use for the FundSearchItem.
        binding.setVariable(185, fundSearchItem);
        binding.executePendingBindings();
    }
}
