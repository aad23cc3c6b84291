/*
 * Binds ZhanfaInfo entries into item_zhanfa rows through data binding. getItemView inflates with
 * DataBindingUtil so each row root carries a binding. It falls back to the adapter's default
 * inflation only when the layout yields none. convert fetches that binding, loads the cover image
 * URI, sets the item, and flushes the bindings at once.
 */
package cn.galvizo.acg.act.strategy.detail.zhanfa;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemZhanfaBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhanFaAdapter extends BaseQuickAdapter<ZhanfaInfo, BaseViewHolder> {
    public ZhanFaAdapter(@Nullable List<ZhanfaInfo> data) {
        super(R.layout.item_zhanfa, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }


    @Override
    protected void convert(BaseViewHolder helper, ZhanfaInfo item) {
        // getBinding returns the binding attached when getItemView inflated this row.
        ItemZhanfaBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.logoView.setImageURI(item.coverImg);
        binding.setItem(item);
        // Runs the pending bindings now rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        binding.executePendingBindings();
    }
}
