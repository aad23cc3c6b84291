/*
 * Shows a list of GoodsInfo rows, each through a data-binding layout. getItemView inflates every
 * row with DataBindingUtil, so convert can later fetch that binding from the row's view, apply the
 * shared row height, and push the adapter-wide fields and the row's item into it. These public
 * fields are read on each bind, so a change shows only after rows are bound again.
 */
package cn.galvizo.acg.act.quote;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemBsMultiLevBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds each GoodsInfo row through data binding, so every view must be inflated by getItemView
 * to carry a binding.
 */
public class BSMultiLevAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    /**
     * Height in pixels forced on every bound row; 0 leaves the layout's own height.
     */
    public int itemHeight = 0;
    /** The goods' exchange and category, set with the rows by TrendViewModel. */
    public int exchange;
    public long category;
    public long dataVersion;
    public int selectedPosition = -1;
    public boolean tenLevel;

    public BSMultiLevAdapter(List<GoodsInfo> data) {
        super(R.layout.item_bs_multi_lev, data);
    }

    // A height of 0 keeps the height from the layout
    private void applyItemHeight(View view) {
        // The equality check skips setLayoutParams, and the layout request it triggers, when the
        // row already has this height.
        if (itemHeight != 0 && view.getLayoutParams().height != itemHeight) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = itemHeight;
            view.setLayoutParams(lp);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        // This works only because getItemView inflated the view with a binding; a view from its
        // fallback path gives no binding here.
        ItemBsMultiLevBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        applyItemHeight(binding.getRoot());
        binding.setSelected(tenLevel);
        binding.setPosition(exchange);
        binding.setFlags(category);
        binding.setViewModel(item);
        // Flushing now makes the row show this item at once, not on the next frame, which matters
        // for recycled rows.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without data binding gives null, so the plain inflation from the base adapter
        // is used.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
