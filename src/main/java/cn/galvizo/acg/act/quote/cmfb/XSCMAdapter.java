/*
 * Binds each row of string arrays to the item layout through data binding. Only the last data row
 * is marked selected, and each row's adapter position is passed as its mode.
 */
package cn.galvizo.acg.act.quote.cmfb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemCmfbXsBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 筹码分析适配器
 */
public class XSCMAdapter extends BaseDatabindingQuickAdapter<String[], BaseViewHolder>
{

    public XSCMAdapter(@Nullable List<String[]> data)
    {
        super(R.layout.item_cmfb_xs, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String[] s)
    {
        ItemCmfbXsBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setTexts(s);
        // The item count includes headers and footers, so with 1 header, 3 rows and 1 footer the
        // count is 5 and the selected position is 5 - 1 - 1 = 3.
        binding.setSelected(helper.getAdapterPosition() == getItemCount() - getFooterLayoutCount() - 1);
        binding.setMode(helper.getAdapterPosition());
    }
}
