/*
 * Adapter for a single-selection list of stock pool names: each row binds the pool name and
 * whether its position equals selectedPosition, and a row tap moves the selection and reports the
 * position to the registered listener. Rows are inflated through data binding, so convert can
 * fetch the binding back from the row view. Until a listener is set, taps change nothing, not even
 * the selection.
 */
package cn.galvizo.acg.act.value.detail;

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
    public PoolNameAdater() {
        super(R.layout.item_strategy_poolname, null);
    }

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition = 0;

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    private OnItemClickListener2 itemClickListener;

    private void onItemClick(BaseViewHolder holder, View v) {
        if (itemClickListener != null) {
            int position = holder.getAdapterPosition();
            setSelectedPosition(position);
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockPoolInfo item) {
        ItemStrategyPoolnameBinding b = DataBindingUtil.getBinding(holder.getConvertView());
        b.setText(item.stockPoolName);
        b.setSelected(holder.getAdapterPosition() == selectedPosition);
        // The listener is reassigned on every bind and reads the holder's position at tap time, so
        // it follows rows that have moved.
        b.getRoot().setOnClickListener(v -> onItemClick(holder, v));
        b.executePendingBindings();
    }

    public void setSelectedPosition(int position) {
        // Redraws every row only when the selection changes, so tapping the selected row again
        // costs no redraw.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to the base inflation when the layout yields no binding.
        if (binding == null) return super.getItemView(layoutResId, parent);
        return binding.getRoot();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }
}
