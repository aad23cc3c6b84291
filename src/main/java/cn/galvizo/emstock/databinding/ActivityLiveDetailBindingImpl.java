/*
 * Binds a live detail layout with no variables and no observed fields. mapBindings locates the
 * FrameLayout root by tag and the two child views by id, and executeBindings only clears the dirty
 * bits.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityLiveDetailBindingImpl extends ActivityLiveDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both child views are found by id: webViewLayout at slot 1 and imageView at slot 2, which
        // together with the root at slot 0 gives the three slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.webViewLayout, 1);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.imageView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLiveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveDetailBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base constructor takes imageView before webViewLayout, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (cn.galvizo.acg.widget.WebViewLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the two views found by id are left as they are.
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on data, so the pass only resets the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
