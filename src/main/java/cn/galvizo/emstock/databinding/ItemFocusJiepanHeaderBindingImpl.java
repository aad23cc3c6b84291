package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Binds layout/item_focus_jiepan_header: the title of a 解盘 section.
 */
public class ItemFocusJiepanHeaderBindingImpl extends ItemFocusJiepanHeaderBinding {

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
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFocusJiepanHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFocusJiepanHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields: the title is a plain String, so changes arrive only through
        // setTitle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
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
        // Always false, so the title can only be set through setTitle.
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Shares bit 0x1 with invalidateAll; either one leads to the same full rebind.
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

        // A null title clears the text; the title is applied on every pass regardless of which bit
        // was set.
        TextViewBindingAdapter.setText(this.titleText, mTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
