/*
 * Binds each FundCourseBag to an item_fund_hot_subject row by setting it on the row's existing
 * data binding and executing pending bindings at once. A recycled row therefore shows the new item
 * before it is drawn, not on the next frame.
 */
package cn.galvizo.acg.act.fund.learn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundHotSubjectBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSubjectAdapter extends BaseDatabindingQuickAdapter<FundCourseBag, BaseViewHolder> {

    public HotSubjectAdapter(@Nullable List<FundCourseBag> data) {
        super(R.layout.item_fund_hot_subject, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FundCourseBag item) {
        ItemFundHotSubjectBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setCourseBag(item);
        binding.executePendingBindings();
    }
}
