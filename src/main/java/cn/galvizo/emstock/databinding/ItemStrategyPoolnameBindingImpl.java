package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_strategy_poolname: the pool's name, in the theme's accent colour when selected.
 */
public class ItemStrategyPoolnameBindingImpl extends ItemStrategyPoolnameBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemStrategyPoolnameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStrategyPoolnameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so a theme change is not seen. Colours update only on the next
        // rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Returns false for every id. Values come only through the four setters.
        return false;
    }

    public void setIsSelected(@Nullable Object isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            // All four setters share bit 0x1, since executeBindings redraws the text and colour
            // together.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setPoolName(@Nullable Object poolName) {
        this.mPoolName = poolName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setText(@Nullable Object text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // mText wins whenever it is non-null. If both values are null, setText receives null.
        Object text = mText != null ? mText : mPoolName;
        // Only Boolean.TRUE counts as selected. A String "true", a non-Boolean, or null gives
        // t3Color.
        Object selected = mSelected != null ? mSelected : mIsSelected;
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
        // Any non-null value is shown via String.valueOf, which uses its toString.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, text == null ? null : String.valueOf(text));
        // With no theme in the holder, the text colour is left as it was.
        if (theme != null) {
            mboundView1.setTextColor(Boolean.TRUE.equals(selected) ? theme.c1Color : theme.t3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
