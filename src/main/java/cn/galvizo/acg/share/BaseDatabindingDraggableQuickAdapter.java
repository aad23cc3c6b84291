/*
 * Draggable list adapter whose item views are inflated through data binding. The layout is
 * inflated without attaching it to the parent, because the RecyclerView adds item views itself.
 * The binding's root becomes the item view, so DataBindingUtil.getBinding can later find the
 * binding from that view.
 */
package cn.galvizo.acg.share;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 带Databinding的BaseQuickAdapter
 */
public abstract class BaseDatabindingDraggableQuickAdapter<T, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {

    public BaseDatabindingDraggableQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without a data-binding root gives no binding, and the base adapter's plain
        // inflation is used instead.
        if (null == binding) {
            return super.getItemView(layoutResId, parent);
        } else {
            return binding.getRoot();
        }

    }
}
