/*
 * Binds each filter tag row, handing the layout the tag model and the row's adapter position.
 */
package cn.galvizo.acg.act.fivestaryb;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemWxybFilterListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FiveStarYbFilterAdapter extends BaseDatabindingQuickAdapter<FiveStarTagModel, BaseViewHolder> {
  public FiveStarYbFilterAdapter(@Nullable List<FiveStarTagModel> data) {
    super(R.layout.item_wxyb_filter_list, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FiveStarTagModel item) {
    ItemWxybFilterListBinding binding = (ItemWxybFilterListBinding) DataBindingUtil.getBinding(helper.itemView);

    // Tags that arrive without a checked state get an unchecked observable stored on the item
    // itself. The layout then always reads a non-null value, and the state survives rebinding.
    if (item.isChecked == null) {
      item.isChecked = new ObservableBoolean(false);
    }

    // The position is read at bind time and can be negative if the holder has none yet.
    binding.setIndex(helper.getAdapterPosition());
    binding.setItem(item);
    binding.executePendingBindings();
  }
}
