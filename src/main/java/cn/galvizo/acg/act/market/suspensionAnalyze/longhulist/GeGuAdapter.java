/*
 * Binds each list item into a row whose layout is inflated through data binding, passing both the
 * item and its goods field to the row binding.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.longhubang.GeGuListResponse;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemListGeGuBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GeGuAdapter extends BaseDatabindingQuickAdapter<GeGuListResponse.GeGuItem, BaseViewHolder> {
    public GeGuAdapter(@Nullable List<GeGuListResponse.GeGuItem> data) {
        super(R.layout.item_list_ge_gu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeGuListResponse.GeGuItem item) {
        // DataBindingUtil.getBinding returns null if the row view was not inflated through data
        // binding. executePendingBindings below applies the new values at once, so a recycled row
        // does not briefly show the previous item.
        ItemListGeGuBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setGoods(item.goods);
        binding.setGeGuItem(item);
        binding.executePendingBindings();
    }

}
