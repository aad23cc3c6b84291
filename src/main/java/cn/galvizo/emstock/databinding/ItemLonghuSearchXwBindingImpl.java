package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.longhubang.LonghuDept;

/**
 * Binds layout/item_longhu_search_xw: the rank (position + 1) and the department's name.
 */
public class ItemLonghuSearchXwBindingImpl extends ItemLonghuSearchXwBinding {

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

    public ItemLonghuSearchXwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLonghuSearchXwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. Both variables are plain values, so a change shows
        // only after a setter call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is position, 0x2 is dept and 0x4 is full invalidation.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (202 == variableId) {
            // The value must be a non-null Integer because it is unboxed into setPosition. Only
            // position can be set by id; dept goes through setDept.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 202 is the id this setter notifies and the one setVariable accepts.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    public void setDept(@Nullable LonghuDept dept) {
        this.mDept = dept;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LonghuDept dept = mDept;
        java.lang.String deptName = null;

        // 0x5 means position or full invalidation. Position 0 shows "1", and position 9 shows
        // "10".
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, java.lang.String.valueOf(mPosition + 1));
        }
        // 0x6 means dept or full invalidation. A null dept clears the name.
        if ((dirtyFlags & 0x6L) != 0) {
                if (dept != null) {
                    // read dept.name
                    deptName = dept.name;
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deptName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
