/*
 * Adapter for a list of stock pools that shows each pool's name and highlights one selected row.
 * Rows are inflated through data binding in getItemView, and convert reads that binding back to
 * set the name and the selected flag. A tap marks the tapped row as selected, redraws the list and
 * reports the position to the registered listener.
 */
package cn.galvizo.acg.act.strategy.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyPoolnameBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PoolNameAdater extends BaseQuickAdapter<StockPoolInfo, BaseViewHolder> {
    private OnPoolClickListener clickListener;
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row is highlighted
     * until another one is chosen.
     */
    private int selectedPosition;

    public interface OnPoolClickListener {
        void onPoolClick(int position);
    }

    public void setOnPoolClickListener(OnPoolClickListener listener) {
        this.clickListener = listener;
    }

    public PoolNameAdater() {
        super(R.layout.item_strategy_poolname, null);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }


    @Override
    protected void convert(BaseViewHolder helper, StockPoolInfo item) {
        ItemStrategyPoolnameBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setPoolName(item.stockPoolName);
        binding.setIsSelected(helper.getAdapterPosition() == selectedPosition);
        // The click handler is attached again on every bind and reads the position only when the
        // tap happens, so the position is current even after rows have moved.
        binding.getRoot().setOnClickListener(v -> onItemViewClick(helper, v));
        // Applies the bound values immediately instead of on the next frame, so a recycled row
        // does not briefly show the previous pool's name or highlight.
        binding.executePendingBindings();
    }

    private void onItemViewClick(BaseViewHolder helper, View view) {
        // Without a listener the tap is ignored entirely, including the change of selection.
        if (clickListener != null) {
            int pos = helper.getAdapterPosition();
            setSelectedPosition(pos);
            clickListener.onPoolClick(pos);
        }
    }

    public void setSelectedPosition(int position) {
        // All rows are redrawn only when the selection actually moves, because both the old row
        // and the new row must change their highlight.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // load Adapter list View
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to the base inflation when the layout yields no binding.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        } else {
            return binding.getRoot();
        }
    }
}
