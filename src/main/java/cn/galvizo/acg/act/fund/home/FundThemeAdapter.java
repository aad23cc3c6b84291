/*
 * Adapter for theme subjects using the item_fund_theme layout. Each row's existing binding
 * receives its FundExcellentSubject and is executed at once. FundHomeViewModel replaces its data
 * from the home response.
 */
package cn.galvizo.acg.act.fund.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundThemeBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FundThemeAdapter extends BaseDatabindingQuickAdapter<FundExcellentSubject, BaseViewHolder> {

    /**
     * The initial list may be null; FundHomeViewModel passes an empty ArrayList and later clears
     * and refills it through getData.
     */
    public FundThemeAdapter(@Nullable List<FundExcellentSubject> list) {
        super(R.layout.item_fund_theme, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FundExcellentSubject item) {
        ItemFundThemeBinding b = DataBindingUtil.getBinding(holder.itemView);
        b.setSubject(item);

        b.executePendingBindings();
    }
}
