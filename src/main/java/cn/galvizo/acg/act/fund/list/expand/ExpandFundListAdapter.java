/*
 * Binds FundSearchItem rows of several item types to their layouts through data binding. It gives
 * the fast-scroll bar one shared section letter. Because getSectionName ignores position, the
 * letter shown is whatever callers last stored in sectionLetter.
 */
package cn.galvizo.acg.act.fund.list.expand;

import cn.galvizo.emstock.R;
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

    public String sectionLetter;

    public ExpandFundListAdapter(@Nullable List<FundSearchItem> data) {
        super(data);
        // Starting empty keeps the @NonNull section name from being null before any scroll sets
        // it.
        sectionLetter = "";
        addItemType(3, R.layout.item_fund_expand_list_fundcompany);
        addItemType(4, R.layout.item_fund_expand_list_fundmanager);
        addItemType(5, R.layout.item_fund_expand_list_fundsubject);
        addItemType(1, R.layout.item_fund_expand_list_abc_section);
    }

    @Override
    public @NonNull
    String getSectionName(int position) {
        //FastScroller显示的分组字母
        return sectionLetter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FundSearchItem fundSearchItem) {
        // executePendingBindings applies the item at once instead of on the next frame, so a
        // recycled row does not briefly show its previous item.
        ViewDataBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        binding.setVariable(185, fundSearchItem);
        binding.executePendingBindings();
    }
}
