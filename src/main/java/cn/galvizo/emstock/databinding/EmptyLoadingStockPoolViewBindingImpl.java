package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/empty_loading_stock_pool_view: the root and 2 views, found by their binding tags.
 */
public class EmptyLoadingStockPoolViewBindingImpl extends EmptyLoadingStockPoolViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmptyLoadingStockPoolViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyLoadingStockPoolViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, holds the emptyHint field registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Refuses every id; stockPool and viewModel are set only through their setters.
        return false;
    }

    public void setStockPool(@Nullable Object stockPool) {
        this.mStockPool = stockPool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is the hint, so any change means a full rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Under the empty text the pool's hint (a northbound pick's warning), when it has one.
        Object model = mStockPool != null ? mStockPool : mViewModel;
        // A non-null mStockPool is used even when it is not a StockPoolViewModel; then the hint is
        // null and mViewModel is ignored.
        androidx.databinding.ObservableField<String> hint = model instanceof cn.galvizo.acg.act.value.detail.stockpool.StockPoolViewModel
                ? ((cn.galvizo.acg.act.value.detail.stockpool.StockPoolViewModel) model).emptyHint : null;
        // Registered on every pass so a new model's emptyHint is observed instead of the old one;
        // a null hint clears slot 0.
        updateRegistration(0, hint);
        String hintText = hint != null ? hint.get() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tvEmpty, hintText);
        // Null or empty hides tvEmpty with GONE, so it takes no space under the message.
        tvEmpty.setVisibility(android.text.TextUtils.isEmpty(hintText) ? View.GONE : View.VISIBLE);
        // With no theme held, both views keep their current colors.
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
        if (theme != null) {
            messageView.setTextColor(theme.t3Color);
            tvEmpty.setTextColor(theme.t3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
