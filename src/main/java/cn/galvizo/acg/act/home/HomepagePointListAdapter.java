/*
 * Multi-type adapter that binds any MultiItemEntity to its type's data-bound layout through one
 * generic variable id, so a single convert serves every view type. getItemView inflates with data
 * binding so the binding can be recovered for each row.
 */
package cn.galvizo.acg.act.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomepagePointListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        // setVariable returns false and leaves the row unbound when a layout does not declare this
        // variable id.
        binding.setVariable(155, item);
        helper.addOnClickListener(R.id.item);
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

    protected HomepagePointListAdapter() {
        super(null);
    }

}
