package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/view_option_group_edit_titleitem: the root and 1 view, found by their binding tags.
 */
public class ViewOptionGroupEditTitleitemBindingImpl extends ViewOptionGroupEditTitleitemBinding {

    /**
     * There are no includes and no id-only views, so both views are found by binding tags.
     */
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

    public ViewOptionGroupEditTitleitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 puts the root at index 0 and titleText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOptionGroupEditTitleitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The lookup is done, so the tags are cleared to leave the views' plain tags free for
        // callers.
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so titleText starts unselected until setSelected passes
        // Boolean.TRUE.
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
        return false;
    }

    /**
     * The value is stored before the flag is set under the lock, so any bind that sees the flag
     * also sees the new value.
     */
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Shares the single dirty bit with setSelected, so either call reruns the whole bind.
     */
    public void setSelectedValue(@Nullable Object selectedValue) {
        this.mSelectedValue = selectedValue;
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
        // The flags are cleared before any value is read. A setter that lands mid-pass marks the
        // binding dirty again and gets another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // @{selected}: the item stands out until its menu has been opened once
        this.titleText.setSelected(Boolean.TRUE.equals(mSelected));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
