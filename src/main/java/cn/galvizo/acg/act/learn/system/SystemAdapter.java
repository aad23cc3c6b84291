/*
 * Binds each SystemItem to a data-bound row in a BaseQuickAdapter list. Each row registers child
 * clicks on the study button and four class buttons, which SystemPage handles. Rows are inflated
 * through DataBindingUtil so that convert can get the binding back from the item view.
 */
package cn.galvizo.acg.act.learn.system;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.SystemItem;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSystemNewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemAdapter extends BaseQuickAdapter<SystemItem, BaseViewHolder> {
    public SystemAdapter(List<SystemItem> data) {
        super(R.layout.item_system_new, data);
        setLoadMoreView(new PinnedLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemItem item) {
        // Getting the binding back relies on getItemView having inflated the row through
        // DataBindingUtil.
        ItemSystemNewBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);

        helper.addOnClickListener(R.id.tv_study);
        helper.addOnClickListener(R.id.tv_class1);
        helper.addOnClickListener(R.id.tv_class2);
        helper.addOnClickListener(R.id.tv_class3);
        helper.addOnClickListener(R.id.tv_class4);
        // Applies the new item at once, so a recycled row does not keep showing its previous item
        // until the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to the base inflation when the layout produces no data binding.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();

        return view;
    }
}
