/*
 * Multi-type list adapter that inflates each item type's layout through data binding. The returned
 * root keeps its binding, which DataBindingUtil.getBinding can read back. The view is not attached
 * to the parent here, because the RecyclerView does that itself.
 */
package cn.galvizo.acg.share;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @Description: 带Databinding的BaseQuickAdapter
 */
public abstract class BaseDatabindingMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseDatabindingMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Layouts that are not data-binding layouts give null, and the view then comes from the
        // base adapter's own inflation.
        if (null == binding) {
            return super.getItemView(layoutResId, parent);
        } else {
            return binding.getRoot();
        }

    }
}
