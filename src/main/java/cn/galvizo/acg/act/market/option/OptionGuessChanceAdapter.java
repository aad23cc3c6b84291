/*
 * Adapter for guess-chance items: rows are inflated through data binding, and each row's binding
 * receives its item and the page's goods-click handler.
 */
package cn.galvizo.acg.act.market.option;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGuessChanceBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OptionGuessChanceAdapter extends BaseQuickAdapter<OptionGuessChanceItem, BaseViewHolder> {
    private OnGoodsClickListener listener;

    public OptionGuessChanceAdapter(@Nullable List<OptionGuessChanceItem> data) {
        super(R.layout.item_guess_chance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionGuessChanceItem item) {
        ItemGuessChanceBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        binding.executePendingBindings();
        // The listener held at bind time is passed to the row as its handler.
        binding.setHandler(listener);
    }

    /**
     * 设置点击listener
     */
    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Inflating through DataBindingUtil attaches a binding to the row, which convert later
        // fetches with getBinding; a layout that yields no binding falls back to the base
        // inflation.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }

    /**
     * Implemented by the hosting page to react to a tapped goods item.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(Goods goods);
    }
}
