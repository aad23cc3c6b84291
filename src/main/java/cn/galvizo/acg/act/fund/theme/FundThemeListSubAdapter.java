/*
 * Binds each FundSubject row of the theme list to its data-binding layout, giving every row the
 * same goods map.
 */
package cn.galvizo.acg.act.fund.theme;

import cn.galvizo.emstock.R;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.databinding.ItemFundThemeListSubBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FundThemeListSubAdapter extends BaseDatabindingQuickAdapter<FundSubject, BaseViewHolder> {
    /**
     * Held by reference, so entries the owner adds later show when a row is next bound.
     */
    private SparseArray<Goods> goodsMap;

    public FundThemeListSubAdapter(@Nullable List<FundSubject> data, SparseArray<Goods> goodsMap) {
        super(R.layout.item_fund_theme_list_sub, data);
        this.goodsMap = goodsMap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FundSubject item) {
        // The binding is looked up on the row view rather than inflated here.
        // executePendingBindings applies the values now instead of on the next frame, so the row
        // shows them before it is drawn.
        ItemFundThemeListSubBinding binding = (ItemFundThemeListSubBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setSubject(item);
        binding.setGoodsMap(this.goodsMap);
        binding.executePendingBindings();
    }
}
