/*
 * Single-layout list adapter whose items are inflated through data binding. The item view is the
 * binding's root, so subclasses can fetch its binding with DataBindingUtil.getBinding. Inflation
 * leaves attaching to the RecyclerView.
 */
package cn.galvizo.acg.share;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 带Databinding的BaseQuickAdapter
 */
public abstract class BaseDatabindingQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseDatabindingQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // With no binding for the layout, the base adapter inflates it in the usual way.
        if (null == binding) {
            return super.getItemView(layoutResId, parent);
        } else {
            return binding.getRoot();
        }

    }
}
