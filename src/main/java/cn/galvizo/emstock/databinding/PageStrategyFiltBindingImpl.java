package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltModel;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Binds layout/page_strategy_filt: the list (the page hands it its adapter) on the theme's
 * background.
 */
public class PageStrategyFiltBindingImpl extends PageStrategyFiltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is looked up by id, at index 1; the root takes index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.recycler_view, 1);
    }

    public PageStrategyFiltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageStrategyFiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never causes a rebind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty; setModel sets only 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so the model can only be set through setModel.
        return false;
    }

    public void setModel(@Nullable StrategyFiltModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are cleared without being read. Every pass does the same work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The background is read from the current theme at bind time. A theme change shows only
        // after the next rebind, and a null theme leaves the background unchanged.
        if (ThemeUtil.getTheme() != null) {
            ViewBindingAdapter.setBackground(getRoot(), Converters.convertColorToDrawable(ThemeUtil.getTheme().backgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
