/*
 * RecyclerView adapter that shows each reset record string through a data-binding row layout.
 * getItemView inflates item_reset_record with DataBindingUtil so that a binding is attached to the
 * row view, and convert fetches that binding back from the row to set its item variable. If
 * inflation yields no binding, getItemView falls back to the base adapter's own inflation.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemResetRecordBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SimulateResetRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimulateResetRecordAdapter(List<String> data) {
        super(R.layout.item_reset_record, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // Reads back the binding created in getItemView. executePendingBindings applies the new
        // item at once, so a recycled row never shows the previous record.
        ItemResetRecordBinding binding = DataBindingUtil.getBinding(baseViewHolder.getConvertView());
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
