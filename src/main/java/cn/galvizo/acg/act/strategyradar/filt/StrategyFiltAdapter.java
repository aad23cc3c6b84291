/*
 * Lists the Goods rows returned by the filter, inflating each row through data binding. convert
 * sets the goods variable on the row, hides the divider under the last row and registers tv_item
 * as the clickable child that the page listens for.
 */
package cn.galvizo.acg.act.strategyradar.filt;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyFiltBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StrategyFiltAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

  public StrategyFiltAdapter(List<Goods> data) {
    super(R.layout.item_strategy_filt, data);
  }

  @Override
  protected BaseViewHolder createBaseViewHolder(View view) {
    return new BaseViewHolder(view);
  }

  @Override
  protected void convert(BaseViewHolder helper, Goods item) {
    ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
    helper.addOnClickListener(R.id.tv_item);
    // 71: data binding variable id of the goods (BR.goods, the id item_strategy_filt's binding takes)
    binding.setVariable(71, item);

    // the last row shows no divider
    if (helper.getAdapterPosition() == getItemCount() - 1) {
      ((ItemStrategyFiltBinding) binding).divider.setVisibility(View.GONE);
    } else {
      ((ItemStrategyFiltBinding) binding).divider.setVisibility(View.VISIBLE);
    }

    // Both branches set the divider's visibility because rows are recycled: a holder that once
    // showed the last row would otherwise keep GONE. The bindings then run at once, so the row is
    // complete before it is drawn.
    binding.executePendingBindings();
  }

  @Override
  protected View getItemView(int layoutResId, ViewGroup parent) {
    ViewDataBinding binding =
        DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
    return binding.getRoot();
  }
}
