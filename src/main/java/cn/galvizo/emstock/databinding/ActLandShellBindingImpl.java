/*
 * Binds the FrameLayout-only layout declared by ActLandShellBinding; with no variables and no
 * observable fields, a bind pass only clears the dirty flags.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActLandShellBindingImpl extends ActLandShellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets the single flag 1.
     */
    private long mDirtyFlags = -1L;

    public ActLandShellBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull final View root) {
        // One slot and no views found by id: slot 0 is the root, cast to FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts,
                viewsWithIds));
    }

    private ActLandShellBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns true for every id without storing the value.
        return true;
    }
}
