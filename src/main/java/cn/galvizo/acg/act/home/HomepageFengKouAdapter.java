/*
 * Shows a list of FengKouDto entries in a data-bound layout and reports taps on each row's item
 * view through the adapter's child click listener. getItemView inflates with data binding, so
 * convert can later fetch the binding from the row view.
 */
package cn.galvizo.acg.act.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.home.FengKouDto;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemHomepageFengkouItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomepageFengKouAdapter extends BaseQuickAdapter<FengKouDto, BaseViewHolder> {
    public HomepageFengKouAdapter(List<FengKouDto> data) {
        super(R.layout.item_homepage_fengkou_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FengKouDto item) {
        ItemHomepageFengkouItemBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setFengKouItem(item);
        // Registering R.id.item routes its clicks to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A layout without data-binding markup yields null here, so the base class's plain
        // inflation is used instead.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }
}
