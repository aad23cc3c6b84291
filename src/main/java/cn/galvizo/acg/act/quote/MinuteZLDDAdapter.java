package cn.galvizo.acg.act.quote;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMinuteZlddBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nano.BigOrderResponse;

/**
 * Binds big-order detail rows to data-bound list items. getItemView inflates each item with
 * DataBindingUtil so convert can fetch the binding from the row view and set the adapter's shared
 * fields plus the row on it.
 */
public class MinuteZLDDAdapter extends BaseQuickAdapter<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail, BaseViewHolder> {

    /**
     * Row height in pixels; 0 keeps the height from the layout.
     */
    public int itemHeight = 0;
    /** The goods' exchange and category, set with the rows by TrendViewModel. */
    public int exchange;
    public long category;

    private boolean highlightEnabled;

    /**
     * Passed to each row's binding as its scale value.
     */
    public int selectedPosition = -1;
    public long totalVolume;

    public MinuteZLDDAdapter(List<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> datas, boolean highlightEnabled) {
        super(R.layout.item_minute_zldd, datas);
        this.highlightEnabled = highlightEnabled;
    }

    private void applyItemHeight(View view) {
        // Writes the layout params only when the height actually differs, which avoids an extra
        // layout pass on recycled rows.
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
    protected void convert(BaseViewHolder helper, BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail item) {
        ItemMinuteZlddBinding binding = DataBindingUtil.getBinding(helper.getConvertView());

        applyItemHeight(binding.getRoot());
        binding.setShowDetail(highlightEnabled);
        binding.setScale(selectedPosition);
        binding.setTimestamp(totalVolume);
        binding.setOrderDetail(item);
        // Applies the bindings at once, so a recycled row never shows the previous item's values.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(this.mLayoutInflater, layoutResId, parent, false);
        // If the layout has no binding, super inflates a plain view instead.
        return binding != null ? binding.getRoot() : super.getItemView(layoutResId, parent);
    }
}
