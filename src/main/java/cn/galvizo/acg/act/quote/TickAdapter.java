/*
 * Binds each IndicatorValue row into the item_tick_trade data-binding layout. The public fields
 * act as list-wide settings that callers set before rows are bound. getItemView inflates through
 * DataBindingUtil so that convert can fetch the binding from the row view. convert applies an
 * optional fixed height and hands the row, highlightPosition and selectedGoodsId to the binding.
 */
package cn.galvizo.acg.act.quote;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTickTradeBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TickAdapter extends BaseQuickAdapter<IndicatorValue, BaseViewHolder> {
    public long selectedGoodsId;
    // 非 0 时作为每个条目的固定高度
    public int itemHeight = 0;
    /** The goods' exchange and category, set with the rows by TrendViewModel. */
    public int exchange;
    public long category;
    public int highlightPosition = -1;

    public TickAdapter(List<IndicatorValue> data) {
        super(R.layout.item_tick_trade, data);
    }

    /**
     * 依据持有的 itemHeight 强制同步条目高度
     */
    private void applyItemHeight(View itemView) {
        // Zero means keep the height the layout defines.
        if (itemHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Layout params are reassigned only when the height differs, so a rebind with the same
        // height requests no new layout.
        if (layoutParams.height != itemHeight) {
            layoutParams.height = itemHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndicatorValue item) {
        ItemTickTradeBinding mBinding = DataBindingUtil.getBinding(holder.getConvertView());
        // 每次绑定前同步尺寸与数据
        applyItemHeight(mBinding.getRoot());
        mBinding.setTickTrade(item);
        // highlightPosition feeds the precision variable and selectedGoodsId the volume-unit
        // variable; the layout decides what each value does.
        mBinding.setPrecision(highlightPosition);
        mBinding.setVolumeUnit(selectedGoodsId);
        // The bindings run immediately, so a recycled row shows the new item before it is drawn.
        mBinding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        return binding.getRoot();
    }
}
